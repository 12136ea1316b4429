/*
 * Saves a bitmap to the device gallery as a coroutine body, handing the bitmap, the app_name
 * string and the chosen compress format to the repository's BitmapHandler. create copies the three
 * captured values into a fresh instance, and invoke runs that instance's invokeSuspend once with
 * Unit. Any exception becomes a null result, so callers must read null as failure.
 */
package app.remove.repository;

import kotlinx.coroutines.CoroutineScope;
import timber.log.Timber;
import kotlin.ResultKt;
import android.graphics.Bitmap;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "ixvelio.app.remove.repository.RemoveBackgroundRepository$saveBitmapToGallery$2", f = "RemoveBackgroundRepository.kt", l = {}, m = "invokeSuspend")
public final class GalleryBitmapSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    // Captured at construction and copied unchanged into every instance that create makes.
    public final Bitmap bitmap;
    public final ImageRepository2 repository;
    public final Bitmap.CompressFormat format;

    // The 2 passed to super is the arity, matching the two arguments of Function2.
    public GalleryBitmapSaver(ImageRepository2 repositoryLogic, Bitmap bitmap, Bitmap.CompressFormat compressFormat, Continuation<? super GalleryBitmapSaver> continuation) {
        super(2, (Continuation) continuation);
        this.repository = repositoryLogic;
        this.bitmap = bitmap;
        this.format = compressFormat;
    }

    // The incoming obj is ignored; only the continuation and the captured fields carry over.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Bitmap bitmap = this.bitmap;
        ImageRepository2 repository = this.repository;
        return (Continuation<Unit>) (Continuation) new GalleryBitmapSaver(repository, bitmap, this.format, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((GalleryBitmapSaver) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e.b_2.v(obj);
        try {
            ImageRepository2 repository = this.repository;
            BitmapHandler bitmapHandler = repository.bitmapHandler;
            Bitmap bitmap = this.bitmap;
            // The app_name resource supplies the name passed to saveToGallery.
            String string = repository.context.getString(com.karumi.dexter.R.string.app_name);
            // The fourth parameter keeps its default; bitmap, name and format are passed explicitly.
            return bitmapHandler.saveToGallery(bitmap, string, this.format);
        } catch (Exception exception) {
            // The exception goes to km.a_2.a.g before the null return, so failures end here
            // instead of reaching the caller.
            km.a_2.a.g(exception);
            return null;
        }
    }
}
