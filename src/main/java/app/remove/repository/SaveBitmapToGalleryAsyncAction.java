/*
 * Coroutine body that saves one bitmap to the gallery in a given compression format through
 * BitmapHandler.saveToGallery, passing the app name string along, and returns the SaveResult.
 * create builds a fresh instance holding the same handler, bitmap and format for a new
 * continuation, and invoke runs it at once; invokeSuspend has no suspension point.
 */
package app.remove.repository;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import timber.log.Timber;
import app.remove.save.SaveResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import di.k_2;
import e.b_2;
import km.a_2;

@DebugMetadata(c = "ixvelio.app.remove.repository.BitmapRepository$saveBitmapToGalleryAsync$2", f = "BitmapRepository.kt", l = {}, m = "invokeSuspend")
public final class SaveBitmapToGalleryAsyncAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    public final BitmapHandler handler;
    public final Bitmap bitmap;
    public final Bitmap.CompressFormat format;

    public SaveBitmapToGalleryAsyncAction(BitmapHandler bitmapHandler, Bitmap bitmap, Bitmap.CompressFormat compressFormat, Continuation<? super SaveBitmapToGalleryAsyncAction> continuation) {
        super(2, (Continuation) continuation);
        this.handler = bitmapHandler;
        this.bitmap = bitmap;
        this.format = compressFormat;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        Bitmap bitmap = this.bitmap;
        Bitmap.CompressFormat format = this.format;
        return (Continuation<Unit>) (Continuation) new SaveBitmapToGalleryAsyncAction(this.handler, bitmap, format, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope object, Continuation<? super Object> object2) {
        return ((SaveBitmapToGalleryAsyncAction) (Object) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        b_2.v(object);
        SaveResult saveResult;
        try {
            BitmapHandler bitmapHandler = this.handler;
            Bitmap bitmap = this.bitmap;
            bitmapHandler.getClass();
            // The app name is read through BitmapHandler's application context, not from a context
            // passed in.
            String appName = BitmapHandler.appContext().getString(com.karumi.dexter.R.string.app_name);
            k_2.e(appName, "context.getString(R.string.app_name)");
            saveResult = bitmapHandler.saveToGallery(bitmap, appName, this.format);
        } catch (Exception exception) {
            // Only Exception is caught and logged, giving a null result; an Error such as running
            // out of memory still propagates.
            a_2.a.g(exception);
            saveResult = null;
        }
        return saveResult;
    }
}
