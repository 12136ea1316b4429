/*
 * Function1 that copies a loading flag into the view model's isBusy flow; SkyImageLoadListener
 * calls it with true when a load starts and false when it ends.
 */
package ixvelio.app.remove.screen.skywizard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SkyLoadingStateCallback extends Lambda implements Function1 {

    public final SkyWizardActivity activity;

    public SkyLoadingStateCallback(SkyWizardActivity skyWizardActivity) {
        super(1);
        this.activity = skyWizardActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        MutableStateFlow isBusy = this.activity.getViewModel().isBusy;
        Object value;
        // The new value does not depend on the old one, so the loop acts as a plain set.
        do {
            value = isBusy.getValue();
        } while (!isBusy.compareAndSet(value, Boolean.valueOf(booleanValue)));
        return Unit.INSTANCE;
    }
}
