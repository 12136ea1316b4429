package app.editor.tasks;

import ixvelio.app.remove.network.model.EditorSticker;
import com.google.gson.reflect.TypeToken;

/**
 * Concrete subclass that fixes the TypeToken type argument to EditorSticker.
 */
public final class EditorStickerList extends TypeToken<EditorSticker> {
}
