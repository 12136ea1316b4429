package share

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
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
     * (authority <package>.fileprovider). A target app that is not installed falls back to the
     * chooser; an empty path shares nothing.
     */
    @JvmStatic
    fun share(context: Context, path: String, mimeType: String, target: Int) {
        if (path.isEmpty()) return
        val uri = if (path.startsWith("content://") || path.startsWith("file://")) {
            Uri.parse(path)
        } else {
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(path))
        }
        val send = Intent(Intent.ACTION_SEND).apply {
            type = mimeType
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        val targetPackage = packageOf(target)
        if (targetPackage != null) {
            try {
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

    private fun packageOf(target: Int): String? = when (target) {
        INSTAGRAM -> "com.instagram.android"
        MESSENGER -> "com.facebook.orca"
        FACEBOOK -> "com.facebook.katana"
        WHATSAPP -> "com.whatsapp"
        else -> null
    }
}
