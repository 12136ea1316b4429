/*
 * Each constant carries an analytics id, a title string resource and an icon drawable, all fixed
 * at construction.
 */
package ixvelio.app.remove.screen.photoeditor.navigation;

import ixvelio.app.remove.R;

/**
 * The editor's tools, in the order of the bottom navigation. ToolSelectionAction branches on the
 * ordinal (3 stickers, 4 text), so keep this order.
 */
public enum EditorTool {
    FILTER("filter", R.string.editor_tool_title_filter, R.drawable.ic_editor_tool_filter),
    CROP("crop", R.string.editor_tool_title_crop, R.drawable.ic_editor_tool_crop),
    ADJUST("adjust", R.string.editor_tool_title_adjust, R.drawable.ic_editor_tool_adjust),
    STICKERS("stickers", R.string.editor_tool_title_stickers, R.drawable.ic_editor_tool_stickers),
    /**
     * Add new tools after TEXT. Inserting one earlier would shift STICKERS off ordinal 3 and TEXT
     * off ordinal 4.
     */
    TEXT("text", R.string.editor_tool_title_text, R.drawable.ic_editor_tool_text);

    /** STICKERS, as the tool state handler names it. */
    public static final EditorTool STICKER = STICKERS;

    /** Sent with the tool-click analytics event. */
    public final String id;
    public final int titleRes;
    public final int iconRes;

    EditorTool(String id, int titleRes, int iconRes) {
        this.id = id;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }
}
