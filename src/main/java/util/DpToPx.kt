@file:JvmName("DpToPxKt")

package util

import android.content.Context
import kotlin.math.roundToInt

/** dp in pixels on this context's screen, rounded. */
fun dpToPx(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density).roundToInt()
