/*
 * Closes the dialog passed in. It then reads the event held by the dialog state captured at
 * construction. When that event is a crop request, it launches a CropBitmapCoroutine in the view
 * model's scope with the requested rectangle. Any other event is ignored, and the callback always
 * returns Unit.
 */
package ixvelio.app.remove.screen.removebg.crop;

import android.app.Dialog;
import android.graphics.Rect;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.remove.state.DialogResult;
import app.remove.state.DialogState;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CropDialogHandler extends Lambda implements Function1 {
    public final CropImageFragment fragment;
    /**
     * Captured once when the handler is built, so invoke reads the event from this state and not
     * from any later one.
     */
    public final DialogState state;

    public CropDialogHandler(CropImageFragment cropImageFragment, DialogState dialogState) {
        super(1);
        this.fragment = cropImageFragment;
        this.state = dialogState;
    }

    @Override
    public final Object invoke(Object obj) {
        DialogResult dialogResult;
        Dialog dialog = (Dialog) obj;
        // The dialog argument may be null. Dismissing is then skipped, but the event is still
        // handled.
        if (dialog != null) {
            dialog.dismiss();
        }
        // The cast assumes the state is DialogState.Error. Any other state throws
        // ClassCastException.
        dialogResult = ((DialogState.Error) this.state).getEvent();
        int defaultValue = CropImageFragment.DEFAULT_VALUE;
        CropImageFragment cropImageFragment = this.fragment;
        cropImageFragment.getClass();
        if (dialogResult instanceof CropViewModel.Event.CropBitmap) {
            CropViewModel viewModel = cropImageFragment.getViewModel();
            Rect rect = ((CropViewModel.Event.CropBitmap) dialogResult).cropRect;
            viewModel.getClass();
            // EmptyCoroutineContext and DEFAULT start mean the crop runs in the view model scope's
            // own context, starts right away, and is cancelled when that scope is cancelled.
            BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CropBitmapCoroutine(rect, viewModel));
        }
        return Unit.INSTANCE;
    }
}
