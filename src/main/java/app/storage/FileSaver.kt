/*
 * Holds the context and a static helper that copies a file's bytes into an output stream owned by
 * the caller.
 */
package app.storage

import android.content.Context
import java.io.File
import java.io.OutputStream

/** Copies the app's result files (anime videos and images) out to where they are saved. */
class FileSaver(@JvmField val context: Context) {
    companion object {
        /** Copies the whole of source into stream; the stream stays open. */
        @JvmStatic
        fun copyFile(stream: OutputStream, source: File) {
            // use closes the file's input stream even on failure; I/O errors propagate to the
            // caller.
            source.inputStream().use { it.copyTo(stream) }
            stream.flush()
        }
    }
}
