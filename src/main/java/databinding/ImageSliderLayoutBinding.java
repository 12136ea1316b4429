/*
 * Collects the eleven views of the before/after slider from an already inflated tree. This holder
 * implements no ViewBinding interface, has no inflate method and keeps no root, so callers must
 * inflate or include the layout themselves and pass its root to bind. Every field is non-null once
 * bind returns.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.SnapZoomLayout;
import ixvelio.app.remove.customview.UnSeekableSeekBar;

/**
 * Views of the before/after slider (layout image_slider_layout): the two image layers, their
 * placeholder, the seek bar with its thumb and divider, and the zoom layout around them.
 */
public final class ImageSliderLayoutBinding {
    public final ImageView afterImageViewId;
    public final ImageView afterPlaceholder;
    public final ImageView beforeImageViewId;
    public final FrameLayout flAfter;
    public final FrameLayout flBefore;
    public final Group groupSlider;
    public final UnSeekableSeekBar seekbar;
    public final View seekbarDivider;
    public final View sliderTutorialAnchor;
    public final ImageView viewThumb;
    public final SnapZoomLayout zoomLayout;

    public ImageSliderLayoutBinding(ImageView afterImageViewId, ImageView afterPlaceholder, ImageView beforeImageViewId,
            FrameLayout flAfter, FrameLayout flBefore, Group groupSlider, UnSeekableSeekBar seekbar, View seekbarDivider,
            View sliderTutorialAnchor, ImageView viewThumb, SnapZoomLayout zoomLayout) {
        this.afterImageViewId = afterImageViewId;
        this.afterPlaceholder = afterPlaceholder;
        this.beforeImageViewId = beforeImageViewId;
        this.flAfter = flAfter;
        this.flBefore = flBefore;
        this.groupSlider = groupSlider;
        this.seekbar = seekbar;
        this.seekbarDivider = seekbarDivider;
        this.sliderTutorialAnchor = sliderTutorialAnchor;
        this.viewThumb = viewThumb;
        this.zoomLayout = zoomLayout;
    }

    /**
     * Arguments are evaluated left to right, so the lookups run in the order listed and the first
     * absent id throws before any later one is searched. For example, with flBefore absent, the
     * after image, the placeholder and the before image are found, and then flBefore throws.
     */
    public static ImageSliderLayoutBinding bind(View rootView) {
        return new ImageSliderLayoutBinding(
                require(rootView, R.id.after_image_view_id),
                require(rootView, R.id.after_placeholder),
                require(rootView, R.id.before_image_view_id),
                require(rootView, R.id.flAfter),
                require(rootView, R.id.flBefore),
                require(rootView, R.id.groupSlider),
                require(rootView, R.id.seekbar),
                require(rootView, R.id.seekbarDivider),
                require(rootView, R.id.sliderTutorialAnchor),
                require(rootView, R.id.viewThumb),
                require(rootView, R.id.zoomLayout));
    }

    /**
     * T is inferred from the constructor parameter each call fills, so the view's class is checked
     * only by the cast at that call site. A view of the wrong class under a correct id fails with
     * ClassCastException at that argument.
     */
    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
