/*
 * Resolves a path to a shareable uri, wraps it in one ACTION_SEND intent that grants read access,
 * and starts it in the target's app or in the system chooser. Content uris pass through unchanged,
 * other paths go through the app's FileProvider, and files the provider refuses are looked up in
 * MediaStore. A plain file uri that survives to Android N or newer ends the share. Both
 * startActivity calls add FLAG_ACTIVITY_NEW_TASK, so any Context can be passed, not only an
 * Activity.
 */
package share

import android.content.ActivityNotFoundException
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.FileProvider
import timber.log.Timber
import java.io.File

/**
 * Shares one saved image or video with a chosen app, or through the system chooser. The anime and
 * restoration result screens use it with their share options.
 */
object ShareHelper {
    const val OTHERS = 0
    const val INSTAGRAM = 1
    const val MESSENGER = 2
    const val FACEBOOK = 3
    const val WHATSAPP = 4

    /**
     * path is a content:// or file:// uri, or a file of the app, shared through its FileProvider
     * (authority <package>.fileprovider), or a file saved to the gallery. A target app that is not installed falls back to the
     * chooser; an empty path shares nothing.
     */
    @JvmStatic
    fun share(context: Context, path: String, mimeType: String, target: Int) {
        if (path.isEmpty()) return
        val uri = if (path.startsWith("content://")) {
            Uri.parse(path)
        } else {
            val file = if (path.startsWith("file://")) File(Uri.parse(path).path ?: "") else File(path)
            try {
                // Throws IllegalArgumentException when the file lies outside the folders the
                // provider is set up for, which sends it to the MediaStore lookup instead.
                FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
            } catch (e: IllegalArgumentException) {
                galleryUri(context, file)
            }
        }
        if (uri.scheme == "file" && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Timber.w("%s is not in a shared folder, nothing to share", path)
            return
        }
        val send = Intent(Intent.ACTION_SEND).apply {
            type = mimeType
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        val targetPackage = packageOf(target)
        if (targetPackage != null) {
            try {
                // Intent(send) copies the send intent, so send itself stays without a package and
                // can still be used for the chooser fallback below.
                context.startActivity(
                    Intent(send).setPackage(targetPackage).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                return
            } catch (e: ActivityNotFoundException) {
                Timber.d("%s is not installed, sharing through the chooser", targetPackage)
            }
        }
        context.startActivity(
            Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * A file saved to the shared gallery (outside the FileProvider's folders, e.g. the video copy
     * in Movies/<app name>): its MediaStore uri, found by file name; else the file's own uri.
     */
    private fun galleryUri(context: Context, file: File): Uri {
        val files = MediaStore.Files.getContentUri("external")
        // A null cursor, or no row with that display name, falls through to Uri.fromFile. When
        // several files share the name, the first row returned wins.
        context.contentResolver.query(
            files, arrayOf(MediaStore.MediaColumns._ID), MediaStore.MediaColumns.DISPLAY_NAME + "=?", arrayOf(file.name), null
        )?.use { if (it.moveToFirst()) return ContentUris.withAppendedId(files, it.getLong(0)) }
        return Uri.fromFile(file)
    }

    /**
     * Maps a target code to its app package. OTHERS and any unknown code return null, which skips
     * straight to the chooser.
     */
    private fun packageOf(target: Int): String? = when (target) {
        INSTAGRAM -> "com.instagram.android"
        MESSENGER -> "com.facebook.orca"
        FACEBOOK -> "com.facebook.katana"
        WHATSAPP -> "com.whatsapp"
        else -> null
    }
}
