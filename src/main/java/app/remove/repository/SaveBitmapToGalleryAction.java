/*
 * Coroutine body that lays an edited bitmap over the stored original and saves the result as a
 * JPEG in the gallery. invokeSuspend reads the original's bounds to choose an output size, builds
 * a mask from the bitmaps at the given paths, and keeps the edited bitmap only where the mask
 * covers it. The original is drawn behind what is left, and the result goes to
 * BitmapHandler.saveBitmap. It returns the SaveResult, or null when the original, the bitmap or
 * its copy is missing or when saving throws.
 */
package app.remove.repository;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import app.remove.editor.ImageQuality;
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

import java.util.List;
import di.k_2;
import e.b_2;
import km.a_2;

@DebugMetadata(c = "ixvelio.app.remove.repository.RemoveObjectRepository$saveBitmapToGallery$2", f = "RemoveObjectRepository.kt", l = {}, m = "invokeSuspend")
public final class SaveBitmapToGalleryAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    public final RemoveObjectRepository repository;
    public final Bitmap bitmap;
    public final List<String> paths;
    public final ImageQuality quality;

    public SaveBitmapToGalleryAction(RemoveObjectRepository removeObjectRepository, Bitmap bitmap, List<String> list, ImageQuality imageQuality, Continuation<? super SaveBitmapToGalleryAction> continuation) {
        super(2, (Continuation) continuation);
        this.repository = removeObjectRepository;
        this.bitmap = bitmap;
        this.paths = list;
        this.quality = imageQuality;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveBitmapToGalleryAction(this.repository, this.bitmap, this.paths, this.quality, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope object, Continuation<? super Object> object2) {
        return ((SaveBitmapToGalleryAction) (Object) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        b_2.v(object);
        List<String> list = this.paths;
        RemoveObjectRepository removeObjectRepository = this.repository;
        removeObjectRepository.getClass();
        ImageQuality imageQuality = this.quality;
        // Only HIGH quality caps the size at its maxSize; every other quality leaves it unbounded
        // at Integer.MAX_VALUE.
        int maxSize = imageQuality == ImageQuality.HIGH ? imageQuality.maxSize : Integer.MAX_VALUE;
        BitmapHandler bitmapHandler = removeObjectRepository.bitmapHandler;
        bitmapHandler.getClass();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds fills outWidth and outHeight without decoding pixels, so the size is
        // known cheaply.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(BitmapHandler.imagePath(), options);
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        float ratio = (float) outWidth / outHeight;
        int width;
        int height;
        // The longer side is clamped and the other is scaled by the aspect ratio. Example: 4000 by
        // 3000 with maxSize 2048 gives ratio 1.333, width 2048 and height 1536; a square image
        // takes the else branch.
        if (ratio > 1.0f) {
            width = Math.min(outWidth, maxSize);
            height = (int) (width / ratio);
        } else {
            height = Math.min(outHeight, maxSize);
            width = (int) (height * ratio);
        }
        Bitmap original = BitmapHandler.scaleImage(BitmapHandler.readImage(BitmapHandler.imagePath()), maxSize);
        Context context = removeObjectRepository.context;
        Bitmap source;
        Bitmap copy;
        Bitmap composed;
        // A mutable ARGB_8888 copy is scaled, so the canvas below draws on the composed bitmap
        // rather than on this.bitmap.
        if (original != null && (source = this.bitmap) != null && (copy = source.copy(Bitmap.Config.ARGB_8888, true)) != null) {
            composed = Bitmap.createScaledBitmap(copy, width, height, true);
            k_2.e(composed, "createScaledBitmap(this, width, height, filter)");
            Canvas canvas = new Canvas(composed);
            Paint paint = new Paint();
            // DST_IN keeps composed pixels only where the mask is opaque, weighted by the mask's
            // alpha.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            Bitmap mask;
            try {
                mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas maskCanvas = new Canvas(mask);
                // Every layer is scaled to the output size and drawn in turn, so the mask is the
                // union of all layers; Paint flag 1 turns on anti-aliasing.
                Paint maskPaint = new Paint(1);
                for (String path : list) {
                    Bitmap layer = bitmapHandler.loadBitmap(path);
                    layer = Bitmap.createScaledBitmap(layer, width, height, true);
                    k_2.e(layer, "createScaledBitmap(this, width, height, filter)");
                    maskCanvas.drawBitmap(layer, 0.0f, 0.0f, maskPaint);
                }
            } catch (Exception exception) {
                a_2.a.g(exception);
                mask = null;
            }
            if (mask != null) {
                canvas.drawBitmap(mask, 0.0f, 0.0f, paint);
            }
            // DST_OVER draws the original only beneath transparent or partly transparent pixels,
            // so it shows through wherever the mask removed the edit.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
            canvas.drawBitmap(original, 0.0f, 0.0f, paint);
        } else {
            composed = null;
        }
        if (composed == null) {
            return null;
        }
        SaveResult saveResult;
        try {
            String appName = context.getString(com.karumi.dexter.R.string.app_name);
            k_2.e(appName, "context.getString(R.string.app_name)");
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
            bitmapHandler.getClass();
            saveResult = BitmapHandler.saveBitmap(composed, appName, compressFormat, false);
        } catch (Exception exception) {
            a_2.a.g(exception);
            saveResult = null;
        }
        return saveResult;
    }
}
