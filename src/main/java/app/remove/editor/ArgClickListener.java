/*
 * Handles clicks for two unrelated screens, chosen by the kind passed to the constructor: kind 0
 * drives the action button of the remove-object tutorial overlay, and any other kind forwards to
 * AdjustMenuEpoxyController.handleItemClick. target and callback are untyped and are cast only in
 * onClick, so the pair given must match the kind or the click throws ClassCastException.
 */
package app.remove.editor;

import android.os.Bundle;
import android.view.View;

import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.photoeditor.adjustment.AdjustItem;
import ixvelio.app.remove.screen.photoeditor.adjustment.AdjustMenuEpoxyController;

import analytics.AnalyticsHub;
import databinding.TutorialBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ArgClickListener implements View.OnClickListener {

    /**
     * 0 selects the tutorial-button branch; every other value, not just 1, selects the adjust-menu
     * branch.
     */
    public final int kind;

    public final Object target;

    public final Object callback;

    public ArgClickListener(Object target, int kind, Object callback) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                RemoveObjectActivity removeObjectActivity = (RemoveObjectActivity) this.target;
                Function0 function0 = (Function0) this.callback;
                Intrinsics.checkNotNullParameter(removeObjectActivity, "this$0");
                TutorialBinding tutorialBinding = removeObjectActivity.tutorialBinding;
                // The test yields null when tutorialBinding or its tutorialDetectAI view is
                // missing, and Boolean.TRUE.equals(null) is false, so a missing overlay falls
                // through to the next test; getVisibility() == 0 means View.VISIBLE.
                if (Boolean.TRUE.equals(tutorialBinding != null && tutorialBinding.tutorialDetectAI != null ? Boolean.valueOf(tutorialBinding.tutorialDetectAI.getVisibility() == 0) : null)) {
                    // Finishing the AI step stores SHOWN_AI_TUTORIAL as true in the private
                    // "snap_edit" preferences and moves on to the brush step without invoking the
                    // callback, because the tutorial continues.
                    IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", 0).edit().putBoolean("SHOWN_AI_TUTORIAL", true).apply();
                    Bundle bundle = new Bundle();
                    AnalyticsHub.getInstance().client.logEvent(null, "TUTORIAL_VIEW_AUTO_AI_CLICK_BUTTON", bundle, false);
                    removeObjectActivity.showBrushTutorialStep();
                } else {
                    TutorialBinding tutorialBinding2 = removeObjectActivity.tutorialBinding;
                    if (Boolean.TRUE.equals(tutorialBinding2 != null && tutorialBinding2.tutorialBrush != null ? Boolean.valueOf(tutorialBinding2.tutorialBrush.getVisibility() == 0) : null)) {
                        IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", 0).edit().putBoolean("show_brush", true).apply();
                        Bundle bundle2 = new Bundle();
                        AnalyticsHub.getInstance().client.logEvent(null, "TUTORIAL_VIEW_BRUSH_CLICK_BUTTON", bundle2, false);
                        removeObjectActivity.dismissAiTutorial();
                        if (function0 != null) {
                            function0.invoke();
                        }
                    } else {
                        // With neither step visible the overlay is closed and the callback runs,
                        // but no flag is stored and no event is logged.
                        removeObjectActivity.dismissAiTutorial();
                        if (function0 != null) {
                            function0.invoke();
                        }
                    }
                }
            }
            break;
            default:
                AdjustMenuEpoxyController.handleItemClick((AdjustMenuEpoxyController) this.target, (AdjustItem) this.callback, view);
                break;
        }
    }
}
