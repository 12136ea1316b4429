/*
 * Takes a restored pair of brush undo and redo stacks. It refreshes the fragment's undo and redo
 * buttons, then installs both stacks on the editor view model.
 */
package app.removebg.editor;

import java.util.Stack;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class HistoryRestoreHandler extends Lambda implements Function2 {
    public final RemoveBackgroundMainEditorFragment editorFragment;

    public HistoryRestoreHandler(RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment) {
        super(2);
        this.editorFragment = removeBackgroundMainEditorFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Stack undoStack = (Stack) obj;

        Stack redoStack = (Stack) obj2;
        RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = this.editorFragment;
        // The refresh is called before the view model's stacks are replaced, so it runs against
        // what the view model held before this call.
        removeBackgroundMainEditorFragment.updateUndoRedoButtons();

        // Both stacks are assigned by reference, so later pushes through either holder are seen by
        // the other.
        removeBackgroundMainEditorFragment.getEditorViewModel().undoStack = undoStack;
        removeBackgroundMainEditorFragment.getEditorViewModel().redoStack = redoStack;
        return Unit.INSTANCE;
    }
}
