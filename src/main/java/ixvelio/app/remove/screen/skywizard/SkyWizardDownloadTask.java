/*
 * Wraps showSavingAds as a coroutine body that Java code can launch, shaped as a function of a
 * scope and a continuation. invoke ignores the scope and passes the held activity and the
 * continuation straight on, returning whatever showSavingAds returns, which may be Kotlin's
 * suspension marker rather than a finished result.
 */
package ixvelio.app.remove.screen.skywizard;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The save once the tier sheet is dismissed without subscribing: the rewarded ad, then the save
 * (showSavingAds), run in the screen's lifecycle scope.
 */
public final class SkyWizardDownloadTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final SkyWizardActivity activity;

    /**
     * completion is accepted but not kept; only the activity is stored.
     */
    public SkyWizardDownloadTask(SkyWizardActivity skyWizardActivity, Continuation<?> completion) {
        this.activity = skyWizardActivity;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ShowSavingAdsCoroutineKt.showSavingAds(this.activity, continuation);
    }
}
