@file:JvmName("SystemBarColors")

package ui

import android.app.Activity
import androidx.annotation.ColorRes
import utils.setStatusBarColor as tint

/** Java callers' name for utils.setStatusBarColor. */
fun setStatusBarColor(activity: Activity, @ColorRes colorRes: Int, isDark: Boolean) =
    activity.tint(colorRes, isDark)
