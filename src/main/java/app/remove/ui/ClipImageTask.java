package app.remove.ui;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import java.lang.ref.WeakReference;

import kotlinx.coroutines.q1_2;
import kotlinx.coroutines.s0_2;
import kotlinx.coroutines.w1_2;

import ixvelio.app.remove.customview.UnSeekableSeekBar;

/**
 * Views are held by weak references, so the task does not keep them alive. Once the seek bar is
 * collected, toProgress uses a 10000 scale.
 */
public final class ClipImageTask<T> implements kotlinx.coroutines.g0_2 {
    public final int startIndex;
    public final int pixelGap;
    public final int totalCount;
    public final ProgressCallback callback;
    public final WeakReference<ImageView> imageRef;
    public final WeakReference<SeekBar> seekBarRef;

    public ClipImageTask(ImageView view, UnSeekableSeekBar seekBar, int i, int i2, int i3, ProgressCallback progressCallback) {
        this.startIndex = i;
        this.pixelGap = i2;
        this.totalCount = i3;
        this.callback = progressCallback;
        this.imageRef = new WeakReference<>(view);
        this.seekBarRef = new WeakReference<>(seekBar);
        String message = "Preparing clip image task for image with " + i + " " + i2 + " " + i3;
        di.k_2.f(message, "message");
        km.a_2.a_3 forest = km.a_2.a;
        forest.j("LogService");
        forest.a(message);
    }

    @Override
    public final uh.f_2 N() {
        kotlinx.coroutines.scheduling.c_2 defaultDispatcher = s0_2.a;
        w1_2 mainDispatcher = kotlinx.coroutines.internal.n.a;
        q1_2 job = y9.b_2.b();
        mainDispatcher.getClass();
        return uh.f_2.a_2.a(mainDispatcher, job);
    }

    // Maps a value onto the seek bar's scale between the clip bounds
    public final int toProgress(int i) {
        ProgressBar seekBar = (SeekBar) this.seekBarRef.get();
        int max;
        if (seekBar != null) {
            max = seekBar.getMax();
        } else {
            max = 10000;
        }
        int i15 = 0;
        int start = this.startIndex;
        // A negative start is clamped to 0.
        if (start < 0) {
            start = 0;
        }
        int total = this.totalCount;
        // totalCount must be nonzero. For example, max 100, total 1000, start 200, gap 100 gives a
        // lower bound of 700*100/1000 = 70; a negative result is clamped to 0.
        int i10 = (total - start - this.pixelGap) * max / total;
        if (i10 > 0) {
            i15 = i10;
        }
        // The result runs from (total-start)*max/total down to the lower bound as i goes from 0 to
        // max. In the example that is 80 at i=0 and 70 at i=100, with integer truncation.
        return i15 + (int) ((float) (max - i) / max * ((total - start) * max / total - i15));
    }

    public interface ProgressCallback {
        void onComplete();

        void onProgress(int i);
    }
}
