/*
 * Closes the error dialog and, when the error's event is Idle, starts saving the image to the
 * gallery through the fragment's view model.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.app.Dialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.remove.state.DialogResult;
import app.remove.state.DialogState;

public final class DismissDialogHandler extends Lambda implements Function1 {
    public final EditBackgroundFragment fragment;
    public final DialogState state;

    public DismissDialogHandler(EditBackgroundFragment editBackgroundFragment, DialogState state) {
        super(1);

        this.fragment = editBackgroundFragment;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        Dialog dialog = (Dialog) obj;
        // A null dialog is allowed; the event check below still runs.
        if(dialog != null) {
            dialog.dismiss();
        }
        // state must be DialogState.Error; any other type fails this cast.
        DialogResult event = ((DialogState.Error) state).getEvent();
        int unused = EditBackgroundFragment.DEFAULT_VALUE;
        EditBackgroundFragment fragment = this.fragment;
        // Any other event only dismisses the dialog.
        if(event instanceof EditBackgroundViewModel.Event.Idle) {
            fragment.getViewModel().saveImageToGallery();
        }
        return Unit.INSTANCE;
    }
}
