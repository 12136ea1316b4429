package ixvelio.app.remove.screen.removebg.crop

import android.graphics.Bitmap
import android.graphics.Rect
import app.remove.state.FilterUiState

/** Kotlin's named-argument copy of CropUiModel: every field not given keeps its value. */
fun CropUiModel.copy(
    ratios: List<Ratio> = this.ratios,
    croppedBitmap: Bitmap? = this.croppedBitmap,
    croppedMaskBitmap: Bitmap? = this.croppedMaskBitmap,
    cropRect: Rect? = this.cropRect,
    croppedBitmapPath: String? = this.croppedBitmapPath,
    croppedMaskBitmapPath: String? = this.croppedMaskBitmapPath,
    progressLoading: FilterUiState.ResourceMessage? = this.progressLoading,
): CropUiModel = CropUiModel(
    ratios, croppedBitmap, croppedMaskBitmap, cropRect, croppedBitmapPath, croppedMaskBitmapPath,
    progressLoading
)
