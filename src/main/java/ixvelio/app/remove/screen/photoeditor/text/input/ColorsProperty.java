package ixvelio.app.remove.screen.photoeditor.text.input;

import com.google.android.gms.internal.ads.im_2;

import di.k_2;

import rh.p;

// Rebuilds the models whenever the color list changes.
public final class ColorsProperty extends im_2 {
    public final TextColorEpoxyController controller;

    public ColorsProperty(TextColorEpoxyController textColorEpoxyController) {
        super(p.c);
        this.controller = textColorEpoxyController;
    }

    @Override
    public final void c(ji.f_2 property) {
        k_2.f(property, "property");
        // This is the same hook as the other two delegates, so replacing the list redraws the
        // swatches.
        this.controller.requestModelBuild();
    }
}
