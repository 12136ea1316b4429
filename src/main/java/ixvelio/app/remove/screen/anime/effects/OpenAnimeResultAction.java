/*
 * Zero-argument action that opens AnimeResultActivity from the effect selection activity with an
 * explicit intent and returns Unit. The activity is both the intent's Context and the component
 * that starts it.
 */
package ixvelio.app.remove.screen.anime.effects;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;

public final class OpenAnimeResultAction extends Lambda implements Function0 {
    public final EffectSelectionActivity activity;

    public OpenAnimeResultAction(EffectSelectionActivity effectSelectionActivity) {
        super(0);
        this.activity = effectSelectionActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.startActivity(new Intent(this.activity, AnimeResultActivity.class));
        return Unit.INSTANCE;
    }
}
