/*
 * Shows a floating magnifier card over other content. The minimap_view layout is inflated into
 * this view, and its card and MagnifierView are bound. Each updateMagnifier call makes the view
 * visible and places the card at the end or start side, depending on whether the focus point falls
 * in the card's top-left area. It then passes the source view and focus values to the magnifier
 * for a redraw.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import databinding.MinimapViewBinding
import ixvelio.app.remove.R
import c0.m_2

class MiniMapImageView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
	val binding: MinimapViewBinding

	init {
		LayoutInflater.from(context).inflate(R.layout.minimap_view, this)
		val magnifierCardView = m_2.c(R.id.magnifierCardView, this) as CardView?
			?: throw NullPointerException(
				"Missing required view with ID: " + resources.getResourceName(R.id.magnifierCardView)
			)
		val magnifierView = m_2.c(R.id.magnifierView, this) as MagnifierView?
			?: throw NullPointerException(
				"Missing required view with ID: " + resources.getResourceName(R.id.magnifierView)
			)
		binding = MinimapViewBinding(
			this,
			magnifierView,
			magnifierCardView
		)
	}

	/**
	 * Recomputed on each read from the card's current size plus the minimap_offset dimension,
	 * anchored at this view's top-left corner.
	 */
	private val leftPositionRect: RectF
		get() {
			val offset = resources.getDimensionPixelOffset(R.dimen.minimap_offset)
			val rectF = RectF()
			rectF.left = 0f
			rectF.top = 0f
			rectF.right = binding.magnifierCardView.width + offset.toFloat()
			rectF.bottom = binding.magnifierCardView.height + offset.toFloat()
			return rectF
		}

	fun updateMagnifier(view: View, focusX: Float, focusY: Float, radius: Float, magnifying: Boolean) {
		visibility = VISIBLE
		// A focus point in that area would sit under the card, so the card moves to the end side.
		// For example, a 300 px card with a 16 px offset gives 0 to 316, and focus (200, 100)
		// sends the card to END.
		if (leftPositionRect.contains(focusX, focusY)) {
			binding.apply {
				magnifierCardView.apply {
					layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
						gravity = Gravity.END
					}
				}
			}
		} else {
			binding.apply {
				magnifierCardView.apply {
					layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
						gravity = Gravity.START
					}
				}
			}
		}
		// The magnifier receives the source view and focus values and is invalidated so it redraws
		// with them.
		binding.magnifierView.apply {
			sourceView = view
			this.focusX = focusX
			this.focusY = focusY
			this.radius = radius
			this.magnifying = magnifying
			invalidate()
		}
	}
}
