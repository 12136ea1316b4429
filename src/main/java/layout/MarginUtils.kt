package layout

import android.view.ViewGroup
import androidx.core.view.MarginLayoutParamsCompat

/** Margin helpers for layout params. */
object MarginUtils {
    /** The start margin (left in a left-to-right layout). */
    @JvmStatic
    fun getMargin(params: ViewGroup.MarginLayoutParams): Int = MarginLayoutParamsCompat.getMarginStart(params)
}
