/*
 * Keeps the save success dialog up for three seconds, then closes it. If the coroutine is
 * cancelled during the delay, dismissDialog is never called.
 */
package anime.result

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SuccessDialogDelayCoroutine(private val dialog : SaveSuccessDialogFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(3000)
        dialog.dismissDialog()
    }
}
