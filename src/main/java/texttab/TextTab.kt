/*
 * Text menu tabs as data: presets, a title string resource and an id string. Recent is a single
 * object, so every reference to it is the same instance.
 */
package texttab

import androidx.annotation.StringRes
import ixvelio.app.remove.R
import editor.TextStyleBuilder

/**
 * One tab of the text menu: its presets, its title and an id. Recent is the first tab; it starts
 * empty and the menu fills it with the presets the user picks.
 */
open class TextTab(
    @JvmField val items: List<TextStyleBuilder>,
    @JvmField @StringRes val titleRes: Int,
    @JvmField val id: String,
) {
    object Recent : TextTab(emptyList(), R.string.editor_tool_text_tab_title_recent, "Recent")
}
