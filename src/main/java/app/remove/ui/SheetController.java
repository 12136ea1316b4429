package app.remove.ui;

import android.view.View;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Slides a panel in and out of its parent: from the bottom edge, or from the top edge for the
 * suggestion banner. A panel created hidden stays invisible until the first slide in.
 */
public final class SheetController {
    public static final DecelerateInterpolator INTERPOLATOR = new DecelerateInterpolator();
    public static final long DURATION_MS = 250L;

    public final View view;
    public final Callback callback;
    public boolean shown;

    public SheetController(View view, Callback callback, boolean shown) {
        this.view = view;
        this.callback = callback;
        this.shown = shown;
        if (!shown) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Animates the panel to its shown or hidden place; onEnd, when given, gets visible once the
     * slide ends.
     */
    public final void slideTo(final Function1<? super Boolean, Unit> onEnd, final boolean visible) {
        view.animate().cancel();
        float hiddenOffset = callback.hiddenOffset(view);
        if (visible) {
            if (!shown || view.getVisibility() != View.VISIBLE) {
                view.setTranslationY(hiddenOffset);
            }
            view.setVisibility(View.VISIBLE);
        }
        shown = visible;
        view.animate()
                .translationY(visible ? 0f : hiddenOffset)
                .setDuration(DURATION_MS)
                .setInterpolator(INTERPOLATOR)
                .withEndAction(() -> {
                    if (!visible) {
                        view.setVisibility(View.INVISIBLE);
                    }
                    if (onEnd != null) {
                        onEnd.invoke(visible);
                    }
                })
                .start();
    }

    /**
     * Hides the panel, sliding it out unless immediately is set; onEnd runs once it is hidden.
     */
    public final void dismiss(Function1<? super Boolean, Unit> onEnd, boolean immediately) {
        if (!immediately) {
            slideTo(onEnd, false);
            return;
        }
        view.animate().cancel();
        shown = false;
        view.setTranslationY(callback.hiddenOffset(view));
        view.setVisibility(View.INVISIBLE);
        if (onEnd != null) {
            onEnd.invoke(false);
        }
    }

    /**
     * Where a panel slides from: the bottom sheets and the magic fill messages from the bottom
     * edge, the suggestion banner from the top edge.
     */
    public enum Callback {
        DEFAULT_MODE(false),
        Suggestion(true),
        MagicFill(false);

        public final boolean fromTop;

        Callback(boolean fromTop) {
            this.fromTop = fromTop;
        }

        /** The translationY that puts view just outside its parent's edge. */
        public final float hiddenOffset(View view) {
            if (fromTop) {
                return -view.getBottom();
            }
            ViewParent parent = view.getParent();
            int parentHeight = parent instanceof View ? ((View) parent).getHeight() : view.getBottom();
            return Math.max(parentHeight - view.getTop(), view.getHeight());
        }
    }
}
