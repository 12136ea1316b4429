/*
 * Builds a key-to-tool map once, when the object is first used; isKnown and fromKey only read it.
 * Each ToolItemInfo pairs a key with its English name and its title and icon resources.
 */
package mapping

import ixvelio.app.remove.R
import model.ToolItemInfo

/** The tools by their remote-config key. */
object ServiceNames {
    /**
     * associateBy keys each tool by its id, and a later entry with the same id would replace an
     * earlier one. For example, fromKey("anime") returns the Anime tool, while fromKey("more")
     * throws, because MORE_ITEM is not in this list.
     */
    private val tools: Map<String, ToolItemInfo> = listOf(
        ToolItemInfo("remove_object", "Remove Object", R.string.tool_remove_object, R.drawable.ic_tool_remove_object),
        ToolItemInfo("enhance_image", "Enhance Image", R.string.tool_enhance_image, R.drawable.ic_tool_enhance_image),
        ToolItemInfo("restyle", "Restyle", R.string.tool_restyle, R.drawable.ic_tool_restyle),
        ToolItemInfo("anime", "Anime", R.string.tool_anime, R.drawable.ic_tool_anime),
        ToolItemInfo("remove_background", "Remove Background", R.string.tool_remove_background, R.drawable.ic_tool_remove_background),
        ToolItemInfo("editor", "Editor", R.string.tool_editor, R.drawable.ic_tool_editor),
        ToolItemInfo("sky_wizard", "Sky Wizard", R.string.tool_sky_wizard, R.drawable.ic_tool_sky_wizard),
        ToolItemInfo("restoration", "Restoration", R.string.tool_restoration, R.drawable.ic_tool_restoration),
        ToolItemInfo("one_touch", "One Touch", R.string.tool_one_touch, R.drawable.ic_tool_one_touch),
        ToolItemInfo("passport_maker", "Passport Maker", R.string.tool_passport_maker, R.drawable.ic_tool_passport_maker)
    ).associateBy { it.id }

    /** Whether the key names a tool of this app. */
    @JvmStatic
    fun isKnown(key: String): Boolean = key in tools

    /** The tool for a key; an unknown key throws (ServiceChecks.isSupported filters first). */
    @JvmStatic
    fun fromKey(key: String): ToolItemInfo =
        tools[key] ?: throw IllegalArgumentException("Unknown service $key")
}
