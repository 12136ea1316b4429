/*
 * Runnable that feeds the seek bar's current progress back through the slider's onProgress, so the
 * slider updates from the bar's position whenever the task runs.
 */
package app.remove.ui;

import ixvelio.app.remove.customview.BeforeAfterImageSlider;

public final class SliderUpdateTask implements Runnable {
    public final BeforeAfterImageSlider slider;

    public SliderUpdateTask(BeforeAfterImageSlider beforeAfterImageSlider) {
        this.slider = beforeAfterImageSlider;
    }

    @Override
    public final void run() {
        int countRemaining = BeforeAfterImageSlider.ZERO;
        BeforeAfterImageSlider this$0 = slider;
        di.k_2.f(this$0, "this$0");
        this$0.onProgress(this$0.binding.seekbar.getProgress());
    }
}
