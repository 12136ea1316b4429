/*
 * Holds the sticker list for a StickerItemEpoxyController. The list starts empty, and every
 * assignment asks that controller to rebuild its models, so a page shows a new list without a
 * separate refresh call.
 */
package ixvelio.app.remove.screen.photoeditor.stickers.pager;

import kotlin.reflect.KProperty;
import kotlin.properties.ObservableProperty;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;
import di.k_2;

public final class StickerItemsObservable extends ObservableProperty {
    public final StickerItemEpoxyController controller;

    public StickerItemsObservable(StickerItemEpoxyController stickerItemEpoxyController) {
        // The list starts empty, so a page shows no stickers until setItems assigns a list.
        super(EmptyList.INSTANCE);
        this.controller = stickerItemEpoxyController;
    }

    @Override
    protected final void afterChange(KProperty property, Object oldValue, Object newValue) {
        k_2.f(property, "property");
        this.controller.requestModelBuild();
    }
}
