/*
 * Clears cached file sizes, save status, selection, scale, the detection flag and every image path
 * back to starting values, and sends SaveEvent.Init, so the view model can take a new image.
 */
package app.enhance.coroutines

import app.enhance.coroutines.EnhanceImageViewModel.AdditionalFaceState
import app.enhance.coroutines.EnhanceImageViewModel.EnhanceState
import app.enhance.event.SaveEvent

suspend fun EnhanceImageViewModel.pickupNewImage() {
    fileSizeCacheMap.clear()
    savedResult = null
    isSaved = false
    _enhanceState = EnhanceState.Idle
    _selectedIndex = 0
    scale = 1
    isAfterFirstDetection = false
    _savedEvent.send(SaveEvent.Init)
    _additionalFaceState.value =
        AdditionalFaceState(3, emptyList())
    originalPath = null
    enhancedPath = null
    originalImagePathFlow.value = null
    enhancedImagePathFlow.value = null
    resultImagePathFlow.value = null
}
