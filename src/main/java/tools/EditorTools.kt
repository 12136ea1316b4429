@file:JvmName("EditorTools")

package tools

import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool

/** Crop works on its own crop view and replaces the toolbar and bottom navigation while open. */
fun EditorTool.isCropTool(): Boolean = this == EditorTool.CROP

/**
 * Stickers and text draw graphics over the image in the graphic view, which keeps them while the
 * user moves between these two tools.
 */
fun EditorTool.isGraphicTool(): Boolean = this == EditorTool.STICKERS || this == EditorTool.TEXT

/** The graphic container is fitted to the image's aspect ratio only where graphics are drawn. */
fun EditorTool.needsAspectFit(): Boolean = isGraphicTool()
