package ixvelio.app.remove.screen.photoeditor.stickers.pager;

import com.google.android.gms.internal.ads.im_2;

import di.k_2;

import rh.p;

/**
 * Holds the sticker list. Every set requests a model build on the owning controller.
 */
public final class StickerItemsObservable extends im_2 {
    public final StickerItemEpoxyController controller;

    public StickerItemsObservable(StickerItemEpoxyController stickerItemEpoxyController) {
        super(p.c);
        this.controller = stickerItemEpoxyController;
    }

    @Override
    public final void c(ji.f_2 property) {
        k_2.f(property, "property");
        this.controller.requestModelBuild();
    }
}
