/*
 * Applies each frame value of a ValueAnimator as the alpha of the player controls' background,
 * bottom bar and minimal controls, fading them together. Any of the three that is null is skipped.
 */
package app.listeners;

import android.animation.ValueAnimator;

public final class ControlsAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final PlayerControlsView controls;

    public ControlsAlphaUpdateListener(PlayerControlsView controls) {
        this.controls = controls;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        PlayerControlsView playerControlsView = this.controls;
        playerControlsView.getClass();
        // The animator must produce Float values; any other value type makes this cast throw
        // ClassCastException.
        float floatValue = ((Float) animator.getAnimatedValue()).floatValue();
        if (playerControlsView.background != null) {
            playerControlsView.background.setAlpha(floatValue);
        }
        if (playerControlsView.bottomBar != null) {
            playerControlsView.bottomBar.setAlpha(floatValue);
        }
        if (playerControlsView.minimalControls != null) {
            playerControlsView.minimalControls.setAlpha(floatValue);
        }
    }
}
