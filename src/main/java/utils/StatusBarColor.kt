package utils

import android.app.Activity
import androidx.annotation.ColorRes
import ui.setStatusBarColor as tintStatusBar

/** ui.SystemBarColors' status bar tint, for Kotlin callers: isDark asks for dark icons. */
fun Activity.setStatusBarColor(@ColorRes colorRes: Int, isDark: Boolean) = tintStatusBar(colorRes, isDark)
