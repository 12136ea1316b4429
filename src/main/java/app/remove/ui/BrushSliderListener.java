/*
 * Reports brush-size drags from a Material slider to the manual tools view's size callback, with
 * true when a touch begins and false when it ends. Each report carries the slider value truncated
 * to an int, so 12.7 is sent as 12.
 */
package app.remove.ui;

import com.google.android.material.slider.Slider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ixvelio.app.remove.customview.ManualToolsView;

public final class BrushSliderListener implements Slider.OnSliderTouchListener {
    public final ManualToolsView view;

    public BrushSliderListener(ManualToolsView manualToolsView) {
        this.view = manualToolsView;
    }

    @Override
    public final void onStartTrackingTouch(Slider slider) {
        Function2<Boolean, Integer, Unit> function2 = this.view.getOnBrushSizeChanged();
        if (function2 != null) {
            // Nothing is sent when no callback is set, here and on touch end.
            function2.invoke(Boolean.TRUE, Integer.valueOf((int) slider.getValue()));
        }
    }

    @Override
    public final void onStopTrackingTouch(Slider slider) {
        Function2<Boolean, Integer, Unit> function2 = this.view.getOnBrushSizeChanged();
        if (function2 != null) {
            function2.invoke(Boolean.FALSE, Integer.valueOf((int) slider.getValue()));
        }
    }
}
