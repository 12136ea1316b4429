/*
 * Shows a loaded photo on the profile photo screen. When the photo carries an aspect ratio, it
 * also builds a matching custom ratio item and selects it.
 */
package ixvelio.app.remove.screen.profilephoto;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ixvelio.app.remove.data.ProfilePhotoConfig;

public final class ImageLoadedHandler extends Lambda implements Function1 {
    public final ProfilePhotoActivity activity;

    public ImageLoadedHandler(
            final ProfilePhotoActivity activity
    ) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        return invoke((ProfilePhotoViewModel.EditingPhotoInfo) value);
    }

    public final Unit invoke(final ProfilePhotoViewModel.EditingPhotoInfo it) {
        // A null photo info leaves the screen unchanged.
        if (it != null) {
            activity.getBinding().photoImage.setImageURI(it.uri);
            Number photoRatio = it.photoRatio;
            // Without a ratio the image is shown, but the current ratio selection and layout stay
            // as they were.
            if (photoRatio != null) {
                float ratioNumber = photoRatio.floatValue();
                // Width is fixed at 3.5 cm and height is 3.5 divided by the ratio; a ratio of
                // 0.875 gives width "3.5" and height "4.0".
                final ProfilePhotoConfig.ProfilePhotoRatio customRatioItem = new ProfilePhotoConfig.ProfilePhotoRatio(
                        String.valueOf((float) 3.5),
                        String.valueOf((float) 3.5 / ratioNumber),
                        "cm"
                );
                // Selecting the item rebuilds the ratio list to mark it, and applyPhotoLayout
                // resizes the photo to match.
                activity.getRatioController().setSelectedItem(customRatioItem);
                ProfilePhotoActivity.applyPhotoLayout(activity, customRatioItem);
            }
        }
        return Unit.INSTANCE;
    }
}
