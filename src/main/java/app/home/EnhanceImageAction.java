/*
 * Dismisses the view model's current prompt, then asks the activity's picker callback to run a
 * selection handler for the enhance_image feature.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.home.HomeActivity;

public final class EnhanceImageAction extends Lambda implements Function0 {
    public final HomeActivity activity;

    public EnhanceImageAction(HomeActivity homeActivity) {
        super(0);
        this.activity = homeActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.getViewModel().dismissPrompt();
        FeatureSelectionHandler onFeatureSelected = new FeatureSelectionHandler("enhance_image", this.activity);
        // FeatureSelectionHandler opens the enhance picker only when it is invoked with true.
        this.activity.pickerCallback.request(onFeatureSelected);
        return Unit.INSTANCE;
    }
}
