/*
 * Coroutine launchers tied to an activity's lifecycle or a fragment's view lifecycle, plus a mail
 * intent for feedback. The repeat helpers return the outer job. Cancelling that job ends the
 * restarts, while each start runs block afresh in a new child coroutine that the next stop
 * cancels.
 */
package app.ui.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Runs block each time the screen is started, and cancels it when it stops.
 */
fun ComponentActivity.launchAndRepeatOnLifecycleStarted(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED, block) }

/**
 * Runs block each time the fragment's view is started, and cancels it when it stops or the view
 * goes away. Call it once the view exists.
 */
fun Fragment.launchAndRepeatOnLifecycleStarted(block: suspend CoroutineScope.() -> Unit): Job =
    viewLifecycleOwner.lifecycleScope.launch {
        // The view's lifecycle is used, not the fragment's, so a view rebuilt from the back stack
        // doesn't leave the old view's block running. viewLifecycleOwner throws while there is no
        // view.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }

/**
 * Runs block once in the screen's scope; it is cancelled when the screen is destroyed.
 */
fun ComponentActivity.launchInLifecycle(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch(block = block)

/**
 * Opens the user's mail app on a new message to the feedback address with the given subject.
 * Nothing happens when no mail app is installed.
 */
fun Context.sendFeedbackEmail(subject: String) {
    // SENDTO with a bare mailto: URI lets only mail apps answer, and EXTRA_EMAIL must be an array
    // of addresses.
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        .putExtra(Intent.EXTRA_EMAIL, arrayOf(FEEDBACK_EMAIL))
        .putExtra(Intent.EXTRA_SUBJECT, subject)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Timber.e(e)
    }
}

private const val FEEDBACK_EMAIL = "feedback@app.example"
