/*
 * Pairs a non-null EditorState with a needUpdateUI flag. Equality and hashing cover both fields,
 * so the same state with a different flag counts as a different model.
 */
package app.editor.tasks;

import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.screen.photoeditor.EditorState;

public final class EditorUiModel {
    public final EditorState editorState;
    public final boolean needUpdateUI;

    public EditorUiModel(EditorState editorState, boolean needUpdateUI) {
        // Rejecting null here lets hashCode call editorState.hashCode() with no null check.
        Intrinsics.checkNotNullParameter(editorState, "editorState");
        this.editorState = editorState;
        this.needUpdateUI = needUpdateUI;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditorUiModel)) {
            return false;
        }
        EditorUiModel editorUiModel = (EditorUiModel) obj;
        return Intrinsics.areEqual(this.editorState, editorUiModel.editorState) && this.needUpdateUI == editorUiModel.needUpdateUI;
    }

    @Override
    public final int hashCode() {
        // Example: a state hashing to 5 gives 5*31+0 = 155 with the flag off and 156 with it on.
        return (this.editorState.hashCode() * 31) + (this.needUpdateUI ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "EditorUiModel(editorState=" + this.editorState + ", needUpdateUI=" + this.needUpdateUI + ')';
    }
}
