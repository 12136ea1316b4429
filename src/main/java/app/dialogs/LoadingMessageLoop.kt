/*
 * Advances the loading dialog's message to the next list entry every 1.5 seconds, staying on the
 * last entry and stopping once the scope is inactive.
 */
package app.dialogs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun LoadingMessageLoop(
    scope: CoroutineScope,
    fragment: LoadingDialogFragment,
    messages: List<String>,
) {

    if (!scope.isActive) return

    delay(1500)

    while (true) {

        val idx = messages.indexOf(fragment.binding.messageText.text.toString())

        // Text not found in the list gives idx -1, so the first entry comes next.
        val nextText = if (idx < messages.size - 1) messages[idx + 1] else messages.last()

        fragment.binding.messageText.text = nextText

        if (!scope.isActive) break

        delay(1500)

    }

}
