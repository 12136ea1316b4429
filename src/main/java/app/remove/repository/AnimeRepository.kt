/*
 * Keeps the anime-style feature's chosen style and its storage steps: downloading a video from a
 * URL into app-private storage, and saving a file to the gallery through
 * SaveAnimeVideoToGalleryAction. Both suspend functions switch to the IO dispatcher, so callers
 * may invoke them from the main thread.
 */
package app.remove.repository

import android.content.Context
import app.network.ApiService
import app.storage.FileSaver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import selection.AnimeSelection
import java.io.File
import java.io.FileOutputStream

class AnimeRepository(
    @JvmField val context: Context,
    @JvmField val apiService: ApiService,
    @JvmField val fileSaver: FileSaver
) {
    /** The style picked on the anime style screen, for the result screen. */
    @JvmField
    var selection: AnimeSelection = AnimeSelection()

    /**
     * Returns the saved file's absolute path, or null when the response has no body, in which case
     * no file is created.
     */
    suspend fun downloadAnimeVideo(url: String): String? = withContext(Dispatchers.IO) {
        val body = apiService.fetchUrl(url).body() ?: return@withContext null
        val videosDir = context.filesDir.absolutePath + "/videos"
        if (!File(videosDir).exists()) File(videosDir).mkdir()
        // The millisecond timestamp name keeps successive downloads from overwriting each other
        // unless two start in the same millisecond.
        val videoPath = videosDir + "/" + System.currentTimeMillis().toString() + ".mp4"
        body.byteStream().use { input ->
            FileOutputStream(videoPath).use { output ->
                val buffer = ByteArray(4096)
                // Copies in 4096-byte chunks until read returns -1 at end of stream; both streams
                // are closed by use even if a write throws.
                while (true) {
                    val read = input.read(buffer)
                    if (read == -1) break
                    output.write(buffer, 0, read)
                }
                output.flush()
            }
        }
        videoPath
    }

    /** Moves a downloaded video (or image) into the gallery under the app's name; its new path. */
    suspend fun saveAnimeVideoToGallery(filePath: String): String =
        withContext(Dispatchers.IO, SaveAnimeVideoToGalleryAction(this, filePath, null) as suspend CoroutineScope.() -> String)
}
