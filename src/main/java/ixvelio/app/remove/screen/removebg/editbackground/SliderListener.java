package ixvelio.app.remove.screen.removebg.editbackground;

import com.google.android.material.slider.Slider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reports the opacity slider to the view model at both ends of a drag: touch start passes the
 * current value with false, and touch stop passes it with true. Values in between are not sent by
 * this listener.
 */
public final class SliderListener implements Slider.OnSliderTouchListener {
    public final EditBackgroundFragment fragment;

    public SliderListener(EditBackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStartTrackingTouch(Slider slider) {
        Slider slider2 = (Slider) slider;
        Intrinsics.checkNotNullParameter(slider2, "slider");

        EditBackgroundFragment fragment = this.fragment;
        int unused = EditBackgroundFragment.DEFAULT_VALUE;
        fragment.getViewModel().setOpacity(slider2.getValue(), false);
    }

    @Override
    public final void onStopTrackingTouch(Slider slider) {
        Slider slider2 = (Slider) slider;
        Intrinsics.checkNotNullParameter(slider2, "slider");

        EditBackgroundFragment fragment = this.fragment;
        int unused = EditBackgroundFragment.DEFAULT_VALUE;
        fragment.getViewModel().setOpacity(slider2.getValue(), true);
    }
}
