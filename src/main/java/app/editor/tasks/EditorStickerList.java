/*
 * Fixes EditorSticker as TypeHolder's type argument in a concrete subclass.
 */
package app.editor.tasks;

import ixvelio.app.remove.network.model.EditorSticker;
import typeinfo.TypeHolder;

public final class EditorStickerList extends TypeHolder<EditorSticker> {
}
