/*
 * A zero-argument retry that hands the stored photo info back to the view model's
 * updateGalleryResult. That step runs again with the input captured when this action was
 * constructed.
 */
package ixvelio.app.remove.screen.profilephoto;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class RetryAction extends Lambda implements Function0 {
    public final ProfilePhotoActivity activity;
    public final ProfilePhotoViewModel.ProfilePhotoInfo photoInfo;

    public RetryAction(
            final ProfilePhotoActivity activity,
            final ProfilePhotoViewModel.ProfilePhotoInfo photoInfo
    ) {
        super(0);
        this.activity = activity;
        this.photoInfo = photoInfo;
    }

    @Override
    public final Object invoke() {
        activity.getViewModel().updateGalleryResult(this.photoInfo);
        return Unit.INSTANCE;
    }
}
