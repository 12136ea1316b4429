/*
 * Resolves the colour resource with the activity as context, paints the window's status bar with
 * it, then sets icon contrast in a separate step. The two choices are independent, so they can
 * disagree.
 */
@file:JvmName("SystemBarColors")

package ui

import android.app.Activity
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Tints the status bar with a colour resource. lightStatusBar asks for dark icons, for a light
 * colour behind them.
 */
fun Activity.setStatusBarColor(@ColorRes colorRes: Int, lightStatusBar: Boolean) {
    window.statusBarColor = ContextCompat.getColor(this, colorRes)
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = lightStatusBar
}
