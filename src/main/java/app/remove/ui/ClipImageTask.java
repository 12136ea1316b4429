/*
 * Keeps the bounds of a clip (start index, pixel gap, total count) with weak references to an
 * image view and a seek bar, and converts seek values into progress inside those bounds. load runs
 * ClipProgressTask with this task and a path. getCoroutineContext pairs the Main dispatcher with a
 * Job.
 */
package app.remove.ui;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import java.lang.ref.WeakReference;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import ixvelio.app.remove.customview.UnSeekableSeekBar;

public final class ClipImageTask<T> implements kotlinx.coroutines.CoroutineScope {
    public final int startIndex;
    public final int pixelGap;
    public final int totalCount;
    public final ProgressCallback callback;
    public final WeakReference<ImageView> imageRef;
    /**
     * Weak references do not keep the views alive; get() returns null once they are collected, a
     * case toProgress handles.
     */
    public final WeakReference<SeekBar> seekBarRef;

    public ClipImageTask(ImageView view, UnSeekableSeekBar seekBar, int i, int i2, int i3, ProgressCallback progressCallback) {
        this.startIndex = i;
        this.pixelGap = i2;
        this.totalCount = i3;
        this.callback = progressCallback;
        this.imageRef = new WeakReference<>(view);
        this.seekBarRef = new WeakReference<>(seekBar);
        // The three bounds are logged at debug level under the tag LogService when the task is
        // built.
        String message = "Preparing clip image task for image with " + i + " " + i2 + " " + i3;
        di.k_2.f(message, "message");
        timber.log.Timber.Forest forest = timber.log.Timber.Forest;
        forest.tag("LogService");
        forest.d(message, new Object[0]);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        // A new Job is made on every call, so contexts from separate calls do not share
        // cancellation.
        CompletableJob job = kotlinx.coroutines.JobKt.Job(null);
        mainDispatcher.getClass();
        return mainDispatcher.plus(job);
    }

    // Loads the image at path into the view, then clips it to the seek bar's position.
    public final void load(String path) {
        new ClipProgressTask((ClipImageTask<Object>) (ClipImageTask) this, path, null).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    // Maps a value onto the seek bar's scale between the clip bounds
    public final int toProgress(int i) {
        ProgressBar seekBar = (SeekBar) this.seekBarRef.get();
        int max;
        if (seekBar != null) {
            max = seekBar.getMax();
        } else {
            // Without a seek bar, 10000 is used as the scale.
            max = 10000;
        }
        int i15 = 0;
        int start = this.startIndex;
        // A negative start is treated as 0.
        if (start < 0) {
            start = 0;
        }
        int total = this.totalCount;
        // Lower bound: the scale share of (total - start - gap), floored at 0. totalCount must be
        // nonzero, since integer division by zero throws.
        int i10 = (total - start - this.pixelGap) * max / total;
        if (i10 > 0) {
            i15 = i10;
        }
        // Moves from the upper bound (total - start) * max / total down to the lower bound as i
        // goes from 0 to max. Example: max 100, start 0, gap 20 and total 200 give bounds 90 and
        // 100, so i = 50 returns 90 + 0.5 × 10 = 95.
        return i15 + (int) ((float) (max - i) / max * ((total - start) * max / total - i15));
    }

    public interface ProgressCallback {
        void onComplete();

        void onProgress(int i);
    }
}
