/*
 * Runs as a (View) -> Unit once the root view has a size. It lays the SnackBar's message view
 * across the window's bottom, starts its enter animation and posts its hide runnable on the root
 * view to run after the SnackBar's duration.
 */
package app.remove.ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import ixvelio.app.remove.R

/**
 * Once the window's root view has its size: puts the snack message at the bottom of the screen,
 * fades it in and schedules its dismissal after the SnackBar's duration.
 */
class SnackBarOnMeasured(
    private val snackBar: SnackBar,
    private val activity: FragmentActivity
) : (View) -> Unit {
    override fun invoke(root: View) {
        val margin = activity.resources.getDimensionPixelSize(R.dimen.margin_2)
        // The bottom margin is four times margin_2, which lifts the message further off the bottom
        // edge than from the sides.
        snackBar.snackMessageView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        ).apply { setMargins(margin, margin, margin, margin * 4) }
        snackBar.snackMessageView.startAnimation(snackBar.enterAnimation)
        snackBar.rootView.postDelayed(snackBar.hideRunnable, snackBar.durationMillis)
    }
}
