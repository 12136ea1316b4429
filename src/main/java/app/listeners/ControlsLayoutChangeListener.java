/*
 * After each layout of the player controls, measures the space inside the root's padding and
 * compares it with what the bottom bar, the start and end control groups and the centre controls
 * need. From this it decides whether the controls switch to minimal mode. When the mode flips, it
 * posts a ViewRefreshRunnable of type 0 that reapplies visibility and time-bar state. When the
 * controls stay in full mode but the width changes, it posts a PlaybackRunnable of type 1. Both
 * are posted to the view, so they run later on the UI thread instead of inside this callback.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;

import playback.PlaybackRunnable;

public final class ControlsLayoutChangeListener implements View.OnLayoutChangeListener {

    public final PlayerControlsView controls;

    public ControlsLayoutChangeListener(PlayerControlsView controls) {
        this.controls = controls;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        boolean minimalMode;
        int bottomBarHorizontalPadding;
        int bottomBarHeight;
        int bottomBarVerticalPadding;
        int centerControlsHeight;
        PlayerControlsView controls = this.controls;
        View root = controls.root;
        // Usable space is the root view's size minus its padding on each side.
        int width = root.getWidth() - root.getPaddingLeft() - root.getPaddingRight();
        int height = root.getHeight() - root.getPaddingBottom() - root.getPaddingTop();
        View bottomBar = controls.bottomBar;
        int bottomBarWidth = PlayerControlsView.getWidthWithMargins(bottomBar);
        if (bottomBar == null) {
            bottomBarHorizontalPadding = 0;
        } else {
            bottomBarHorizontalPadding = bottomBar.getPaddingRight() + bottomBar.getPaddingLeft() + 0;
        }
        // The bar's width with margins, minus its left and right padding; with no bar the padding
        // counts as 0.
        int bottomBarContentWidth = bottomBarWidth - bottomBarHorizontalPadding;
        if (bottomBar == null) {
            bottomBarHeight = 0;
        } else {
            int barHeight = bottomBar.getHeight();
            ViewGroup.LayoutParams layoutParams = bottomBar.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                // Margins are added to the measured height only when the layout params carry
                // margins; otherwise the raw height is used.
                bottomBarHeight = marginLayoutParams.topMargin + barHeight + marginLayoutParams.bottomMargin;
            } else {
                bottomBarHeight = barHeight;
            }
        }
        if (bottomBar == null) {
            bottomBarVerticalPadding = 0;
        } else {
            bottomBarVerticalPadding = bottomBar.getPaddingBottom() + bottomBar.getPaddingTop() + 0;
        }
        int bottomBarContentHeight = bottomBarHeight - bottomBarVerticalPadding;
        int startWidth = PlayerControlsView.getWidthWithMargins(controls.startControls);
        int endWidth = PlayerControlsView.getWidthWithMargins(controls.endControls);
        int controlsWidth = startWidth + endWidth;
        // The controls need at least the wider of the bar's content and the start and end groups
        // side by side.
        int minWidth = Math.max(bottomBarContentWidth, controlsWidth);
        View centerControls = controls.centerControls;
        if (centerControls == null) {
            centerControlsHeight = 0;
        } else {
            int controlsHeight = centerControls.getHeight();
            ViewGroup.LayoutParams centerLayoutParams = centerControls.getLayoutParams();
            if (centerLayoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams centerMarginLayoutParams = (ViewGroup.MarginLayoutParams) centerLayoutParams;
                centerControlsHeight = centerMarginLayoutParams.topMargin + controlsHeight + centerMarginLayoutParams.bottomMargin;
            } else {
                centerControlsHeight = controlsHeight;
            }
        }
        // Use the minimal layout when the controls don't fit in the available space.
        if (width > minWidth && height > bottomBarContentHeight + (centerControlsHeight * 2)) {
            // Example: usable area 600×400, bar content 500 wide and 80 tall, start and end groups
            // 150 + 200, centre controls 120 tall. minWidth is 500 and the needed height is 80 +
            // 240 = 320, so full mode results. A height of exactly 320 would give minimal mode,
            // because both checks are strict.
            minimalMode = false;
        } else {
            minimalMode = true;
        }
        // A refresh is posted only when the mode actually changes, so repeated layouts in the same
        // mode post nothing.
        if (controls.isMinimalMode != minimalMode) {
            controls.isMinimalMode = minimalMode;
            v.post(new ViewRefreshRunnable(controls, 0));
        }
        // Compares the old and new width of v, the view that reported the change, not of the root.
        boolean widthChanged = (oldRight - oldLeft != right - left);
        if (!controls.isMinimalMode && widthChanged) {
            v.post(new PlaybackRunnable(controls, 1));
        }
    }
}
