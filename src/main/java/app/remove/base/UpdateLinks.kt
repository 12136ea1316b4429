/*
 * Builds a VIEW intent for the link and leaves the choice of app to the system.
 */
package app.remove.base

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import timber.log.Timber

/**
 * Opens the update page: the configured url, or the app's store page when none is set.
 */
internal fun BaseActivity.openUpdatePage(url: String?) {
    // A url of only spaces counts as missing too. The fallback link is built from this app's own
    // package name.
    val link = if (url.isNullOrBlank()) "market://details?id=$packageName" else url
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    } catch (e: ActivityNotFoundException) {
        Timber.e(e)
    }
}
