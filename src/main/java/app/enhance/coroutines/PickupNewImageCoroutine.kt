package app.enhance.coroutines

import app.enhance.coroutines.EnhanceImageViewModel.AdditionalFaceState
import app.enhance.coroutines.EnhanceImageViewModel.EnhanceState
import app.event.EnhanceEvent

/**
 * Clears every cached and per-image value, so results, saved flags and paths from the previous
 * image never carry into the next.
 */
suspend fun EnhanceImageViewModel.pickupNewImage() {
    faceSizeCache.clear()
    savedResult = null
    imageSaved = false
    editorState = EnhanceState.Idle
    selectedIndex = 0
    scaleFactor = 1
    hasShownFirstResult = false
    saveChannel.send(EnhanceEvent.Reset)
    additionalFacesFlow.value =
        AdditionalFaceState(3, emptyList())
    originalImagePath = null
    enhancedImagePath = null
    originalImagePathFlow.value = null
    enhancedImagePathFlow.value = null
    resultImagePathFlow.value = null
}
