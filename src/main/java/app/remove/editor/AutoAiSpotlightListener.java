/*
 * Handles a tap on the auto-AI spotlight of the tutorial overlay: it marks the AI tutorial as
 * shown, switches the bottom toolbar to the AUTO tool, logs TUTORIAL_VIEW_AUTO_AI_CLICK_SPOTLIGHT
 * and then runs the optional callback that TutorialInflateListener passes in.
 */
package app.remove.editor;

import android.os.Bundle;
import android.view.View;

import ixvelio.app.remove.customview.BottomToolsView;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

import analytics.AnalyticsHub;
import databinding.RemoveObjectBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AutoAiSpotlightListener implements View.OnClickListener {
    public final RemoveObjectActivity activity;

    public final Function0 onSpotlight;

    public AutoAiSpotlightListener(RemoveObjectActivity removeObjectActivity, Function0 function0) {
        this.activity = removeObjectActivity;
        this.onSpotlight = function0;
    }

    @Override
    public final void onClick(View view) {
        RemoveObjectActivity removeObjectActivity = this.activity;
        Intrinsics.checkNotNullParameter(removeObjectActivity, "this$0");
        // Marking comes first, so the tutorial counts as shown even if the binding check below
        // throws UninitializedPropertyAccessException before the tool changes.
        removeObjectActivity.markAiTutorialShown();
        RemoveObjectBinding binding = removeObjectActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        BottomToolsView.ToolMode toolMode = BottomToolsView.ToolMode.AUTO;
        binding.bottomTools.selectTool(toolMode);
        Bundle bundle = new Bundle();
        AnalyticsHub.getInstance().client.logEvent(null, "TUTORIAL_VIEW_AUTO_AI_CLICK_SPOTLIGHT", bundle, false);
        // onSpotlight may be null; then nothing runs after the event.
        Function0 function0 = this.onSpotlight;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
