/*
 * Serves as the observable holder for the controller's ratio list. It starts empty and asks the
 * controller to rebuild its models after every set, even when the new list equals the old one.
 */
package ixvelio.app.remove.screen.removebg.crop;

import kotlin.collections.EmptyList;

import kotlin.properties.ObservableProperty;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class RatiosDelegate extends ObservableProperty {
    public final RatioEpoxyController controller;

    public RatiosDelegate(RatioEpoxyController ratioEpoxyController) {
        super(EmptyList.INSTANCE);
        this.controller = ratioEpoxyController;
    }

    @Override
    public final void afterChange(KProperty property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        this.controller.requestModelBuild();
    }
}
