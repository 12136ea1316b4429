/*
 * Handles two buttons by action code. Code 0 is undo across two layers: the drawing view's stroke
 * stack, and the view model's undoRedoController, which is consulted only when the stroke stack is
 * empty. When the controller allows undo, it sends EDITOR_CLICK_UNDO and starts
 * UndoChangeCoroutine in the view model scope. Any other code clears suggestions and sends
 * REMOVE_OBJECT_SUGGESTION_FOUND_CLICK_CLOSE. For code 0, both the activity's binding and the
 * editor view's binding must be set.
 */
package app.remove.editor;

import android.os.Bundle;
import android.view.View;

import java.util.AbstractCollection;
import java.util.Stack;
import java.util.concurrent.CancellationException;

import androidx.lifecycle.ViewModelKt;

import databinding.EditorCanvasBinding;
import databinding.RemoveObjectBinding;

import editor.RemoveObjectViewModel;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import ixvelio.app.remove.customview.SnapDrawingView;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import di.k_2;

public final class UndoOrCloseClickListener implements View.OnClickListener {
    public final int action;
    public final RemoveObjectActivity activity;

    public UndoOrCloseClickListener(RemoveObjectActivity removeObjectActivity, int i) {
        this.action = i;
        this.activity = removeObjectActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            int i2 = RemoveObjectActivity.W;
            k_2.f(this.activity, "this$0");
            RemoveObjectBinding removeObjectBinding = this.activity.binding;
            if (removeObjectBinding != null) {
                EditorCanvasBinding editorCanvasBinding = removeObjectBinding.editorView.binding;
                if (editorCanvasBinding == null) {
                    k_2.l("binding");
                    throw null;
                } else if (!editorCanvasBinding.drawingView.undoStack.isEmpty()) {
                    // Strokes on the canvas are undone before edits in the view model.
                    RemoveObjectBinding removeObjectBinding2 = this.activity.binding;
                    if (removeObjectBinding2 != null) {
                        EditorCanvasBinding editorCanvasBinding2 = removeObjectBinding2.editorView.binding;
                        if (editorCanvasBinding2 == null) {
                            k_2.l("binding");
                            throw null;
                        }
                        SnapDrawingView drawingView = editorCanvasBinding2.drawingView;
                        Stack stack = drawingView.undoStack;
                        // Emptiness is checked again on the drawing view fetched anew through the
                        // binding, because popping an empty Stack throws EmptyStackException.
                        if (!stack.isEmpty()) {
                            ((AbstractCollection) drawingView.redoPaths).add(stack.pop());
                            // invalidate schedules a redraw, so the removed stroke disappears from
                            // the screen.
                            drawingView.invalidate();
                            // The listener is optional; when it is null, the stroke change goes
                            // unreported.
                            Function0<Unit> onChange = drawingView.brushChangeListener;
                            if (onChange != null) {
                                onChange.invoke();
                            }
                        }
                    } else {
                        k_2.l("binding");
                        throw null;
                    }
                } else if (this.activity.getViewModel().undoRedoController.canUndo()) {
                    RemoveObjectViewModel viewModel = this.activity.getViewModel();
                    String sessionId = viewModel.getSessionId();
                    String imageId = viewModel.getImageId();
                    new Bundle();
                    Bundle bundle = new Bundle();
                    bundle.putString("session_id", sessionId);
                    bundle.putString("image_id", imageId);
                    jc.a_2.a().a.b(null, "EDITOR_CLICK_UNDO", bundle, false);
                    if (viewModel.undoRedoController.canUndo()) {
                        // Each undo replaces viewModel.job with a new UndoChangeCoroutine. Any
                        // previous job is cancelled first.
                        Job job = viewModel.job;
                        if (job != null) {
                            job.cancel((CancellationException) null);
                        }
                        // The new job is stored so the next undo can cancel it. Running in the
                        // view model scope ties the job to the view model's life, not the
                        // activity's.
                        viewModel.job = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new UndoChangeCoroutine(viewModel).execute(continuation));
                    }
                }
            } else {
                k_2.l("binding");
                throw null;
            }
        } else {
            k_2.f(this.activity, "this$0");
            // The close path needs no binding; it acts on the view model and sends the event.
            this.activity.getViewModel().clearSuggestions();
            Bundle bundle = new Bundle();
            jc.a_2.a().a.b(null, "REMOVE_OBJECT_SUGGESTION_FOUND_CLICK_CLOSE", bundle, false);
        }
    }
}
