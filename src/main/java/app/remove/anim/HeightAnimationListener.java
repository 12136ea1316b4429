/*
 * Runs once, when the height animation ends, and puts the spacer back to the height it had before
 * the animation, so the layout is as it was before onEnd runs.
 */
package app.remove.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;

/**
 * Ends a height animation: gives the spacer back its own height, then runs onEnd.
 */
public final class HeightAnimationListener extends AnimatorListenerAdapter {
    public final Function0<?> onEnd;
    public final View spacer;
    public final int spacerHeight;

    public HeightAnimationListener(Function0<?> onEnd, View spacer, int spacerHeight) {
        this.onEnd = onEnd;
        this.spacer = spacer;
        this.spacerHeight = spacerHeight;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The params object is changed and then set again, because setLayoutParams is what makes
        // the view lay itself out with the new height.
        ViewGroup.LayoutParams params = spacer.getLayoutParams();
        params.height = spacerHeight;
        spacer.setLayoutParams(params);
        // onEnd runs after the spacer is restored, so whatever it does sees the final layout.
        onEnd.invoke();
    }
}
