/*
 * Holds which editor tool is open, the image uri it works on, and an optional panel state that
 * defaults to null.
 */
package ixvelio.app.remove.screen.photoeditor

import android.net.Uri
import androidx.annotation.Keep
import app.editor.tasks.EditorPanelState
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool

@Keep
data class EditorState(
    val tool: EditorTool,
    val uri: Uri,
    val state: EditorPanelState? = null,
)
