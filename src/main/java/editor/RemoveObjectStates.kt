/*
 * Builds the remove-object states through top-level functions. Their defaults let callers pass
 * only what differs; for example, RemoveObjectUiState() gives no detections, no suggestions and no
 * hint.
 */
package editor

import app.remove.editor.ImageQuality
import app.remove.editor.RemoveObjectUiModel
import ixvelio.app.remove.network.model.DetectObjectModel
import editor.data.ErasedState as ErasedStateModel

/**
 * The view model builds its states with these names and named arguments; the states themselves
 * are the Java models RemoveObjectUiModel and editor.data.ErasedState.
 */
fun RemoveObjectUiState(
    detectedObjects: List<DetectObjectModel>? = null,
    suggestedObjectIds: List<String> = emptyList(),
    isAutoScanHint: Boolean = false
): RemoveObjectUiModel = RemoveObjectUiModel(detectedObjects, suggestedObjectIds, isAutoScanHint)

/**
 * Arguments are passed on by position in this order, so reordering parameters here or in the
 * model's constructor changes which field receives which value.
 */
fun ErasedState(
    image: String?,
    mask: String?,
    hasSuggestInpaintSd: Boolean,
    currentSessionId: String?,
    inpaintSessionId: String?,
    imageId: String?,
    removedObjectTypes: List<String>,
    isInpaintSdState: Boolean
): ErasedStateModel = ErasedStateModel(
    image, mask, hasSuggestInpaintSd, currentSessionId, inpaintSessionId, imageId, removedObjectTypes, isInpaintSdState
)

/** The activity reads the save event's quality as its option. */
val RemoveObjectViewModel.Event.SaveImage.option: ImageQuality get() = quality
