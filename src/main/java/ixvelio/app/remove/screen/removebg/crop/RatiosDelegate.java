package ixvelio.app.remove.screen.removebg.crop;

import collections.EmptyList;

import com.google.android.gms.internal.ads.im_2;

import jvminternal.Intrinsics;

import reflect.KProperty;

/**
 * Holds the controller's ratio list and passes an empty list to the base. Its c override asks the
 * controller to rebuild models.
 */
public final class RatiosDelegate extends im_2 {
    public final RatioEpoxyController controller;

    public RatiosDelegate(RatioEpoxyController ratioEpoxyController) {
        super(EmptyList.INSTANCE);
        this.controller = ratioEpoxyController;
    }

    @Override
    public final void c(KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        this.controller.requestModelBuild();
    }
}
