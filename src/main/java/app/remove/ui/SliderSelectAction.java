/*
 * Holds a slider and a mask id fixed at construction, so setAfterImage with that id and false can
 * run later as a no-argument callback.
 */
package app.remove.ui;

import ixvelio.app.remove.customview.BeforeAfterImageSlider;

public final class SliderSelectAction extends di.l_2 implements ci.a_2 {
    public final BeforeAfterImageSlider $slider$inlined;
    public final String $maskId$inlined;

    public SliderSelectAction(BeforeAfterImageSlider beforeAfterImageSlider, String str) {
        super(0);
        this.$slider$inlined = beforeAfterImageSlider;
        this.$maskId$inlined = str;
    }

    @Override
    public final Object invoke() {
        this.$slider$inlined.setAfterImage($maskId$inlined, false);
        return qh.l_2.a;
    }
}
