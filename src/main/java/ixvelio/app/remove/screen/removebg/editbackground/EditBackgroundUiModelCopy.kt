package ixvelio.app.remove.screen.removebg.editbackground

import android.graphics.Bitmap
import app.remove.save.SaveResult
import app.remove.state.FilterUiState
import gesture.SnapTransformInfo

/** Kotlin's named-argument copy of EditBackgroundUiModel: every field not given keeps its value. */
fun EditBackgroundUiModel.copy(
    editBitmap: Bitmap? = this.editBitmap,
    backgroundTypes: List<BackgroundSection>? = this.backgroundTypes,
    selectedTabIndex: Int = this.selectedTabIndex,
    selectedItemId: Pair<BackgroundSection?, String>? = this.selectedItemId,
    opacity: Float = this.opacity,
    blur: Float = this.blur,
    progressLoading: FilterUiState.ResourceMessage? = this.progressLoading,
    saveImageResult: SaveResult? = this.saveImageResult,
    shouldShowSaveImagePopup: Boolean = this.shouldShowSaveImagePopup,
    objectInfo: SnapTransformInfo? = this.objectInfo,
    backgroundInfo: SnapTransformInfo? = this.backgroundInfo,
): EditBackgroundUiModel = EditBackgroundUiModel(
    editBitmap, backgroundTypes, selectedTabIndex, selectedItemId, opacity, blur, progressLoading,
    saveImageResult, shouldShowSaveImagePopup, objectInfo, backgroundInfo
)
