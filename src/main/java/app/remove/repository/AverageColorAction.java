/*
 * Coroutine body that computes the average RGB colour of a bitmap by sampling its pixels at a
 * fixed stride. create copies the bitmap and step into a fresh instance for a new continuation,
 * and invoke builds that instance and runs invokeSuspend at once. invokeSuspend does all the work
 * in one pass with no suspension point. It returns the packed colour boxed as an Integer; alpha is
 * not averaged, and Color.rgb makes the result opaque.
 */
package app.remove.repository;

import android.graphics.Bitmap;
import android.graphics.Color;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import e.b_2;

@DebugMetadata(c = "ixvelio.app.remove.repository.BitmapRepository$calculateAverageColor$2", f = "BitmapRepository.kt", l = {}, m = "invokeSuspend")
public final class AverageColorAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    public final Bitmap bitmap;
    // Stride between sampled pixel indices; it must be positive for the loop to advance.
    public final int sampleStep;

    public AverageColorAction(Bitmap bitmap, int n, Continuation<? super AverageColorAction> continuation) {
        super(2, (Continuation) continuation);
        this.bitmap = bitmap;
        this.sampleStep = n;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AverageColorAction(this.bitmap, this.sampleStep, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope object, Continuation<? super Object> object2) {
        return ((AverageColorAction) (Object) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        b_2.v(object);
        Bitmap source = this.bitmap;
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        int index = 0;
        // Copying to ARGB_8888 gives getPixels a known pixel format whatever the source config is;
        // only the copy is recycled afterwards, and the source bitmap is left alone.
        Bitmap copy = source.copy(config, false);
        int height = copy.getHeight();
        int width = copy.getWidth();
        int pixelCount = width * height;
        int[] pixels = new int[pixelCount];
        // The row stride equals the width, so pixels holds the image row by row, and a stride that
        // does not divide the width makes the samples shift column from row to row.
        copy.getPixels(pixels, 0, width, 0, 0, width, height);
        long red = 0;
        int count = 0;
        long green = 0;
        long blue = 0;
        // Only every sampleStep-th pixel is taken into the average.
        for (; index < pixelCount; index += this.sampleStep) {
            int pixel = pixels[index];
            red += Color.red(pixel);
            green += Color.green(pixel);
            blue += Color.blue(pixel);
            count++;
        }
        copy.recycle();
        // Example: step 4 over 100 pixels averages 25 samples. An empty bitmap leaves count 0 and
        // the division throws. The sums are kept as longs.
        int rgb = Color.rgb((int) (red / count), (int) (green / count), (int) (blue / count));
        return new Integer(rgb);
    }
}
