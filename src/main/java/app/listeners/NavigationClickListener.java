/*
 * Dispatches a click to one of several actions chosen by the type given at construction, casting
 * the target to the class that action expects. The actions set a rating, share to Instagram,
 * restore purchases, go back, or retry the sky wizard's loading. Restoring purchases logs an
 * analytics event and then launches a purchase query coroutine in the view model's scope. Undo in
 * the background editor mirrors the redo in ActionClickListener3: brush strokes first, then the
 * view model's history stacks, followed by an undo analytics event.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import java.util.Stack;

import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.removebg.customview.BrushImageView;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import ixvelio.app.remove.screen.restyle.RestyleActivity;
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity;
import ixvelio.app.remove.screen.skywizard.SkyWizardViewModel;

import databinding.RemoveBackgroundBinding;

import app.premium.PremiumPlanViewModel;
import app.premium.PurchasedQueryJob;
import app.dialogs.RatingDialogFragment;
import app.removebg.editor.BrushHistory;
import app.removebg.editor.RemoveBackgroundEditorViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import analytics.AnalyticsHub;

public final class NavigationClickListener implements View.OnClickListener {

    /**
     * Selects the switch case; any value other than 0 to 5 reaches the sky wizard retry.
     */
    public final int type;

    /**
     * Receiver of the action; its runtime class must match the chosen case's cast, or onClick
     * throws ClassCastException.
     */
    public final Object target;

    public NavigationClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.type;
        Object obj = this.target;
        switch (kind) {
            case 0:
                // A click of the player library's own controls, which this app never builds; the
                // library handles those clicks itself.
                throw new UnsupportedOperationException("player controls click");
            case 1:
                RatingDialogFragment ratingDialog = (RatingDialogFragment) obj;
                int ratingDefault = RatingDialogFragment.defaultRating;
                Intrinsics.checkNotNullParameter(ratingDialog, "this$0");
                // Fixed rating of 3 for this button; other star buttons use separate listeners
                // with their own values.
                ratingDialog.setRating(3);
                return;
            case 2:
                AnimeResultActivity animeResultActivity = (AnimeResultActivity) obj;
                int animeResultDefault = AnimeResultActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(animeResultActivity, "this$0");
                animeResultActivity.getViewModel().shareToInstagram();
                return;
            case 3:
                PremiumPlanActivity premiumPlanActivity = (PremiumPlanActivity) obj;
                int premiumPlanDefault = PremiumPlanActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(premiumPlanActivity, "this$0");
                // The event is logged before the query starts, so it is recorded even if the query
                // later fails.
                Bundle bundle = new Bundle();
                AnalyticsHub hub = AnalyticsHub.getInstance();
                hub.client.logEvent(null, "PREMIUM_PLAN_CLICK_RESTORE_PURCHASE", bundle, false);
                PremiumPlanViewModel premiumPlanViewModel = premiumPlanActivity.getViewModel();
                premiumPlanViewModel.getClass();
                // The job runs in the view model's scope, which androidx cancels when the view
                // model is cleared. The click returns at once without waiting for the query.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(premiumPlanViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PurchasedQueryJob(premiumPlanViewModel));
                return;
            case 4:
                // Undo for the background editor; like redo, it logs its event whether or not
                // anything was undone.
                RemoveBackgroundMainEditorFragment editorFragment = (RemoveBackgroundMainEditorFragment) obj;
                int editorDefault = RemoveBackgroundMainEditorFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(editorFragment, "this$0");
                RemoveBackgroundBinding removeBackgroundBinding = editorFragment.binding;
                Intrinsics.checkNotNull(removeBackgroundBinding);
                // Stroke-level undo on the brush view takes priority; history snapshots are used
                // only when the brush view has no strokes left to undo.
                if (!removeBackgroundBinding.editorLayout.brushLayout.brushImageView.undoStrokes.isEmpty()) {
                    RemoveBackgroundBinding removeBackgroundBinding2 = editorFragment.binding;
                    Intrinsics.checkNotNull(removeBackgroundBinding2);
                    BrushImageView brushImageView = removeBackgroundBinding2.editorLayout.brushLayout.brushImageView;
                    if (!brushImageView.undoStrokes.isEmpty()) {
                        // Moves the newest stroke onto the redo stack, redraws, and reports both
                        // stacks to onBrushChange if a listener is set.
                        brushImageView.redoStrokes.add(brushImageView.undoStrokes.pop());
                        brushImageView.invalidate();
                        Function2 function2 = brushImageView.onBrushChange;
                        if (function2 != null) {
                            function2.invoke(brushImageView.undoStrokes, brushImageView.redoStrokes);
                        }
                    }
                } else {
                    RemoveBackgroundEditorViewModel editorViewModel = editorFragment.getEditorViewModel();
                    // The current state is captured before popping, so redo can return to it.
                    // Example: with undo stack [A, B] and B on top, B is popped, snapshot S is
                    // pushed onto the redo stack and B is applied. With an empty undo stack, S is
                    // dropped and nothing changes.
                    BrushHistory.HistoryParams state = editorViewModel.buildUndoRedoState(true);
                    BrushHistory brushHistory = editorViewModel.historyManager;
                    brushHistory.getClass();
                    Stack<BrushHistory.HistoryParams> stack = brushHistory.undoBrushActionStack;
                    BrushHistory.HistoryParams historyParams = null;
                    if (!stack.isEmpty()) {
                        historyParams = stack.pop();
                        brushHistory.redoBrushActionStack.add(state);
                    }
                    // historyParams stays null unless a snapshot was popped, so applyHistory runs
                    // only then.
                    if (historyParams != null) {
                        editorFragment.applyHistory(historyParams);
                    }
                }
                Bundle bundle2 = new Bundle();
                AnalyticsHub hub2 = AnalyticsHub.getInstance();
                hub2.client.logEvent(null, "REMOVEBG_RESULT_CLICK_UNDO", bundle2, false);
                return;
            case 5:
                RestyleActivity restyleActivity = (RestyleActivity) obj;
                int restyleDefault = RestyleActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(restyleActivity, "this$0");
                // Back navigation is handed to the activity's own onBackPressed handling.
                restyleActivity.onBackPressed();
                return;
            default:
                SkyWizardActivity skyWizardActivity = (SkyWizardActivity) obj;
                int skyWizardDefault = SkyWizardActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(skyWizardActivity, "this$0");
                SkyWizardViewModel skyWizardViewModel = skyWizardActivity.getViewModel();
                skyWizardViewModel.getClass();
                // Three jobs are submitted in this order by separate calls that differ only in the
                // job. Nothing here waits for one before submitting the next.
                // retry() submits them (the view model keeps the loads private).
                skyWizardViewModel.retry();
                return;
        }
    }
}
