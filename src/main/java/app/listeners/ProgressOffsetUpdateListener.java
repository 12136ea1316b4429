/*
 * Forwards every frame value of a Float-valued animator to the controls view's applyOffset.
 */
package app.listeners;

import android.animation.ValueAnimator;

public final class ProgressOffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final PlayerControlsView controls;

    public ProgressOffsetUpdateListener(PlayerControlsView controls) {
        this.controls = controls;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        PlayerControlsView controls = this.controls;
        controls.applyOffset(((Float) animator.getAnimatedValue()));
    }
}
