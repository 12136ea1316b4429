/*
 * Loads the anime style catalogue into the effect picker's state. The styles are grouped into
 * categories by their category field. An "All" category holding every style is put in front and
 * selected. The tutorial flag is set from a stored preference. On error, loading is turned off and
 * the error is reported.
 */
package ixvelio.app.remove.screen.anime.effects

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.editor.RestyleViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.network.ApiExecutor
import app.network.ApiService
import ixvelio.app.remove.screen.anime.effects.AnimeEffectViewModel as EffectSelectionViewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import anime.result.getInstance
import ixvelio.app.remove.network.model.CustomResult

/** The anime style catalogue (imagen/styles.json), which ApiService names getAnimeStyles. */
private fun ApiService.getAnimeEffects() = getAnimeStyles()

internal fun EffectSelectionViewModel.getEffects() {
    // Runs in viewModelScope, so the request is dropped if the view model is cleared.
    viewModelScope.launch {
        uiState.update { it.copy(isLoading = true) }
        when (val result = ApiExecutor.execute { ixveLioAPI.getAnimeEffects() }) {
            is CustomResult.Success -> {
                // Styles A (Cute), B (Retro), C (Cute) and D (no category) give Cute [A, C] and
                // Retro [B], in order of first appearance; D appears only in All.
                val categories = result.data.styles?.filter {
                    !it.category.isNullOrEmpty()
                }?.groupBy {
                    it.category
                }?.map { (name, effect) -> Category(name ?: "", effect) }

                // A null style list still yields a list that holds only the All category.
                val mCategories = (categories ?: emptyList()).toMutableList()
                val animeEffects = result.data.styles
                // All goes first with the unfiltered styles, so it becomes page 0 and the default
                // selection.
                mCategories.add(
                    0,
                    Category(
                        context.getString(R.string.anime_category_all),
                        animeEffects ?: emptyList()
                    )
                )
                uiState.update {
                    it.copy(
                        isLoading = false,
                        categories = mCategories,
                        selectedCategory = mCategories.firstOrNull(),
                        showGuideline = !IxveLioApplication.getInstance()
                            .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                            .getBoolean("SHOWN_ANIME_STYLE_SELECTION_TUTORIAL", false)
                    )
                }
            }

            is CustomResult.Error -> when (result.errorCode) {
                else -> {
                    // Only the error code is reported, with an Empty event; the categories already
                    // in state are kept.
                    reportError(result.errorCode, RestyleViewModel.RestyleEvent.Empty.INSTANCE)
                    uiState.update { it.copy(isLoading = false) }
                }
            }
        }
    }
}
