/*
 * Click handler for an effect item. It selects the bound effect, hides the guideline through
 * markTutorialShown, then passes the tutorial spotlight event name on with the style id.
 */
package ixvelio.app.remove.screen.anime.effects;

import android.os.Bundle;
import android.view.View;

import kotlin.Pair;

import ixvelio.app.remove.data.Effect;

public final class EffectItemClickListener implements View.OnClickListener {

    public final EffectSelectionActivity activity;
    public final Effect effect;

    public EffectItemClickListener(EffectSelectionActivity effectSelectionActivity, Effect effect) {
        this.activity = effectSelectionActivity;
        this.effect = effect;
    }

    @Override
    public final void onClick(View view) {
        int index = EffectSelectionActivity.DEFAULT_INDEX;
        EffectSelectionActivity activity = this.activity;
        AnimeEffectViewModel viewModel = activity.getViewModel();
        Effect effect = this.effect;
        // selectEffect may stop at the premium gate, yet the tutorial is still marked shown and
        // the event is still sent.
        viewModel.selectEffect(effect);
        activity.getViewModel().markTutorialShown();
        String styleId = effect.getStyleId();
        // A null style id is sent as an empty string.
        if (styleId == null) {
            styleId = "";
        }
        Bundle bundle = b2.m_2.b(new Pair<>("style_id", styleId));
        jc.a_2.a().a.b(null, "TUTORIAL_VIEW_ANIME_STYLE_PICKER_CLICK_SPOTLIGHT", bundle, false);
    }
}
