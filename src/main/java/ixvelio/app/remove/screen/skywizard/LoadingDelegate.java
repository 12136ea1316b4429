package ixvelio.app.remove.screen.skywizard;

import com.google.android.gms.internal.ads.im_2;

import reflection.Property;

import runtime.Checks;

/**
 * Delegate for isLoading; it starts at the given initial value and asks the controller to rebuild
 * models from c.
 */
public final class LoadingDelegate extends im_2 {
    public final SkyBackgroundSelectionController controller;

    public LoadingDelegate(Boolean initialValue, SkyBackgroundSelectionController controller) {
        super(initialValue);
        this.controller = controller;
    }

    @Override
    public final void c(Property property) {
        Checks.checkParameter(property, "property");
        controller.requestModelBuild();
    }
}
