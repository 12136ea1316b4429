/*
 * Dispatches a View click to one of nine branches picked by the integer kind, casting the stored
 * target to the screen or dialog that branch acts on. Most kinds just close or leave the target:
 * dismissing a sheet, setting a rating, calling onBackPressed or finish. Kind 5 redoes an edit on
 * the object-removal screen, preferring the view model's redo history and otherwise redoing a
 * stroke on the drawing view. The default branch redoes a sky edit by moving a URL between two
 * history stacks and publishing it through a state flow. The view-model redo and the sky redo also
 * log an analytics event.
 */
package app.listeners;

import analytics.AnalyticsHub;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import java.util.AbstractCollection;
import java.util.Stack;


import databinding.EditorCanvasBinding;
import databinding.RemoveObjectBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.dialogs.DownloadQualitySheet;
import app.dialogs.RatingDialogFragment;

import app.remove.editor.RedoChangeCoroutine;
import editor.RemoveObjectViewModel;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.remove.customview.SnapDrawingView;
import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity;
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.photoeditor.EditorActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity;
import ixvelio.app.remove.screen.skywizard.SkyWizardUiModel;
import ixvelio.app.remove.screen.skywizard.SkyWizardViewModel;


/**
 * Each listener is bound to one branch: the kind chosen at construction fixes which branch every
 * click takes for the life of the listener.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0 to 7 pick the matching case, and any other value, negative ones included,
     * falls to the sky redo branch.
     */
    public final int kind;
    /**
     * Receiver of the action; it must be an instance of the class the kind's branch casts to,
     * otherwise the click throws ClassCastException, and a null target fails the not-null check
     * and throws.
     */
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0:
                // A click of the player library's own controls, which this app never builds; the
                // library handles those clicks itself.
                throw new UnsupportedOperationException("player controls click");
            case 1:
                // Closes the quality sheet and does nothing else.
                com.google.android.material.bottomsheet.BottomSheetDialogFragment sheet = (DownloadQualitySheet) this.target;
                int defaultFlag = DownloadQualitySheet.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                sheet.dismiss();
                return;
            case 2:
                RatingDialogFragment ratingDialog = (RatingDialogFragment) this.target;
                int defaultRating = RatingDialogFragment.defaultRating;
                Intrinsics.checkNotNullParameter(ratingDialog, "this$0");
                // Sets the top rating, 5, directly.
                ratingDialog.setRating(5);
                return;
            case 3:
                EffectSelectionActivity effectSelectionActivity = (EffectSelectionActivity) this.target;
                int defaultIndex = EffectSelectionActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(effectSelectionActivity, "this$0");
                effectSelectionActivity.onBackPressed();
                return;
            case 4:
                AnimeResultActivity animeResultActivity = (AnimeResultActivity) this.target;
                int defaultValue = AnimeResultActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(animeResultActivity, "this$0");
                animeResultActivity.onBackPressed();
                return;
            case 5:
                RemoveObjectActivity removeObjectActivity = (RemoveObjectActivity) this.target;
                int activityFlag = RemoveObjectActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(removeObjectActivity, "this$0");

                // The view model's redo history takes precedence; the drawing view's own stroke
                // stack is consulted only when that history is empty, so one click never redoes in
                // both places.
                if (!removeObjectActivity.getViewModel().undoRedoController.redoStack.isEmpty()) {
                    RemoveObjectViewModel model = removeObjectActivity.getViewModel();
                    String sessionId = model.getSessionId();
                    String objectId = model.getImageId();

                    Bundle redoBundle = new Bundle();

                    Bundle params = new Bundle();
                    params.putString("session_id", sessionId);
                    params.putString("image_id", objectId);

                    // The event carries the session and image ids and is logged before the redo is
                    // launched, so it is recorded even if the coroutine later fails.
                    AnalyticsHub.getInstance().client.logEvent(null, "EDITOR_CLICK_REDO", params, false);

                    // Checked again before launching; the coroutine runs in the view model's
                    // scope, so it is tied to the view model's lifetime rather than the
                    // activity's.
                    if (!model.undoRedoController.redoStack.isEmpty()) {
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new RedoChangeCoroutine(model).execute(continuation));
                    }
                } else {
                    // Each null step in the binding chain throws an uninitialized-property error
                    // for binding instead of silently skipping the redo.
                    RemoveObjectBinding removeObjectBinding = removeObjectActivity.binding;
                    if (removeObjectBinding != null) {
                        EditorCanvasBinding editorCanvasBinding = removeObjectBinding.editorLayout.canvasLayout;
                        if (editorCanvasBinding != null) {
                            if (!editorCanvasBinding.drawingView.redoStack.isEmpty()) {
                                // The binding is read a second time and null-checked again before
                                // the stroke is moved.
                                RemoveObjectBinding removeObjectBinding2 = removeObjectActivity.binding;
                                if (removeObjectBinding2 != null) {
                                    EditorCanvasBinding editorCanvasBinding2 = removeObjectBinding2.editorLayout.canvasLayout;
                                    if (editorCanvasBinding2 != null) {
                                        SnapDrawingView snapDrawingView = editorCanvasBinding2.drawingView;
                                        Stack stack = snapDrawingView.redoStack;
                                        if (!stack.isEmpty()) {
                                            ((AbstractCollection) snapDrawingView.undoStack).add(stack.pop());
                                            snapDrawingView.invalidate();
                                            Function0<Unit> function0 = snapDrawingView.brushChangeListener;
                                            if (function0 != null) {
                                                function0.invoke();
                                            }
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 6:
                EditorActivity editorActivity = (EditorActivity) this.target;
                int editorFlags = EditorActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(editorActivity, "this$0");
                editorActivity.onBackPressed();
                return;
            case 7:
                final Activity settingActivity = (SettingActivity) this.target;
                final int settingDefault = SettingActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                // Ends the settings screen directly with finish instead of going through back
                // handling.
                settingActivity.finish();
                return;
            default:
                SkyWizardActivity skyWizardActivity = (SkyWizardActivity) this.target;
                int flagDefault = SkyWizardActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(skyWizardActivity, "this$0");

                SkyWizardViewModel viewModel = skyWizardActivity.getViewModel();
                Stack<String> redoHistory = viewModel.redoHistory;
                // With an empty redo history nothing changes, but the event below is still logged.
                if (!redoHistory.isEmpty()) {
                    String redoUrl = redoHistory.pop();
                    Stack<String> undoHistory = viewModel.undoHistory;
                    // Pushing the URL onto the undo history lets the same step be undone again
                    // later.
                    undoHistory.push(redoUrl);

                    // Read, copy, compareAndSet loop: if another writer changes the state between
                    // getValue and compareAndSet, the loop retries with the fresh value so neither
                    // update is lost.
                    MutableStateFlow _state4 = viewModel.state4;
                    while (true) {
                        Object currentState = _state4.getValue();
                        SkyWizardUiModel prev = (SkyWizardUiModel) currentState;
                        // The copy takes the top of the undo history, which after the push is the
                        // URL just popped; e.g. redo [a, b] and undo [x] end as redo [a] and undo
                        // [x, b], with b published.
                        if (_state4.compareAndSet(currentState, SkyWizardUiModel.copy(prev,
                                null,
                                null,
                                null,
                                0,
                                (String) kotlin.collections.CollectionsKt.lastOrNull(undoHistory),
                                0.0f,
                                0.0f,
                                null,
                                null,
                                null,
                                false,
                                false, 4079))) {
                            break;
                        }
                    }
                }

                Bundle undoBundle = new Bundle();
                // Logged on every click of this kind, including clicks that found nothing to redo.
                AnalyticsHub.getInstance().client.logEvent(null, "SKY_EDITOR_CLICK_REDO", undoBundle, false);
                return;
        }
    }
}
