package ixvelio.app.remove.screen.skywizard

import android.graphics.Bitmap
import app.remove.save.SaveResult
import app.remove.state.FilterUiState
import ixvelio.app.remove.screen.removebg.editbackground.BackgroundSection

/**
 * A copy of the state with the named fields changed (Kotlin's named-argument form of
 * SkyWizardUiModel.copy$default).
 */
fun SkyWizardUiModel.copy(
    editBitmap: Bitmap? = this.editBitmap,
    maskBitmap: Bitmap? = this.maskBitmap,
    backgrounds: List<BackgroundSection.PhotoSection>? = this.backgrounds,
    selectedTabIndex: Int = this.selectedTabIndex,
    selectedItemId: String? = this.selectedItemId,
    skyAlpha: Float = this.skyAlpha,
    averageColorAlpha: Float = this.averageColorAlpha,
    averageColor: Int? = this.averageColor,
    progressLoading: FilterUiState.ResourceMessage? = this.progressLoading,
    saveImageResult: SaveResult? = this.saveImageResult,
    shouldShowSaveImagePopup: Boolean = this.shouldShowSaveImagePopup,
    hasError: Boolean = this.hasError
): SkyWizardUiModel = SkyWizardUiModel(
    editBitmap, maskBitmap, backgrounds, selectedTabIndex, selectedItemId, skyAlpha, averageColorAlpha,
    averageColor, progressLoading, saveImageResult, shouldShowSaveImagePopup, hasError
)
