/*
 * Passes each frame value of a Float-valued animator to applyOffset on the player controls view.
 */
package app.listeners;

import android.animation.ValueAnimator;

public final class ControlsOffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final PlayerControlsView controls;

    public ControlsOffsetUpdateListener(PlayerControlsView controls) {
        this.controls = controls;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        PlayerControlsView controls = this.controls;
        controls.applyOffset(((Float) animator.getAnimatedValue()));
    }
}
