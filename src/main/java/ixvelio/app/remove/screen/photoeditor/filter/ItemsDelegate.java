package ixvelio.app.remove.screen.photoeditor.filter;

import com.google.android.gms.internal.ads.im_2;

import di.Intrinsics;

import ji.KProperty;

import rh.EmptyList;

/**
 * Items delegate. It starts as EmptyList, so getItems returns an empty list before the first set,
 * and any assignment requests a model build.
 */
public final class ItemsDelegate extends im_2 {
    public final FilterMenuEpoxyController controller;

    public ItemsDelegate(FilterMenuEpoxyController filterMenuEpoxyController) {
        super(EmptyList.INSTANCE);
        this.controller = filterMenuEpoxyController;
    }

    @Override
    public final void c(KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        this.controller.requestModelBuild();
    }
}
