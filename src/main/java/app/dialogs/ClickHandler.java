/*
 * One click listener serves several screens: the constructor stores a target object and an integer
 * type, and onClick switches on the type, casts the target to the class that case expects and runs
 * that screen's action. Type 0 closes a confirmation dialog and runs its confirm callback, 1 sets
 * a rating of 5, 2 asks a result screen's view model to retry, 3 forwards the click and its view
 * to a background controller, and every other value performs an undo in the sky editor. Pairing a
 * type with a target of the wrong class fails with ClassCastException on click.
 */
package app.dialogs;

import analytics.AnalyticsHub;
import android.os.Bundle;
import android.view.View;

import java.util.Stack;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;
import ixvelio.app.remove.screen.removebg.editbackground.BackgroundSelectionController;
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity;
import ixvelio.app.remove.screen.skywizard.SkyWizardUiModel;
import ixvelio.app.remove.screen.skywizard.SkyWizardViewModel;
import di.k_2;

public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ClickHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                ConfirmDialog confirmDialog = (ConfirmDialog) obj;
                int confirmFlag = ConfirmDialog.DEFAULT_FLAG;
                k_2.f(confirmDialog, "this$0");
                // Dismissing first closes the dialog even when no callback is set, so a null
                // onConfirmCallback turns confirm into a plain close.
                confirmDialog.dismiss();
                kotlin.jvm.functions.Function0<kotlin.Unit> function0 = confirmDialog.onConfirmCallback;
                if (function0 != null) {
                    function0.invoke();
                    break;
                }
                break;
            case 1:
                RatingDialogFragment ratingDialog = (RatingDialogFragment) obj;
                int ratingFlag = RatingDialogFragment.defaultRating;
                k_2.f(ratingDialog, "this$0");
                ratingDialog.setRating(5);
                break;
            case 2:
                AnimeResultActivity context = (AnimeResultActivity) obj;
                int animeFlag = AnimeResultActivity.DEFAULT_FLAG;
                k_2.f(context, "this$0");
                context.getViewModel().retry();
                break;
            case 3:
                BackgroundSelectionController.handleClick((BackgroundSelectionController) obj, view);
                break;
            default:
                SkyWizardActivity skyWizardActivity = (SkyWizardActivity) obj;
                int skyFlag = SkyWizardActivity.DEFAULT_FLAG;
                k_2.f(skyWizardActivity, "this$0");
                SkyWizardViewModel skyWizardViewModel = skyWizardActivity.getViewModel();
                final Stack<String> stack = skyWizardViewModel.undoHistory;
                // With nothing to undo the UI state is left untouched, but the analytics event
                // below is still logged.
                if (!stack.isEmpty()) {
                    String lastBitmap = stack.pop();
                    // The popped entry moves to the redo stack so a redo can restore it. Example:
                    // undo history [a, b, c] becomes [a, b] with redo [c], and the state copy gets
                    // b as its fifth argument; popping the only entry passes null instead.
                    skyWizardViewModel.redoHistory.push(lastBitmap);
                    // Retry until the new state is set without a concurrent change in between
                    MutableStateFlow state;
                    Object value;
                    do {
                        state = skyWizardViewModel.uiState;
                    } while (!state.compareAndSet(value = state.getValue(),
                            SkyWizardUiModel.copy((SkyWizardUiModel) value, null, null, null, 0,
                                    (String) kotlin.collections.CollectionsKt.lastOrNull(stack), 0.0f, 0.0f, null, null, null,
                                    false, false, 4079)));
                }
                Bundle bundle = new Bundle();
                jc.a_2.a().a.b(null, "SKY_EDITOR_CLICK_UNDO", bundle, false);
                break;
        }
    }
}
