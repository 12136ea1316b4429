/*
 * Holds the color list for TextColorEpoxyController, starting from an empty list, and requests a
 * model rebuild after each assignment.
 */
package ixvelio.app.remove.screen.photoeditor.text.input;

import kotlin.reflect.KProperty;
import kotlin.properties.ObservableProperty;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;
import di.k_2;

// Rebuilds the models whenever the color list changes.
public final class ColorsProperty extends ObservableProperty {
    public final TextColorEpoxyController controller;

    public ColorsProperty(TextColorEpoxyController textColorEpoxyController) {
        super(EmptyList.INSTANCE);
        this.controller = textColorEpoxyController;
    }

    @Override
    protected final void afterChange(KProperty property, Object oldValue, Object newValue) {
        k_2.f(property, "property");
        // Called after every set, even when the same list is assigned again, so any assignment
        // triggers a rebuild.
        this.controller.requestModelBuild();
    }
}
