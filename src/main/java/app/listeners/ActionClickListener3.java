/*
 * Routes a click to one of several unrelated actions chosen by the type passed at construction,
 * casting the stored target to the class that action needs. Most cases null-check the target and
 * then make one call on it: running a close callback, cancelling a confirm dialog, setting a
 * rating, dismissing a popup, sharing a result or starting a photo upload. The default case redoes
 * the last undone edit in the background editor. It tries the brush view's stroke stacks first and
 * falls back to the view model's history stacks, then logs a redo analytics event.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import java.util.HashSet;
import java.util.Stack;

import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;
import ixvelio.app.remove.screen.removebg.customview.BrushImageView;
import ixvelio.app.remove.screen.removebg.editbackground.BackgroundSelectionController;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import databinding.RemoveBackgroundBinding;

import app.dialogs.ConfirmDialog;
import app.dialogs.RatingDialogFragment;
import app.dialogs.ToolTipHelper;
import app.remove.ui.SnackMessageView;
import app.removebg.editor.BrushHistory;
import app.removebg.editor.RemoveBackgroundEditorViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import analytics.AnalyticsHub;

import kotlin.Unit;

public final class ActionClickListener3 implements View.OnClickListener {

    /**
     * Selects the case in onClick; any value other than 0 to 6 falls through to the redo action.
     */
    public final int type;
    /**
     * Receiver of the action; its runtime class must match the cast in the chosen case, otherwise
     * onClick throws ClassCastException.
     */
    public final Object target;

    public ActionClickListener3(Object target, int type) {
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
                Function0 onClose = (Function0) obj;
                int snackDefault = SnackMessageView.DEFAULT_STYLE;
                // The callback is checked for null before it is invoked; a null target stops here
                // instead of running anything.
                Intrinsics.checkNotNullParameter(onClose, "$onClose");
                onClose.invoke();
                return;
            case 2:
                ConfirmDialog confirmDialog = (ConfirmDialog) obj;
                int confirmDefault = ConfirmDialog.DEFAULT_FLAG;
                // The dialog itself is the target, so the listener needs no other reference to
                // close it.
                Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
                // The cancel callback is optional. It runs first, and dismiss() is called
                // whether or not a callback is set.
                Function0<Unit> function0 = confirmDialog.onCancelCallback;
                if (function0 != null) {
                    function0.invoke();
                }
                confirmDialog.dismiss();
                return;
            case 3:
                RatingDialogFragment ratingDialog = (RatingDialogFragment) obj;
                int ratingDefault = RatingDialogFragment.defaultRating;
                Intrinsics.checkNotNullParameter(ratingDialog, "this$0");
                // Records a fixed rating of 4; NavigationClickListener case 1 does the same with
                // 3, so each star button gets its own listener and type.
                ratingDialog.setRating(4);
                return;
            case 4:
                PopupWindow popupWindow = (PopupWindow) obj;
                HashSet<ToolTipHelper.ToolTipType> shownTooltips = ToolTipHelper.shownTooltips;
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                // Only closes the popup held as target; the shown-tooltip set read just above is
                // not changed here.
                popupWindow.dismiss();
                return;
            case 5:
                AnimeResultActivity animeResultActivity = (AnimeResultActivity) obj;
                int animeResultDefault = AnimeResultActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(animeResultActivity, "this$0");
                // Sharing is delegated to the activity's view model; this listener only forwards
                // the click.
                animeResultActivity.getViewModel().shareToMessenger();
                return;
            case 6:
                // The clicked view is passed along with the controller, unlike the other cases,
                // which ignore it.
                BackgroundSelectionController.onPhotoUploadClick((BackgroundSelectionController) obj, view);
                return;
            default:
                RemoveBackgroundMainEditorFragment editorFragment = (RemoveBackgroundMainEditorFragment) obj;
                int editorDefault = RemoveBackgroundMainEditorFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(editorFragment, "this$0");
                RemoveBackgroundBinding removeBackgroundBinding = editorFragment.binding;
                Intrinsics.checkNotNull(removeBackgroundBinding);
                // Stroke-level redo on the brush view has priority; the view model's history stack
                // is used only when the brush view has no stroke to redo.
                if (!removeBackgroundBinding.editorLayout.brushLayout.brushImageView.redoStrokes.isEmpty()) {
                    RemoveBackgroundBinding removeBackgroundBinding2 = editorFragment.binding;
                    Intrinsics.checkNotNull(removeBackgroundBinding2);
                    BrushImageView brushImageView = removeBackgroundBinding2.editorLayout.brushLayout.brushImageView;
                    if (!brushImageView.redoStrokes.isEmpty()) {
                        // Moves the newest undone stroke back onto the undo stack and redraws. It
                        // then passes both stacks to onBrushChange, if set, so that listener sees
                        // their new contents.
                        brushImageView.undoStrokes.add(brushImageView.redoStrokes.pop());
                        brushImageView.invalidate();
                        Function2 function2 = brushImageView.onBrushChange;
                        if (function2 != null) {
                            function2.invoke(brushImageView.undoStrokes, brushImageView.redoStrokes);
                        }
                    }
                } else {
                    RemoveBackgroundEditorViewModel editorViewModel = editorFragment.getEditorViewModel();
                    // The current state is captured before popping, so it can go onto the undo
                    // stack and be restored by a later undo. Example: with redo stack [A, B] and B
                    // on top, B is popped, snapshot S is pushed onto the undo stack and B is
                    // applied. With an empty redo stack, S is dropped and nothing changes.
                    BrushHistory.HistoryParams state = editorViewModel.buildUndoRedoState(false);
                    BrushHistory brushHistory = editorViewModel.historyManager;
                    brushHistory.getClass();
                    Stack<BrushHistory.HistoryParams> stack = brushHistory.redoBrushActionStack;
                    BrushHistory.HistoryParams historyParams = null;
                    if (!stack.isEmpty()) {
                        historyParams = stack.pop();
                        brushHistory.undoBrushActionStack.add(state);
                    }
                    // historyParams stays null when nothing was popped, so applyHistory runs only
                    // after a successful pop.
                    if (historyParams != null) {
                        editorFragment.applyHistory(historyParams);
                    }
                }
                // The redo event is logged whichever branch ran, even when both stacks were empty
                // and nothing was redone.
                Bundle bundle = new Bundle();
                AnalyticsHub hub = AnalyticsHub.getInstance();
                hub.client.logEvent(null, "REMOVEBG_RESULT_CLICK_REDO", bundle, false);
                return;
        }
    }
}
