package app.remove.ui

import android.animation.ValueAnimator
import ixvelio.app.remove.customview.ProgressView

class ProgressViewUpdateListener(
    private val progressView: ProgressView
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // This cast requires an animator that produces Float values.
        progressView.progressFraction = valueAnimator.animatedValue as Float
        // Move the indicator across the free width of the view
        val indicatorWidth = progressView.indicatorWidthPercent.toFloat() * progressView.width / 100f
        val left = (progressView.width - indicatorWidth) * progressView.progressFraction
        progressView.indicatorRect.set(left, 0f, indicatorWidth + left, progressView.height.toFloat())
        progressView.invalidate()
    }
}
