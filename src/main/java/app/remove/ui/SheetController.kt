/*
 * Moves a view along translationY between 0 (shown) and an off-screen offset equal to its height
 * plus its vertical margins, above or below according to callback.fromTop. slideTo animates, while
 * show and dismiss either call it or jump straight to the end state. Every call first cancels the
 * running animation, so the latest request wins.
 */
package app.remove.ui

import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

/**
 * Slides a panel in and out of view: the tools sheet and the message views LazyViewStub inflates.
 * A panel starts hidden unless startShown is set.
 */
class SheetController(
    private val view: View,
    private val callback: Callback,
    startShown: Boolean
) {
    /** Where the panel comes from: the bottom edge, or the top edge for the suggestion message. */
    enum class Callback(val fromTop: Boolean) {
        DEFAULT_MODE(false),
        Suggestion(true),
        MagicFill(false)
    }

    /**
     * INVISIBLE, not GONE, keeps the view laid out, so hiddenOffset can read its height.
     */
    init {
        if (!startShown) {
            view.visibility = View.INVISIBLE
        }
    }

    /** Slides the panel in (visible) or out, then runs endAction with true once the slide has ended. */
    fun slideTo(endAction: ((Boolean) -> Unit)?, visible: Boolean) {
        view.animate().cancel()
        val hiddenOffset = hiddenOffset()
        if (visible) {
            // Only a view that isn't visible is first placed at the hidden offset; a view caught
            // part-way through sliding out slides back from where it is.
            if (view.visibility != View.VISIBLE) {
                view.translationY = hiddenOffset
                view.visibility = View.VISIBLE
            }
            view.animate().translationY(0f)
        } else {
            view.animate().translationY(hiddenOffset)
        }
        view.animate()
            .setInterpolator(INTERPOLATOR)
            .setDuration(DURATION_MS)
            .withEndAction {
                if (!visible) view.visibility = View.INVISIBLE
                // endAction always gets true. When a later call cancels this animation, its end
                // action, and so endAction, never runs.
                endAction?.invoke(true)
            }
            .start()
    }

    /** Shows the panel, sliding it in when animate is set, then runs endAction. */
    fun show(endAction: ((Boolean) -> Unit)?, animate: Boolean) {
        if (animate) {
            slideTo(endAction, true)
        } else {
            view.animate().cancel()
            view.translationY = 0f
            view.visibility = View.VISIBLE
            endAction?.invoke(true)
        }
    }

    /** Hides the panel, at once when immediate is set, else sliding it out, then runs endAction. */
    fun dismiss(endAction: ((Boolean) -> Unit)?, immediate: Boolean) {
        if (!immediate) {
            slideTo(endAction, false)
        } else {
            view.animate().cancel()
            view.translationY = hiddenOffset()
            view.visibility = View.INVISIBLE
            endAction?.invoke(true)
        }
    }

    private fun hiddenOffset(): Float {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams
        // A 200-pixel view with margins 16 and 24 hides at 240, or at −240 from the top; a view
        // not yet measured gives just its margins.
        val distance = (view.height + (params?.topMargin ?: 0) + (params?.bottomMargin ?: 0)).toFloat()
        return if (callback.fromTop) -distance else distance
    }

    companion object {
        @JvmField
        val INTERPOLATOR = DecelerateInterpolator()

        private const val DURATION_MS = 250L
    }
}
