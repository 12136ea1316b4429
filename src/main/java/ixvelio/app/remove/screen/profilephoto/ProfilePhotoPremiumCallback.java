/*
 * Reacts to the premium tier sheet on the profile photo screen. Subscribing opens the premium plan
 * screen through the activity's launcher, and dismissing shows the saving ads; both paths carry
 * the same onSuccess callback.
 */
package ixvelio.app.remove.screen.profilephoto;

import android.content.Intent;

import androidx.lifecycle.LifecycleOwnerKt;

import app.dialogs.TierSelectionSheet;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

public final class ProfilePhotoPremiumCallback implements TierSelectionSheet.TierSelectionListener {
    public final ProfilePhotoActivity activity;
    public final Function0<Unit> onSuccess;

    public ProfilePhotoPremiumCallback(ProfilePhotoActivity activity, Function0<Unit> onSuccess) {
        super();

        this.activity = activity;
        this.onSuccess = onSuccess;
    }

    @Override
    public final void onSubscribeClicked() {
        final String source = "select_profile_photo_popup";
        Function0<Unit> function0 = this.onSuccess;
        ProfilePhotoActivity activity = this.activity;
        // The callback is stored on the activity before the launch, so it is already in place
        // whenever the activity reads it back.
        activity.onSaveAdsDone = function0;

        Intent intent = PremiumPlanActivity.IntentFactory.createIntent(source, false, activity);
        activity.getPickImageLauncher().launch(intent);
    }

    @Override
    public final void onDismissRequested() {
        final int SAVE_GALLERY = ProfilePhotoActivity.DEFAULT_INDEX;

        // onSuccess is handed on unchanged, and running it is left to showSavingAds.
        ProfilePhotoShowSavingAdsKt.showSavingAds(this.activity, this.onSuccess);
    }
}
