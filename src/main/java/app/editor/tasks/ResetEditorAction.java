/*
 * Puts the editor back at its starting point. It resets the activity, the crop and the added
 * graphic views, and empties the undo, redo and checkpoint lists. It then pushes a fresh
 * EditorState built from the initial tool and the original image URI, and records the current
 * history state as the first checkpoint.
 */
package app.editor.tasks;

import android.net.Uri;
import android.os.Bundle;

import analytics.AnalyticsHub;
import app.remove.repository.EditHistory;
import editor.EditorViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.photoeditor.EditorActivity;
import ixvelio.app.remove.screen.photoeditor.EditorState;
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool;
import di.k_2;

public final class ResetEditorAction extends Lambda implements Function0 {
    public final /* synthetic */ EditorActivity editor;

    public ResetEditorAction(EditorActivity editorActivity) {
        super(0);
        this.editor = editorActivity;
    }

    @Override
    public final Object invoke() {
        EditorActivity editorActivity = this.editor;
        int flags = EditorActivity.DEFAULT_FLAGS;
        editorActivity.resetEditor();
        this.editor.getPhotoEditorView().resetCrop();
        this.editor.getPhotoEditorView().graphicView.addedViews.clear();
        EditorViewModel viewModel = this.editor.getViewModel();
        EditHistory history = viewModel.history;
        // History and checkpoints are emptied before the new state is pushed, so no entries from
        // the discarded session come before the pushed state.
        history.undoStack.clear();
        history.redoStack.clear();
        viewModel.checkpointStates.clear();
        EditorTool initialTool = viewModel.initialTool();
        Uri uri = viewModel.originImageUri;
        // A null originImageUri ends the reset here with an exception, after the views and history
        // have already been cleared.
        if (uri == null) {
            k_2.l("originImageUri");
            throw null;
        }
        EditorState editorState = new EditorState(initialTool, uri, null);
        // A start state for the crop tool goes through pushCropState; every other tool uses
        // pushState, and both calls pass true.
        if (editorState.getTool() != EditorTool.CROP) {
            viewModel.pushState(editorState, true);
        } else {
            viewModel.pushCropState(editorState, true);
        }
        // The freshly pushed state becomes the first checkpoint; if history.current() yields null, none
        // is added.
        EditorState currentState = (EditorState) viewModel.history.current();
        if (currentState != null) {
            viewModel.checkpointStates.add(currentState);
        }
        Bundle bundle = new Bundle();
        jc.a_2.a().a.b(null, "LOCAL_EDITOR_CLICK_CONFIRM_RESET_WITH_LOST", bundle, false);
        return qh.l_2.a;
    }
}
