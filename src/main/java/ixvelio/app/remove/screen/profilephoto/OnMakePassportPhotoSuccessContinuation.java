/*
 * Continuation frame for a suspend function of ProfilePhotoViewModel that its debug metadata names
 * onMakePassportPhotoSuccess; it keeps that function's view model and bitmap across the pause.
 * When resumed, invokeSuspend stores the incoming result, flags the label and calls
 * loadEditingPhoto with this object as its continuation.
 */
package ixvelio.app.remove.screen.profilephoto;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ixvelio.app.remove.screen.profilephoto.ProfilePhotoViewModel", f = "ProfilePhotoViewModel.kt", l = {110}, m = "onMakePassportPhotoSuccess")
public final class OnMakePassportPhotoSuccessContinuation extends ContinuationImpl {
    // viewModel and bitmap keep the function's locals while it is suspended; result and label hold
    // the resume value and the state-machine position.
    public ProfilePhotoViewModel viewModel;
    public Bitmap bitmap;

    public Object result;
    public int label;

    public final ProfilePhotoViewModel sourceViewModel;

    public OnMakePassportPhotoSuccessContinuation(ProfilePhotoViewModel sourceViewModel, Continuation<? super OnMakePassportPhotoSuccessContinuation> $completion) {
        super((Continuation) $completion);

        this.sourceViewModel = sourceViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit follows the Kotlin coroutine convention for marking a resumed
        // frame, while the lower bits keep the state index.
        this.label |= Integer.MIN_VALUE;
        return this.sourceViewModel.loadEditingPhoto(null, this);
    }
}
