/*
 * Runs on every animation frame and sets two heights from one animated value: the view takes the
 * value and the spacer takes the rest of totalHeight.
 */
package app.remove.anim;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Drives a height animation of view: each frame gives view the animated height and the spacer
 * whatever is left of totalHeight, so the two together keep their combined height and the
 * content above them does not jump.
 */
public final class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int startHeight;
    public final int totalHeight;
    public final View view;
    public final View spacer;

    public HeightUpdateListener(int startHeight, int totalHeight, View view, View spacer) {
        this.startHeight = startHeight;
        this.totalHeight = totalHeight;
        this.view = view;
        this.spacer = spacer;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an Integer, so the animator has to animate int values; float values would
        // throw ClassCastException here.
        int height = (Integer) animation.getAnimatedValue();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
        ViewGroup.LayoutParams spacerParams = spacer.getLayoutParams();
        // Example: with totalHeight 600 and an animated height of 450, the spacer gets 150. If the
        // view grows past the total, to 700 say, the spacer is clamped to 0 rather than a negative
        // height.
        spacerParams.height = Math.max(0, totalHeight - height);
        spacer.setLayoutParams(spacerParams);
    }
}
