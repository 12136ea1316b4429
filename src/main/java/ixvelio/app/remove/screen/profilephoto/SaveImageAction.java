/*
 * The deferred save step for a photo: when invoked, it passes the photo info held since
 * construction to the view model's saveToGallery.
 */
package ixvelio.app.remove.screen.profilephoto;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SaveImageAction extends Lambda implements Function0 {
    public final ProfilePhotoActivity activity;
    public final ProfilePhotoViewModel.ProfilePhotoInfo photoInfo;

    public SaveImageAction(
            final ProfilePhotoActivity activity,
            final ProfilePhotoViewModel.ProfilePhotoInfo photoInfo
    ) {
        super(0);
        this.activity = activity;
        this.photoInfo = photoInfo;
    }

    @Override
    public final Object invoke() {
        ProfilePhotoViewModel viewModel = activity.getViewModel();
        ProfilePhotoViewModel.ProfilePhotoInfo photoInfo = this.photoInfo;
        // getClass is called only for its effect of throwing NullPointerException when
        // getViewModel returns null.
        viewModel.getClass();
        // A null photo info is rejected before the save starts.
        Intrinsics.checkNotNullParameter(photoInfo, "photoInfo");
        viewModel.saveToGallery(photoInfo, 2);
        return Unit.INSTANCE;
    }
}
