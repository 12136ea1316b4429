package app.remove.editor;

import android.os.Bundle;
import android.view.View;

import java.util.AbstractCollection;
import java.util.Stack;

import databinding.EditorCanvasBinding;
import databinding.RemoveObjectBinding;

import di.k_2;

import kotlinx.coroutines.s1_2;

import ixvelio.app.remove.customview.SnapDrawingView;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

/**
 * Action 0 is undo. Any other value closes the suggestion banner.
 */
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
            // A missing activity or canvas binding ends in a throw rather than a silent no-op.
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
                        if (!stack.isEmpty()) {
                            ((AbstractCollection) drawingView.redoPaths).add(stack.pop());
                            drawingView.invalidate();
                            ci.a_2<qh.l_2> onChange = drawingView.onChange;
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
                    // canUndo is checked again after logging, just before the undo coroutine
                    // starts.
                    if (viewModel.undoRedoController.canUndo()) {
                        // Each undo replaces viewModel.job with a new UndoChangeCoroutine. Any
                        // previous job first gets d(null).
                        s1_2 job = viewModel.job;
                        if (job != null) {
                            job.d(null);
                        }
                        viewModel.job = kotlinx.coroutines.h_2.g(androidx.navigation.fragment.b_2.h(viewModel), null, 0, new UndoChangeCoroutine(viewModel, null), 3);
                    }
                }
            } else {
                k_2.l("binding");
                throw null;
            }
        } else {
            k_2.f(this.activity, "this$0");
            // Suggestions are cleared before the close event is logged.
            this.activity.getViewModel().clearSuggestions();
            Bundle bundle = new Bundle();
            jc.a_2.a().a.b(null, "REMOVE_OBJECT_SUGGESTION_FOUND_CLICK_CLOSE", bundle, false);
        }
    }
}
