/*
 * Captures an object and an index and passes them on. f sends an image-picker click, with that
 * index, to the controller's static handler. invoke sends both, with the event argument, to a
 * static helper.
 */
package com.applovin.exoplayer2.a;

import android.view.View;

import com.airbnb.epoxy.l0_2;
import com.airbnb.epoxy.t_2;
import com.applovin.exoplayer2.l.p;

import pickeritems.ImagePickerItem;
import pickeritems.ImagePickerItemModel;

import ixvelio.app.remove.screen.picker.ImagePickerController;

public final class h0_2 implements p.a_2, l0_2 {
    public final Object d;
    public final int c;

    public h0_2(Object obj, int i) {
        this.d = obj;
        this.c = i;
    }

    @Override
    public final void f(t_2 model, Object obj, View view, int i) {
        // The captured index is passed ahead of the click arguments that epoxy supplies.
        ImagePickerController.onImageItemClick((ImagePickerController) this.d, this.c, (ImagePickerItemModel) model, (ImagePickerItem.Holder) obj, view, i);
    }

    @Override
    public final void invoke(Object obj) {
        a_2.n((b_2.a_2) this.d, this.c, (b_2) obj);
    }
}
