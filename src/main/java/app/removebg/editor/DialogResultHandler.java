/*
 * Handles an error dialog's action: it dismisses the dialog if one is given, then passes the error
 * state's DialogResult event to the fragment's handleEffect. It returns Unit, as Function1
 * requires.
 */
package app.removebg.editor;

import android.app.Dialog;

import app.remove.state.DialogResult;
import app.remove.state.DialogState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class DialogResultHandler extends Lambda implements Function1 {
    public final RemoveBackgroundMainEditorFragment editorFragment;
    public final DialogState dialogState;

    public DialogResultHandler(
            RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment,
            DialogState dialogState
    ) {
        // Arity 1 matches the single Dialog argument.
        super(1);
        this.editorFragment = removeBackgroundMainEditorFragment;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke(Object obj) {
        Dialog dialog = (Dialog) obj;

        // A null dialog is allowed; the event is still handled.
        if (dialog != null) {
            dialog.dismiss();
        }

        // dialogState must be a DialogState.Error; any other state throws ClassCastException
        // here.
        DialogResult dialogResult = ((DialogState.Error) this.dialogState).getEvent();

        this.editorFragment.handleEffect(dialogResult);
        return Unit.INSTANCE;
    }
}
