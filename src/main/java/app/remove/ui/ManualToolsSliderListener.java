/*
 * Forwards every slider value change to the manual tools view's brush-size callback, always
 * flagged true and truncated to an int, whether or not the user made the change.
 */
package app.remove.ui;

import com.google.android.material.slider.Slider;

import kotlin.jvm.functions.Function2;
import ixvelio.app.remove.customview.ManualToolsView;

public final class ManualToolsSliderListener implements Slider.OnChangeListener {
    public final ManualToolsView view;

    public ManualToolsSliderListener(ManualToolsView manualToolsView) {
        this.view = manualToolsView;
    }

    @Override
    public final void onValueChange(Slider slider, float f, boolean z10) {
        Function2 onBrushSizeChanged = this.view.onBrushSizeChanged;
        // Skipped when no callback is set.
        if (onBrushSizeChanged != null) {
            onBrushSizeChanged.invoke(Boolean.TRUE, (int) f);
        }
    }
}
