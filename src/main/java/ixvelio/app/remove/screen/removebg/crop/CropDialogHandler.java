package ixvelio.app.remove.screen.removebg.crop;

import android.app.Dialog;
import android.graphics.Rect;

import core.Unit;

import functions.Function1;

import jvminternal.Lambda;

import uistate.DialogResult;
import uistate.DialogState;

public final class CropDialogHandler extends Lambda implements Function1 {
    public final CropImageFragment fragment;
    public final DialogState state;

    public CropDialogHandler(CropImageFragment cropImageFragment, DialogState dialogState) {
        super(1);
        this.fragment = cropImageFragment;
        this.state = dialogState;
    }

    /**
     * A null dialog is allowed and skips the dismiss. Only a CropBitmap result starts a crop; any
     * other result, or null, just ends here.
     */
    @Override
    public final Object invoke(Object obj) {
        DialogResult dialogResult;
        Dialog dialog = (Dialog) obj;
        if (dialog != null) {
            dialog.dismiss();
        }
        // The cast assumes the state is DialogState.Shown. Any other state throws
        // ClassCastException.
        dialogResult = ((DialogState.Shown) this.state).result;
        int defaultValue = CropImageFragment.DEFAULT_VALUE;
        CropImageFragment cropImageFragment = this.fragment;
        cropImageFragment.getClass();
        if (dialogResult instanceof CropViewModel.Event.CropBitmap) {
            CropViewModel viewModel = cropImageFragment.getViewModel();
            Rect rect = ((CropViewModel.Event.CropBitmap) dialogResult).cropRect;
            viewModel.getClass();
            kotlinx.coroutines.h_2.g(androidx.navigation.fragment.b_2.h(viewModel), null, 0, new CropBitmapCoroutine(rect, viewModel, null), 3);
        }
        return Unit.INSTANCE;
    }
}
