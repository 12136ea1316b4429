/*
 * Shows a tooltip popup next to an anchor view, choosing its layout from the tooltip type. The
 * show method measures the inflated layout, points its arrow at the anchor's horizontal centre,
 * and places the popup above or below the anchor according to the position argument. The shared
 * shownTooltips set acts as a gate: while it holds any type, show returns at once, so only one
 * tooltip appears until the set is emptied.
 */
package app.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import util.dpToPx
import app.listeners.ActionClickListener3
import ixvelio.app.remove.R

object ToolTipHelper {

    // Tooltip types that have been shown; a new tooltip is shown only while this is empty
    @JvmField
    val shownTooltips = hashSetOf<ToolTipType>()

    enum class ToolTipType {
        BRUSH, LASSO, REMOVAL, ENHANCE_SLIDER, ANIME_REFRESH
    }

    fun show(
        anchor: View,
        type: ToolTipType,
        position: Int,
        onTooltipDismiss: (() -> Unit)?,
    ) {


        // Don't show if any tooltip has already been recorded
        if (shownTooltips.isNotEmpty()) return

        val layoutId = when (type) {
            ToolTipType.BRUSH -> R.layout.tool_tip_brush

            ToolTipType.LASSO -> R.layout.tool_tip_lasso

            ToolTipType.REMOVAL -> R.layout.tool_tip_removal

            ToolTipType.ENHANCE_SLIDER -> R.layout.tooltip_enhance_slider

            ToolTipType.ANIME_REFRESH -> R.layout.tooltip_refresh_anime

        }

        val popupWindow = PopupWindow(anchor.context)
        // The popup is not focusable, so the screen underneath keeps focus.
        popupWindow.isFocusable = false

        val inflater = LayoutInflater.from(anchor.context)

        val customView = inflater.inflate(layoutId, null)


        // UNSPECIFIED specs let the content take its natural size, which rectSize reads before the
        // popup is shown.
        customView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        popupWindow.contentView = customView

        popupWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT

        val location = IntArray(2)

        anchor.getLocationInWindow(location)

        // Measured width and height of the popup content
        val rectSize = Size(
            popupWindow.contentView.measuredWidth,
            popupWindow.contentView.measuredHeight
        )

        val popupBackground = ColorDrawable(Color.TRANSPARENT)

        popupWindow.setBackgroundDrawable(popupBackground)

        val imgArrow = popupWindow.contentView.findViewById<ImageView>(R.id.imgArrow)

        val layoutParams = imgArrow.layoutParams as ConstraintLayout.LayoutParams

        // Centres the arrow on the anchor: the anchor's window x plus half its width, minus
        // dpToPx(28). For example, x=100 and width=80 give 140 minus that offset.
        layoutParams.marginStart =
            location[0] + anchor.width / 2 - imgArrow.context.dpToPx(28)

        imgArrow.layoutParams = layoutParams

        val anchorHeightLocation = anchor.height / 2

        // x value for rect
        val x = location[0] - ((rectSize.width - anchor.width) / 2)

        // y value for rect
        val y =
            if (position == Gravity.TOP) {
                // Above the anchor: its top minus the popup height minus half the anchor height.
                // For example, top 500, popup 120 and anchor 60 give 500-120-30=350.
                location[1] - rectSize.height - anchorHeightLocation
            } else {
                // Below the anchor, the popup starts at the anchor's bottom edge.
                location[1] + anchor.height
            }

        popupWindow.isOutsideTouchable = true

        popupWindow.showAtLocation(
            anchor,
            Gravity.CENTER_HORIZONTAL or Gravity.TOP,
            x,
            y
        )

        // The listener receives the type and the optional callback, so dismissal handling knows
        // which tooltip closed.
        popupWindow.setOnDismissListener(
            PopupDismissListener(type, onTooltipDismiss)
        )

        // Mark as shown
        shownTooltips.add(type)

        // Close button
        popupWindow.contentView.findViewById<View>(R.id.btnClose)
            .setOnClickListener(ActionClickListener3(popupWindow, 4))

    }

}
