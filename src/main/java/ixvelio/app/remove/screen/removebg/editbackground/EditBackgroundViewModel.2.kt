package ixvelio.app.remove.screen.removebg.editbackground

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import network.safeApiCall
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult

/**
 * Builds the background sections in two passes: fixed defaults first, then photo sections fetched
 * from the network appended after them.
 */
class EditBackgroundViewModel : BaseViewModel() {

    fun getBackgroundTemplates() {
        viewModelScope.launch {
            val colorSection = BackgroundSection.ColorSection(
                context.getString(R.string.edit_background_category_color),
                listOf(
                    "#00000000",
                    "#000000",
                    "#FFFFFF",
                    "#967BB6",
                    "#9B4F96",
                    "#DA70D6",
                    "#FFC0CB",
                    "#FFDAB9",
                    "#FF7F50",
                    "#FFA07A",
                    "#FFD700",
                    "#FFFF00",
                    "#7FFF00",
                    "#00FF00",
                    "#008000",
                    "#008080",
                    "#0000FF",
                    "#4B0082",
                    "#DDA0DD",
                    "#FF0000",
                    "#5E17EB",
                )
            )
            val photoSection =
                BackgroundSection.PhotoSection(
                    context.getString(R.string.edit_background_category_upload), emptyList(), true
                )
            val defaultBackgroundSections = listOf(colorSection, photoSection)
            // Defaults are published before the fetch, so the color and upload tabs appear even if
            // the fetch fails; the first color, "#00000000", starts selected.
            uiState.update {
                it.copy(
                    backgroundTypes = defaultBackgroundSections,
                    selectedItemId = defaultBackgroundSections.first() to "#00000000",
                    backgroundInfo = null
                )
            }
            // If the call does not succeed or returns no backgrounds, nothing is appended, but the
            // sections are still republished and pushHistory still runs.
            val result = safeApiCall { backgroundSource.fetchBackgrounds() }
            (result as? CustomResult.Success)?.data?.backgrounds
                ?.distinctBy { it.url }
                ?.groupBy {
                    // Duplicate URLs are dropped before grouping; a null category gives a section
                    // with an empty name.
                    it.category
                }?.map { (type, urls) ->
                    BackgroundSection.PhotoSection(type.orEmpty(), urls, false)
                }
                .orEmpty()
                .let {
                    // Fetched sections go after whatever sections the state holds now, so the
                    // defaults keep tab positions 0 and 1.
                    buildList<BackgroundSection> {
                        addAll(uiState.value.backgroundTypes.orEmpty())
                        addAll(it)
                    }
                }
                .apply {
                    uiState.update { uiState0 ->
                        uiState0.copy(
                            backgroundTypes = this,
                        )
                    }
                    pushHistory()
                }
        }
    }

    private var currentImagePath: String? = null

    fun setBlur(blur: Float) {
        viewModelScope.launch {
            // Earlier calls are not cancelled, so every value is still written, each 100 ms after
            // its call.
            delay(100)
            uiState.update {
                it.copy(
                    blur = blur,
                )
            }
        }
    }

    override fun setEditBitmap(imagePath: String?) {
        viewModelScope.launch {
            val bitmap = bitmapLoader.load(imagePath)
            uiState.update {
                it.copy(
                    editBitmap = bitmap,
                )
            }
            // Set only after the bitmap has loaded and been published.
            currentImagePath = imagePath
        }
    }
}
