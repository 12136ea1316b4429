/*
 * Each copy builds a new model through the model's full constructor, so a Kotlin caller can change
 * one field with a named argument and leave the source model untouched.
 */
package app.remove.editor

import ixvelio.app.remove.network.model.DetectObjectModel

/**
 * Data-class style copies of the editor's Java UI models, for the Kotlin callers: every argument
 * left out keeps the model's current value.
 */
fun MagicFillUiModel.copy(
    isAvailable: Boolean = this.isAvailable,
    shouldShowTooltip: Boolean = this.shouldShowTooltip,
    isLimited: Boolean = this.isLimited,
    shouldShowFeedback: Boolean = this.shouldShowFeedback,
): MagicFillUiModel = MagicFillUiModel(isAvailable, shouldShowTooltip, isLimited, shouldShowFeedback)

/**
 * detectedObjects may be null. suggestedObjectIds may not, because Kotlin checks the non-null type
 * at the call.
 */
fun RemoveObjectUiModel.copy(
    detectedObjects: List<DetectObjectModel>? = this.detectedObjects,
    suggestedObjectIds: List<String> = this.suggestedObjectIds,
    shouldShowSuggestionMessage: Boolean = this.shouldShowSuggestionMessage,
): RemoveObjectUiModel = RemoveObjectUiModel(detectedObjects, suggestedObjectIds, shouldShowSuggestionMessage)

/** The AUTO scan's name for the suggestions message flag. */
fun RemoveObjectUiModel.copy(isAutoScanHint: Boolean): RemoveObjectUiModel = copy(shouldShowSuggestionMessage = isAutoScanHint)
