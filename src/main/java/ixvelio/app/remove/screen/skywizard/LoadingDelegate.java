package ixvelio.app.remove.screen.skywizard;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;
import runtime.Checks;

/**
 * Delegate for isLoading; it starts at the given initial value and asks the controller to rebuild
 * models after each change.
 */
public final class LoadingDelegate extends ObservableProperty<Boolean> {
    public final SkyBackgroundSelectionController controller;

    public LoadingDelegate(Boolean initialValue, SkyBackgroundSelectionController controller) {
        super(initialValue);
        this.controller = controller;
    }

    @Override
    protected final void afterChange(KProperty<?> property, Boolean oldValue, Boolean newValue) {
        Checks.checkParameter(property, "property");
        controller.requestModelBuild();
    }
}
