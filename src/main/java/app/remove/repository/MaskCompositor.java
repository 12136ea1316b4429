/*
 * Cuts a source bitmap down to a mask as a coroutine body. A new ARGB_8888 bitmap the size of the
 * source receives the source, then the mask drawn with DST_IN. create and invoke copy the two
 * captured bitmaps into a fresh instance and run it once. Any exception yields null rather than a
 * bitmap.
 */
package app.remove.repository;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "ixvelio.app.remove.repository.RemoveBackgroundRepository$removeBackground$2", f = "RemoveBackgroundRepository.kt", l = {}, m = "invokeSuspend")
public final class MaskCompositor extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap source;
    public final Bitmap mask;

    public MaskCompositor(Bitmap bitmap, Bitmap bitmap2, Continuation<? super MaskCompositor> continuation) {
        super(2, (Continuation) continuation);
        this.source = bitmap;
        this.mask = bitmap2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MaskCompositor(this.source, this.mask, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((MaskCompositor) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e.b_2.v(obj);
        try {
            // ARGB_8888 keeps an alpha channel, which the masking needs. A zero width or height
            // makes createBitmap throw, and the catch turns that into null.
            Bitmap createBitmap = Bitmap.createBitmap(this.source.getWidth(), this.source.getHeight(), Bitmap.Config.ARGB_8888);
            Bitmap bitmap = this.mask;
            Canvas canvas = new Canvas(createBitmap);
            // Flag 1 is Paint.ANTI_ALIAS_FLAG. The same paint serves both draws, so the mode set
            // below applies only to the mask draw.
            Paint paint = new Paint(1);
            canvas.drawBitmap(this.source, 0.0f, 0.0f, paint);
            // Keeps the source pixels only where the mask is opaque.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            // DST_IN scales each destination pixel by the mask's alpha, e.g. a mask alpha of 128
            // leaves a fully opaque source pixel about half transparent. The mask is drawn at the
            // origin without scaling.
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
            return createBitmap;
        } catch (Exception unused) {
            return null;
        }
    }
}
