/*
 * Coroutine body that shows the image file at path in the host task's image view through Coil,
 * clips the view to the host seek bar's current progress and tells the host's callback it has
 * finished. It then hands later seek bar changes to ClipSeekBarListener. create builds a fresh
 * instance over the same host and path, and invoke runs it at once. The body has no suspension
 * points and finishes in one pass.
 */
package app.remove.ui;

import android.graphics.Rect;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.io.File;

import coil.ImageLoader;
import coil.request.ImageRequest;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "ixvelio.app.remove.customview.ClipDrawableProcessorTask$execute$1", f = "ClipDrawableProcessorTask.kt", l = {}, m = "invokeSuspend")
public final class ClipProgressTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ClipImageTask<Object> host;
    public final String path;

    public ClipProgressTask(ClipImageTask<Object> clipImageTask, String str, Continuation<? super ClipProgressTask> continuation) {
        super(2, (Continuation) continuation);
        this.host = clipImageTask;
        this.path = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start of the coroutine gets its own instance sharing the host and path.
        return (Continuation<Unit>) (Continuation) new ClipProgressTask(this.host, this.path, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ClipProgressTask) (Object) create(obj, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int progress;
        ImageView clippedView;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        ClipImageTask<Object> clipImageTask = this.host;
        ImageView imageView = (ImageView) clipImageTask.imageRef.get();
        if (imageView != null) {
            File file = new File(this.path);
            ImageLoader loader = coil.Coil.imageLoader(imageView.getContext());
            ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(imageView.getContext());
            imageRequestBuilder.data(file);
            imageRequestBuilder.target(imageView);
            ImageRequest request = imageRequestBuilder.build();
            // Enqueue returns before the image loads, so the clip below comes from the view's
            // current bounds.
            loader.enqueue(request);
        }
        ClipImageTask<Object> clipImageTask2 = this.host;
        SeekBar seekBar = (SeekBar) clipImageTask2.seekBarRef.get();
        // A missing seek bar falls back to a raw value of 5000 before conversion.
        progress = clipImageTask2.toProgress(seekBar != null ? seekBar.getProgress() : 5000);
        Rect rect = new Rect();
        clippedView = (ImageView) clipImageTask.imageRef.get();
        if (clippedView != null) {
            clippedView.getDrawingRect(rect);
        }
        // Only the part right of the progress position stays visible (progress runs from 0 to 10000).
        Rect rect2 = new Rect(rect);
        // With a width of 1000 and progress 2500, left becomes 1000 * 7500 / 10000 = 750, leaving
        // the right 250 pixels visible. A missing view leaves the rect empty, so left is 0.
        rect2.left = (rect.width() * (10000 - progress)) / 10000;
        ImageView imageView2 = (ImageView) clipImageTask2.imageRef.get();
        if (imageView2 != null) {
            imageView2.setClipBounds(rect2);
        }
        ClipImageTask.ProgressCallback callback = clipImageTask2.callback;
        if (callback != null) {
            // onComplete runs before the seek bar listener is attached, so no progress events have
            // been reported yet.
            callback.onComplete();
        }
        SeekBar seekBar2 = (SeekBar) clipImageTask2.seekBarRef.get();
        if (seekBar2 != null) {
            // Attached last, so only seek bar changes after this setup reach ClipSeekBarListener.
            seekBar2.setOnSeekBarChangeListener(new ClipSeekBarListener(clipImageTask2));
        }
        return Unit.INSTANCE;
    }
}
