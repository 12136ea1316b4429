/*
 * Writes a bitmap to a temporary file through the static BitmapHandler.saveToTempFile as a
 * coroutine body, always as PNG. create and invoke copy the captured bitmap, file name and
 * repository into a fresh instance and run it once. Unlike the gallery and mask bodies, there is
 * no catch, so any exception goes to the caller.
 */
package app.remove.repository;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import android.graphics.Bitmap;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "ixvelio.app.remove.repository.RemoveBackgroundRepository$saveBitmapToTempFile$2", f = "RemoveBackgroundRepository.kt", l = {}, m = "invokeSuspend")
public final class TempBitmapSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final String fileName;
    public final ImageRepository2 repository;

    // The 2 passed to super is the arity of the two-argument Function2.
    public TempBitmapSaver(ImageRepository2 repositoryLogic, Bitmap bitmap, String str, Continuation<? super TempBitmapSaver> continuation) {
        super(2, (Continuation) continuation);
        this.repository = repositoryLogic;
        this.bitmap = bitmap;
        this.fileName = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Bitmap bitmap = this.bitmap;
        String str = this.fileName;
        return (Continuation<Unit>) (Continuation) new TempBitmapSaver(this.repository, bitmap, str, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((TempBitmapSaver) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e.b_2.v(obj);
        // The format is fixed to PNG whatever the caller wants, and the handler's return value is
        // passed back unchanged as the coroutine result.
        return BitmapHandler.saveToTempFile(this.bitmap, this.fileName, Bitmap.CompressFormat.PNG);
    }
}
