/*
 * Handles a tap on the tutorial overlay's root view, which TutorialInflateListener wires up: it
 * works out which tutorial step is visible, logs a dismiss event for that step and marks it shown,
 * or closes the overlay when neither step is visible, then always runs the optional onDismiss
 * callback.
 */
package app.remove.editor;

import android.os.Bundle;
import android.view.View;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

import analytics.AnalyticsHub;
import databinding.TutorialBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.datastore.preferences.protobuf.k1_2;

public final class TutorialDismissListener implements View.OnClickListener {
    public final RemoveObjectActivity activity;

    public final Function0 onDismiss;

    public TutorialDismissListener(RemoveObjectActivity removeObjectActivity, Function0 function0) {
        this.activity = removeObjectActivity;
        this.onDismiss = function0;
    }

    @Override
    public final void onClick(View view) {
        RemoveObjectActivity removeObjectActivity = this.activity;
        Intrinsics.checkNotNullParameter(removeObjectActivity, "this$0");
        TutorialBinding tutorialBinding = removeObjectActivity.tutorialBinding;
        // The test is null when the binding or its tutorialDetectAI view is missing, and
        // getVisibility() == 0 means View.VISIBLE; the AI step is checked before the brush step.
        if (k1_2.e(tutorialBinding != null && tutorialBinding.tutorialDetectAI != null ? Boolean.valueOf(tutorialBinding.tutorialDetectAI.getVisibility() == 0) : null)) {
            Bundle bundle = new Bundle();
            AnalyticsHub.getInstance().client.logEvent(null, "TUTORIAL_VIEW_AUTO_AI_CLICK_DISMISS", bundle, false);
            removeObjectActivity.markAiTutorialShown();
        } else {
            TutorialBinding tutorialBinding2 = removeObjectActivity.tutorialBinding;
            if (k1_2.e(tutorialBinding2 != null && tutorialBinding2.tutorialBrush != null ? Boolean.valueOf(tutorialBinding2.tutorialBrush.getVisibility() == 0) : null)) {
                Bundle bundle2 = new Bundle();
                AnalyticsHub.getInstance().client.logEvent(null, "TUTORIAL_VIEW_BRUSH_CLICK_DISMISS", bundle2, false);
                removeObjectActivity.markBrushTutorialShown();
            } else {
                // Only this branch calls dismissAiTutorial; the two step branches mark the step
                // shown and log without closing the overlay here.
                removeObjectActivity.dismissAiTutorial();
            }
        }
        Function0 function0 = this.onDismiss;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
