/*
 * Zero-argument callback that sets the slider's zoom layout to zoom level 4, passing false as
 * zoomTo's animate flag so the change is applied without animation.
 */
package app.remove.ui;

import ixvelio.app.remove.customview.BeforeAfterImageSlider;

public final class SliderZoomAction extends di.l_2 implements ci.a_2 {
    public final BeforeAfterImageSlider $slider$inlined;

    public SliderZoomAction(BeforeAfterImageSlider beforeAfterImageSlider) {
        super(0);
        this.$slider$inlined = beforeAfterImageSlider;
    }

    @Override
    public final Object invoke() {
        this.$slider$inlined.binding.zoomLayout.getEngine().zoomTo(4.0F, false);
        return qh.l_2.a;
    }
}
