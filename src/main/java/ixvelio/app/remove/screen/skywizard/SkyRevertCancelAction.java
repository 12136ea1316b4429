/*
 * Stateless cancel action for the revert prompt: it only logs a cancel event and leaves editor
 * state unchanged, so one shared INSTANCE can serve every use.
 */
package ixvelio.app.remove.screen.skywizard;

import android.os.Bundle;

import analytics.AnalyticsHub;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SkyRevertCancelAction extends Lambda implements Function0 {

    public static final SkyRevertCancelAction INSTANCE = new SkyRevertCancelAction();

    public SkyRevertCancelAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        AnalyticsHub.getInstance().tracker.logEvent(null, "SKY_EDITOR_REVERT_CLICK_CANCEL", new Bundle(), false);
        return Unit.INSTANCE;
    }
}
