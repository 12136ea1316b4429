package ixvelio.app.remove.screen.photoeditor.stickers;

import com.google.android.gms.internal.ads.im_2;

import di.k_2;

import rh.p;

/**
 * Holds the tab list. Every set requests a model build on the owning controller.
 */
public final class ItemsObservable extends im_2 {
    public final StickerTabEpoxyController controller;

    public ItemsObservable(StickerTabEpoxyController stickerTabEpoxyController) {
        super(p.c);
        this.controller = stickerTabEpoxyController;
    }

    @Override
    public final void c(ji.f_2 property) {
        k_2.f(property, "property");
        this.controller.requestModelBuild();
    }
}
