package ixvelio.app.remove.screen.anime.effects

import ixvelio.app.remove.data.Effect

/**
 * Kotlin callers' copy of the Java state class: every field not named keeps its current value.
 */
internal fun EffectSelectionUiModel.copy(
    categories: List<Category> = this.categories,
    selectedCategory: Category? = this.selectedCategory,
    selectedEffect: Effect? = this.selectedEffect,
    showImagePicker: Boolean = this.showImagePicker,
    isLoading: Boolean = this.isLoading,
    showRenderType: Boolean = this.showRenderType,
    isPhotoPicked: Boolean = this.isPhotoPicked,
    showPremium: Boolean = this.showPremium,
    showGuideline: Boolean = this.showGuideline,
) = EffectSelectionUiModel(
    categories, selectedCategory, selectedEffect, showImagePicker, isLoading, showRenderType,
    isPhotoPicked, showPremium, showGuideline,
)
