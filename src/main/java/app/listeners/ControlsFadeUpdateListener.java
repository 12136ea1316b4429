/*
 * On every animation frame, copies the animated float into the alpha of the controls' background,
 * bottom bar and minimal controls. Views that are null are left out, so partial layouts still
 * animate.
 */
package app.listeners;

import android.animation.ValueAnimator;

public final class ControlsFadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final PlayerControlsView controls;

    public ControlsFadeUpdateListener(PlayerControlsView controls) {
        this.controls = controls;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        PlayerControlsView playerControlsView = this.controls;
        playerControlsView.getClass();
        // Requires a Float-valued animator, such as one made with ValueAnimator.ofFloat; other
        // value types fail this cast.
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
