/*
 * Plain data with public fields for Java callers. title and icon are resource ids resolved by
 * whatever draws the tile, background falls back to bg_tool_item, and label stays null for tiles
 * without a badge. Equality compares every field, so any tile built with MORE_ITEM's values equals
 * it.
 */
package model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ixvelio.app.remove.R

/**
 * One tool (service) as the home grids, the all-services sheet and the save and share dialogs show
 * it: id is the remote-config key the screens switch on, name the English name analytics logs.
 */
data class ToolItemInfo(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField @StringRes val title: Int,
    @JvmField @DrawableRes val icon: Int,
    @JvmField @DrawableRes val background: Int = R.drawable.bg_tool_item,
    @JvmField val label: String? = null
) {
    /** Whether the tile shows its label badge. */
    fun hasLabel(): Boolean = !label.isNullOrEmpty()

    companion object {
        /** The last home cell when there are more tools than fit: opens all services. */
        @JvmField
        val MORE_ITEM = ToolItemInfo("more", "More", R.string.tool_more, R.drawable.ic_tool_more)
    }
}
