/*
 * A GPUImage preview that can hold no filter. setFilter records the caller's filter, which may be
 * null, and gives GPUImage a pass-through filter in its place. applyFilter uses the recorded
 * filter to decide whether to render at all, and setImage accepts null to clear the picture.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * The editor's live filter preview (GPUImage, drawn with OpenGL). It allows "no filter": a null
 * filter is kept as null and drawn with GPUImage's pass-through filter, and a null image clears
 * the view.
 */
public final class SnapGPUImageView extends GPUImageView {
    private GPUImageFilter filter;

    public SnapGPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public GPUImageFilter getFilter() {
        // Returns the filter as it was set, so null means no filter, not the pass-through one that
        // GPUImage holds.
        return this.filter;
    }

    @Override
    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
        super.setFilter(filter != null ? filter : new GPUImageFilter());
    }

    @Override
    public void setImage(Bitmap bitmap) {
        if (bitmap == null) {
            getGPUImage().deleteImage();
            requestRender();
            return;
        }
        super.setImage(bitmap);
    }

    /**
     * The full-size result of the current filter on base, rendered off screen; base itself when
     * there is no filter.
     */
    public Bitmap applyFilter(Bitmap base) {
        if (this.filter == null) {
            return base;
        }
        return getGPUImage().getBitmapWithFilterApplied(base);
    }
}
