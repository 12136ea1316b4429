/*
 * A ZoomLayout with only the inflation constructor, so it can be declared in XML; all zoom and pan
 * behaviour comes from ZoomLayout.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.otaliastudios.zoom.ZoomLayout;

/**
 * The zoom layout around the before/after slider's images; the slider sets its zoom range and
 * listens to its engine.
 */
public final class SnapZoomLayout extends ZoomLayout {
    public SnapZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
