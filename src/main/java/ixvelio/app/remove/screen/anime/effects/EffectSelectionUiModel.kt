/*
 * Holds the picker's whole screen state: the categories and selections to show, the loading state
 * and the one-shot flags the activity clears after acting.
 */
package ixvelio.app.remove.screen.anime.effects

import ixvelio.app.remove.data.Effect

data class EffectSelectionUiModel(
    val categories: List<Category>,
    val selectedCategory: Category?,
    val selectedEffect: Effect?,
    val showImagePicker: Boolean,
    val isLoading: Boolean,
    val showRenderType: Boolean,
    val isPhotoPicked: Boolean,
    val showPremium: Boolean,
    val showGuideline: Boolean,
)
