package app.editor

import app.editor.RestyleViewModel.RestyleUiState
import app.remove.save.SaveResult
import ixvelio.app.remove.data.Effect

/**
 * Kotlin callers' copy of the Java state class: every field not named keeps its current value.
 */
internal fun RestyleUiState.copy(
    originalImagePath: String = this.originalImagePath,
    restyledImagePath: String = this.restyledImagePath,
    selectedStyle: String = this.selectedStyle,
    availableStyles: List<Effect> = this.availableStyles,
    saveResult: SaveResult? = this.saveResult,
    saved: Boolean = this.saved,
    isLoading: Boolean = this.isLoading,
    loadingMessageResId: Int? = this.loadingMessageResId,
    errorCode: Int? = this.errorCode,
) = RestyleUiState(
    originalImagePath, restyledImagePath, selectedStyle, availableStyles, saveResult, saved,
    isLoading, loadingMessageResId, errorCode,
)
