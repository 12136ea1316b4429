/*
 * Stores the item list of one TextItemEpoxyController and asks that controller to rebuild its
 * models whenever the list is replaced.
 */
package ixvelio.app.remove.screen.photoeditor.text.pager;

import kotlin.properties.ObservableProperty;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import kotlin.collections.EmptyList;
import di.k_2;

/**
 * Observable holder for the controller's items list, starting from an empty list.
 */
public final class ItemsObservable extends ObservableProperty {
    public final TextItemEpoxyController controller;

    public ItemsObservable(TextItemEpoxyController textItemEpoxyController) {
        super(EmptyList.INSTANCE);
        this.controller = textItemEpoxyController;
    }

    @Override
    protected final void afterChange(KProperty property, Object oldValue, Object newValue) {
        k_2.f(property, "property");
        // Runs on every assignment, even of the same list, since nothing compares old and new
        // values; edits inside the list without reassigning it trigger no rebuild.
        this.controller.requestModelBuild();
    }
}
