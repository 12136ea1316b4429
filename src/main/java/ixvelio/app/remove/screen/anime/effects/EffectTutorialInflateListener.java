/*
 * Wires up the tutorial overlay once its ViewStub inflates. It checks that every required child
 * exists, wraps the views it found in an EffectTutorialBinding and stores that binding on the
 * activity as tutorialOverlay. The overlay's effect item gets this listener's effect and an
 * EffectItemClickListener, so tapping the item selects the effect and marks the tutorial shown.
 * The root and the action button get their click handlers before the binding is stored.
 */
package ixvelio.app.remove.screen.anime.effects;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import databinding.EffectTutorialBinding;
import app.listeners.ActionClickListener2;
import ixvelio.app.remove.R;
import ixvelio.app.remove.data.Effect;
import sticker.ClickHandler;

/**
 * Binds the inflated tutorial overlay and hooks up its click listeners.
 */
public final class EffectTutorialInflateListener implements ViewStub.OnInflateListener {
	/**
	 * Receives the binding, and is the activity passed to every click handler attached here.
	 */
	public final EffectSelectionActivity activity;
	public final Effect effect;

	public EffectTutorialInflateListener(EffectSelectionActivity effectSelectionActivity, Effect effect) {
		this.activity = effectSelectionActivity;
		this.effect = effect;
	}

	@Override
    public final void onInflate(ViewStub viewStub, View view) {
		int index = EffectSelectionActivity.DEFAULT_INDEX;
		EffectSelectionActivity activity = this.activity;
        // Tracks the id of the view being looked up, for the error message
        int missingId = R.id.arrow;
        // The arrow and message views are only checked for presence; neither is passed to the
        // binding.
        if ((ImageView) c0.m_2.c(R.id.arrow, view) != null) {
            missingId = R.id.btnTutorialAction;
            Button button = (Button) c0.m_2.c(R.id.btnTutorialAction, view);
            if (button != null) {
                missingId = R.id.categories;
                View categories = c0.m_2.c(R.id.categories, view);
                if (categories != null) {
                    missingId = R.id.dummy_second_selection_item;
                    View dummyItem = c0.m_2.c(R.id.dummy_second_selection_item, view);
                    if (dummyItem != null) {
                        missingId = R.id.effect_item;
                        AnimeEffectItemView animeEffectItemView = (AnimeEffectItemView) c0.m_2.c(R.id.effect_item, view);
                        if (animeEffectItemView != null) {
                            missingId = R.id.header;
                            View header = c0.m_2.c(R.id.header, view);
                            if (header != null) {
                                missingId = R.id.item_view;
                                FrameLayout itemView = (FrameLayout) c0.m_2.c(R.id.item_view, view);
                                if (itemView != null) {
                                    missingId = R.id.message;
                                    if ((TextView) c0.m_2.c(R.id.message, view) != null) {
                                        // The inflated root must be a ConstraintLayout, or this
                                        // cast throws ClassCastException.
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        EffectTutorialBinding tutorialBinding = new EffectTutorialBinding(root, button, categories, dummyItem, animeEffectItemView, header, itemView);
                                        root.setOnClickListener(new ActionClickListener2(activity, 4));
                                        button.setOnClickListener(new ClickHandler(activity, 3));
                                        Effect effect = this.effect;
                                        animeEffectItemView.setClickListener(new EffectItemClickListener(activity, effect));
                                        // The effect is set before bindData, so the item draws
                                        // this effect.
                                        animeEffectItemView.setEffect(effect);
                                        animeEffectItemView.bindData();
                                        // Assigned last, so tutorialOverlay is set only after
                                        // every view was found and wired.
                                        activity.tutorialOverlay = tutorialBinding;
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any check finds null. missingId still holds that id, so the message names
        // it; for example, it names R.id.categories when only that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
