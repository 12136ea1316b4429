/*
 * Dispatches clicks for three screens by the kind given to the constructor: kind 0 handles the
 * brush spotlight of the remove-object tutorial, kind 1 forwards to
 * CropMenuEpoxyController.onRatioClicked and any other kind forwards to
 * RatioEpoxyController.onRatioItemClick. target and callback are cast in onClick, so they must
 * match the kind or the click throws ClassCastException.
 */
package app.remove.editor;

import android.os.Bundle;
import android.view.View;

import ixvelio.app.remove.customview.BottomToolsView;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.photoeditor.crop.CropItem;
import ixvelio.app.remove.screen.photoeditor.crop.CropMenuEpoxyController;
import ixvelio.app.remove.screen.removebg.crop.Ratio;
import ixvelio.app.remove.screen.removebg.crop.RatioEpoxyController;

import analytics.AnalyticsHub;
import databinding.RemoveObjectBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ToolSpotlightListener implements View.OnClickListener {

    public final int kind;

    public final Object target;

    public final Object callback;

    public ToolSpotlightListener(Object target, int kind, Object callback) {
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
                // Mirrors AutoAiSpotlightListener for the brush step: the tutorial is marked shown
                // first, then the MANUAL tool is selected, so a missing binding leaves the flag
                // set but the tool unchanged.
                removeObjectActivity.markBrushTutorialShown();
                RemoveObjectBinding binding = removeObjectActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                BottomToolsView.ToolMode toolMode = BottomToolsView.ToolMode.MANUAL;
                binding.bottomTools.selectTool(toolMode);
                Bundle bundle = new Bundle();
                AnalyticsHub.getInstance().client.logEvent(null, "TUTORIAL_VIEW_BRUSH_CLICK_SPOTLIGHT", bundle, false);
                // The callback is optional; null skips it.
                if (function0 != null) {
                    function0.invoke();
                }
            }
            break;
            case 1:
                CropMenuEpoxyController.onRatioClicked((CropMenuEpoxyController) this.target, (CropItem) this.callback, view);
                break;
            // Values other than 0 and 1, including negatives, all land here.
            default:
                RatioEpoxyController.onRatioItemClick((RatioEpoxyController) this.target, (Ratio) this.callback, view);
                break;
        }
    }
}
