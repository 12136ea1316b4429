/*
 * Wraps a ViewStub as a Kotlin Lazy value. The stub is inflated on the first getValue or
 * setVisible(true), and the initializer turns the inflated view into the value. With animate on,
 * inflation also builds a SheetController for the view, and showing or hiding goes through
 * slideTo, delayed until the view has been laid out; otherwise visibility is set directly.
 */
package app.remove.ui;

import android.view.View;
import android.view.ViewStub;
import android.view.animation.DecelerateInterpolator;

import androidx.core.view.ViewCompat;

// Inflates the stub on first use and shows or hides it, sliding it when animation is on
public final class LazyViewStub<VB> implements kotlin.Lazy<VB> {
    /**
     * Set to true by the constructor, so a SheetController is created at inflation.
     */
    public final boolean animate;
    public final SheetController.Callback callback;
    public View inflatedView;
    public SheetController viewController;
    public final kotlin.jvm.functions.Function1<? super View, ? extends VB> initializer;
    public VB value;
    public final ViewStub viewStub;

    public LazyViewStub(ViewStub viewStub, kotlin.jvm.functions.Function1<? super View, ? extends VB> function1, SheetController.Callback callback) {
        this.viewStub = viewStub;
        this.initializer = function1;
        this.callback = callback;
        this.animate = true;
    }

    /**
     * ViewStub.inflate works only once, so callers reach here only while value is null. The
     * initializer must return non-null, or the next access inflates again and the stub throws.
     */
    public final VB inflate() {
        View view = this.viewStub.inflate();
        this.inflatedView = view;
        if (this.animate) {
            DecelerateInterpolator interpolator = SheetController.INTERPOLATOR;
            di.k_2.e(view, "inflatedView");
            // The controller wraps the inflated view, not the stub, and receives the callback.
            this.viewController = new SheetController(view, this.callback, false);
        }
        return this.initializer.invoke(view);
    }

    public final void setVisible(final boolean visible) {
        // Hiding before the first show does not inflate; with no inflated view, nothing happens.
        if (visible && this.value == null) {
            this.value = inflate();
        }
        if (animate) {
            final View view = this.inflatedView;
            if (view != null) {
                // Slides at once only when the view is laid out with no layout pending. Otherwise
                // its sizes may be stale, so the slide waits for the next layout change.
                if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested()) {
                    SheetController controller = this.viewController;
                    if (controller != null) {
                        DecelerateInterpolator interpolator = SheetController.INTERPOLATOR;
                        controller.slideTo(null, visible);
                    }
                } else {
                    View.OnLayoutChangeListener listener = new View.OnLayoutChangeListener() {
                        @Override
                        public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
                            di.k_2.f(view, "view");
                            // Removing the listener first makes it one-shot. visible is captured
                            // per call, so each deferred call adds its own listener.
                            view.removeOnLayoutChangeListener(this);
                            SheetController controller = LazyViewStub.this.viewController;
                            if (controller != null) {
                                DecelerateInterpolator interpolator = SheetController.INTERPOLATOR;
                                controller.slideTo(null, visible);
                            }
                        }
                    };
                    view.addOnLayoutChangeListener(listener);
                }
            }
        } else {
            View view2 = this.inflatedView;
            if (view2 != null) {
                // 0 is View.VISIBLE and 8 is View.GONE.
                int visibility = visible ? 0 : 8;
                view2.setVisibility(visibility);
            }
        }
    }

    @Override
    public final boolean isInitialized() {
        // True once a value has been created by inflation.
        return this.value != null;
    }

    @Override
    public final VB getValue() {
        VB valueLazy = this.value;
        if (valueLazy == null) {
            // Takes the same inflate path as setVisible(true) but leaves visibility alone.
            valueLazy = inflate();
            this.value = valueLazy;
        }
        return valueLazy;
    }
}
