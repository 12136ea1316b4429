/*
 * Sizes the dialog's status bar spacer to the top system inset and sets the content layout's
 * bottom margin to the bottom inset, then returns the insets unconsumed.
 */
package app.dialogs

import android.view.View
import android.view.WindowInsets
import android.widget.LinearLayout

class InsetsListener(val fragment: SaveImageDialogFragment) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsets
    ): WindowInsets {

        val params = fragment.binding.statusBar.layoutParams as LinearLayout.LayoutParams

        // A zero top inset keeps whatever height the spacer already had.
        if (insets.systemWindowInsetTop != 0) {
            params.height = insets.systemWindowInsetTop
        }

        fragment.binding.statusBar.layoutParams = params

        val params2 = fragment.binding.contentLayout.layoutParams as LinearLayout.LayoutParams

        // Unlike the top inset, a zero bottom inset is applied, which clears any earlier margin.
        params2.bottomMargin = insets.systemWindowInsetBottom

        fragment.binding.contentLayout.layoutParams = params2

        return insets
    }
}
