/*
 * Reacts to save-state updates from the profile photo view model by showing the saved-image dialog
 * or opening the share flow.
 */
package ixvelio.app.remove.screen.profilephoto;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class StateChangeHandler extends Lambda implements Function1 {
    public final ProfilePhotoActivity activity;

    public StateChangeHandler(
            ProfilePhotoActivity activity
    ) {
        super(1);
        this.activity = activity;

    }

    @Override
    public final Object invoke(final Object value) {
        return invoke((ProfilePhotoViewModel.SaveGalleryUiModel) value);
    }

    public final Unit invoke(final ProfilePhotoViewModel.SaveGalleryUiModel it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Subtracting 1 maps type 2 to case 1 and type 3 to case 2; any other type matches no case
        // and leaves the state untouched.
        switch (it.getType() - 1) {
            case 1: {
                activity.showSavedImageDialog(it.saveImageResult, null, null);
                // The state is reset only after the dialog has been asked to show.
                activity.getViewModel().resetSaveState();
                break;
            }

            case 2: {
                // The null check passes a null uri to shareImage rather than dereferencing a
                // missing save result.
                activity.shareImage((it.saveImageResult != null) ? it.saveImageResult.uri : null);
                activity.getViewModel().resetSaveState();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
