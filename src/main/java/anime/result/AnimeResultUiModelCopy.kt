package anime.result

import app.remove.state.FilterUiState

/**
 * Kotlin callers' copy of the Java state class: every field not named keeps its current value.
 */
internal fun AnimeResultUiModel.copy(
    results: List<AnimeMediaResult> = this.results,
    currentResult: AnimeMediaResult? = this.currentResult,
    originalImagePath: String = this.originalImagePath,
    imageId: String = this.imageId,
    progressLoading: FilterUiState.ResourceMessage? = this.progressLoading,
    showImageSavedMessage: Boolean = this.showImageSavedMessage,
    showVideoSavedMessage: Boolean = this.showVideoSavedMessage,
    animeResultTab: Int = this.animeResultTab,
    showRefreshTooltip: Boolean = this.showRefreshTooltip,
    hasError: Boolean = this.hasError,
    isEffectNotExists: Boolean = this.isEffectNotExists,
    retryAfter: Long? = this.retryAfter,
) = AnimeResultUiModel(
    results, currentResult, originalImagePath, imageId, progressLoading, showImageSavedMessage,
    showVideoSavedMessage, animeResultTab, showRefreshTooltip, hasError, isEffectNotExists, retryAfter,
)
