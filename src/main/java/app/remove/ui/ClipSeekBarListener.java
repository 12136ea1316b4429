/*
 * Keeps the host's image view clipped to the seek bar while it moves, using the same
 * width-times-remaining-progress rule as ClipProgressTask. Each raw position is also reported to
 * the host's progress callback; touch start and stop need no handling.
 */
package app.remove.ui;

import android.graphics.Rect;
import android.widget.ImageView;
import android.widget.SeekBar;

public final class ClipSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ClipImageTask<Object> host;

    public ClipSeekBarListener(ClipImageTask<Object> clipImageTask) {
        this.host = clipImageTask;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i10, boolean z10) {
        ImageView clippedView;
        ClipImageTask<Object> clipImageTask = this.host;
        // Programmatic changes are handled like user drags, since the fromUser flag is never read.
        int progress = clipImageTask.toProgress(i10);
        Rect rect = new Rect();
        ImageView imageView = (ImageView) clipImageTask.imageRef.get();
        if (imageView != null) {
            imageView.getDrawingRect(rect);
        }
        Rect rect2 = new Rect(rect);
        // For width 800 and progress 10000, left is 0 and the whole view shows. At progress 0,
        // left equals the width and nothing shows.
        rect2.left = (rect.width() * (10000 - progress)) / 10000;
        clippedView = (ImageView) clipImageTask.imageRef.get();
        if (clippedView != null) {
            clippedView.setClipBounds(rect2);
        }
        ClipImageTask.ProgressCallback callback = clipImageTask.callback;
        if (callback != null) {
            // The callback gets the seek bar's own value, not the converted progress used for the
            // clip.
            callback.onProgress(i10);
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
