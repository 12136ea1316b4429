/*
 * Saves one bitmap as a PNG file through the view model's BitmapHandler and yields a Uri for the
 * saved path, or null when the handler returns no path. create copies the captured view model and
 * bitmap into a fresh instance bound to a new completion, and invoke runs that copy with Unit as
 * its first result. The body has no suspension points, so it runs from start to end in one call.
 */
package ixvelio.app.remove.screen.profilephoto;

import android.graphics.Bitmap;
import android.net.Uri;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

import kotlin.Unit;

import app.remove.repository.BitmapHandler;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "ixvelio.app.remove.screen.profilephoto.ProfilePhotoViewModel$onMakePassportPhotoSuccess$2", f = "ProfilePhotoViewModel.kt", l = {}, m = "invokeSuspend")
public final class PassportPhotoSaveSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfilePhotoViewModel viewModel;
    public final Bitmap bitmap;

    public PassportPhotoSaveSuspendLambda(ProfilePhotoViewModel viewModel, Bitmap bitmap, Continuation<? super PassportPhotoSaveSuspendLambda> $completion) {
        super(2, (Continuation) $completion);

        this.viewModel = viewModel;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PassportPhotoSaveSuspendLambda(this.viewModel, this.bitmap, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PassportPhotoSaveSuspendLambda) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the lambda was resumed with a failure instead of a value.
        ResultKt.throwOnFailure($result);

        BitmapHandler bitmapHandler = this.viewModel.getBitmapHandler();
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
        final Bitmap bitmap = this.bitmap;
        Uri filePathURI = null;
        // The name is "image_" followed by the current millisecond count, so two saves in the same
        // millisecond ask for the same name.
        String filePath = bitmapHandler.saveBitmap(bitmap, "image_" + System.currentTimeMillis(), compressFormat);

        if (filePath != null) {
            // Parsed only for a non-null path; a null path leaves the result null.
            filePathURI = Uri.parse(filePath);
            Intrinsics.checkNotNullExpressionValue(filePathURI, "parse(this)");
        }

        return filePathURI;
    }
}
