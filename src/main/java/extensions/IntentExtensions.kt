@file:JvmName("IntentExtensions")

package extensions

import android.content.Intent
import android.net.Uri
import androidx.core.content.IntentCompat

/** The image another app sent with ACTION_SEND (EXTRA_STREAM), or null when there is none. */
fun Intent.getStreamUri(): Uri? =
    IntentCompat.getParcelableExtra(this, Intent.EXTRA_STREAM, Uri::class.java)
