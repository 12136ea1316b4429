/*
 * Holds the tab list for a StickerTabEpoxyController. The list starts empty, and every assignment
 * asks that controller to rebuild its models, so a new tab list shows without a separate refresh
 * call.
 */
package ixvelio.app.remove.screen.photoeditor.stickers;

import kotlin.reflect.KProperty;
import kotlin.properties.ObservableProperty;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;
import di.k_2;

public final class ItemsObservable extends ObservableProperty {
    public final StickerTabEpoxyController controller;

    public ItemsObservable(StickerTabEpoxyController stickerTabEpoxyController) {
        // The list starts empty, so the strip has no tabs until setItems assigns a list.
        super(EmptyList.INSTANCE);
        this.controller = stickerTabEpoxyController;
    }

    @Override
    protected final void afterChange(KProperty property, Object oldValue, Object newValue) {
        k_2.f(property, "property");
        this.controller.requestModelBuild();
    }
}
