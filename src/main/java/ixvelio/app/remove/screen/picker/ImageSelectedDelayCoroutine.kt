/*
 * Waits one second, then marks the picker activity as handling a result.
 */
package ixvelio.app.remove.screen.picker

import kotlinx.coroutines.delay

internal suspend fun imageSelectedDelay(activity: ImagePickerActivity) {
    delay(1000L)
    activity.isHandlingResult = true
}
