/*
 * Zero-argument action that opens PremiumPlanActivity from the effect selection activity. It uses
 * the intent that PremiumPlanActivity.IntentFactory.createIntent builds from the string
 * "select_anime_effect", false and the activity, and returns Unit.
 */
package ixvelio.app.remove.screen.anime.effects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

public final class OpenPremiumPlanAction extends Lambda implements Function0 {
    public final EffectSelectionActivity activity;

    public OpenPremiumPlanAction(EffectSelectionActivity effectSelectionActivity) {
        super(0);
        this.activity = effectSelectionActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.startActivity(PremiumPlanActivity.IntentFactory.createIntent("select_anime_effect", false, this.activity));
        return Unit.INSTANCE;
    }
}
