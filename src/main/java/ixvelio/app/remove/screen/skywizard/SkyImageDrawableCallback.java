/*
 * Function1 passed to the editor's image target as its image-loaded callback: it takes the loaded
 * Drawable, hands it to the view model's getAverageColor and returns Unit.
 */
package ixvelio.app.remove.screen.skywizard;

import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SkyImageDrawableCallback extends Lambda implements Function1 {

    public final SkyWizardActivity activity;

    public SkyImageDrawableCallback(SkyWizardActivity skyWizardActivity) {
        // Arity 1 for Kotlin's Lambda base.
        super(1);
        this.activity = skyWizardActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Drawable drawable = (Drawable) obj;
        SkyWizardViewModel viewModel = this.activity.getViewModel();
        viewModel.getAverageColor(drawable);
        return Unit.INSTANCE;
    }
}
