@file:JvmName("DpToPxKt")

package util

import android.content.Context
import com.google.android.gms.internal.ads.p00
import kotlin.math.roundToInt

/** dp in pixels on this context's screen, rounded (p00.f). */
fun dpToPx(dp: Int, context: Context): Int = p00.f(dp.toFloat(), context).roundToInt()

/** dp in pixels on this context's screen, rounded. */
fun Context.dpToPx(dp: Int): Int = dpToPx(dp, this)
