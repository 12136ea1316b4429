/*
 * Immutable state of the background-removal editor screen: the editing and mask bitmaps, their
 * file paths, the crop rectangle, the brush mode, the latest save result and whether the save
 * popup should show. Updates build a new model with copy and swap it into a state flow, as
 * BrushModeTabListener does with compareAndSet. Value equality over all eight fields lets a
 * StateFlow skip emitting a model equal to the current one.
 */
package app.removebg.editor;

import android.graphics.Bitmap;
import android.graphics.Rect;

import kotlin.jvm.internal.Intrinsics;

import app.remove.save.SaveResult;

public final class MainEditorUiModel {
    public final Bitmap editingBitmap;
    public final Bitmap maskBitmap;
    public final Rect cropRect;
    public final String editingBitmapPath;
    public final String maskBitmapPath;
    public final BrushMode brushMode;
    public final SaveResult saveImageResult;
    public final boolean shouldShowSaveImagePopup;

    /**
     * Default state: no bitmaps, paths, crop or save result, brush mode ERASE and the popup off.
     */
    public MainEditorUiModel() {
        this(0);
    }

    /**
     * Gives the same defaults whatever defaultsMask holds.
     */
    public MainEditorUiModel(int defaultsMask) {
        this(null, null, null, null, null, BrushMode.ERASE, null, false);
    }

    public MainEditorUiModel(
            Bitmap editingBitmap,
            Bitmap maskBitmap,
            Rect cropRect,
            String editingBitmapPath,
            String maskBitmapPath,
            BrushMode brushMode,
            SaveResult saveImageResult,
            boolean shouldShowSaveImagePopup
    ) {
        this.editingBitmap = editingBitmap;
        this.maskBitmap = maskBitmap;
        this.cropRect = cropRect;
        this.editingBitmapPath = editingBitmapPath;
        this.maskBitmapPath = maskBitmapPath;
        this.brushMode = brushMode;
        this.saveImageResult = saveImageResult;
        this.shouldShowSaveImagePopup = shouldShowSaveImagePopup;
    }

    // Each bit set in mask keeps the model's current value instead of the given argument
    public static MainEditorUiModel copy(
            MainEditorUiModel model,
            Bitmap editingBitmap,
            Bitmap maskBitmap,
            Rect cropRect,
            String editingBitmapPath,
            String maskBitmapPath,
            BrushMode brushMode,
            SaveResult saveImageResult,
            boolean shouldShowSaveImagePopup,
            int mask
    ) {
        // Bits 1, 2, 4, 8, 16, 32, 64 and 128 match the eight fields in declaration order. For
        // example, mask 0 takes every argument, so passed nulls clear those fields. Mask 255 gives
        // a model equal to the input, and mask 223 changes only brushMode.
        if ((mask & 1) != 0) {
            editingBitmap = model.editingBitmap;
        }

        if ((mask & 2) != 0) {
            maskBitmap = model.maskBitmap;
        }

        if ((mask & 4) != 0) {
            cropRect = model.cropRect;
        }

        if ((mask & 8) != 0) {
            editingBitmapPath = model.editingBitmapPath;
        }

        if ((mask & 16) != 0) {
            maskBitmapPath = model.maskBitmapPath;
        }

        if ((mask & 32) != 0) {
            brushMode = model.brushMode;
        }

        if ((mask & 64) != 0) {
            saveImageResult = model.saveImageResult;
        }

        if ((mask & 128) != 0) {
            shouldShowSaveImagePopup = model.shouldShowSaveImagePopup;
        }

        // The result is always a new instance and the input model is never changed.
        return new MainEditorUiModel(
                editingBitmap,
                maskBitmap,
                cropRect,
                editingBitmapPath,
                maskBitmapPath,
                brushMode,
                saveImageResult,
                shouldShowSaveImagePopup
        );
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainEditorUiModel)) {
            return false;
        }
        MainEditorUiModel mainEditorUiModel = (MainEditorUiModel) obj;

        Bitmap otherEditingBitmap = mainEditorUiModel.editingBitmap;

        // Intrinsics.areEqual matches a null only to a null and otherwise calls equals.
        if (!Intrinsics.areEqual(this.editingBitmap, otherEditingBitmap)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.maskBitmap, mainEditorUiModel.maskBitmap)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.cropRect, mainEditorUiModel.cropRect)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.editingBitmapPath, mainEditorUiModel.editingBitmapPath)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.maskBitmapPath, mainEditorUiModel.maskBitmapPath)) {
            return false;
        }

        // Enum values compare by identity.
        if (this.brushMode != mainEditorUiModel.brushMode) {
            return false;
        }

        if (!Intrinsics.areEqual(this.saveImageResult, mainEditorUiModel.saveImageResult)) {
            return false;
        }

        if (this.shouldShowSaveImagePopup != mainEditorUiModel.shouldShowSaveImagePopup) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Each step adds a field's hash and multiplies by 31, in declaration order, with the popup
        // flag adding 1 or 0 last. Null fields add 0, but brushMode must be non-null or hashCode
        // throws NullPointerException.
        Bitmap editingBitmap = this.editingBitmap;
        int editingBitmapHash = (editingBitmap == null ? 0 : editingBitmap.hashCode()) * 31;
        Bitmap maskBitmap = this.maskBitmap;
        int maskBitmapHash = (editingBitmapHash + (maskBitmap == null ? 0 : maskBitmap.hashCode())) * 31;
        Rect cropRect = this.cropRect;
        int cropRectHash = (maskBitmapHash + (cropRect == null ? 0 : cropRect.hashCode())) * 31;
        String editingBitmapPath = this.editingBitmapPath;
        int editingPathHash = (cropRectHash + (editingBitmapPath == null ? 0 : editingBitmapPath.hashCode())) * 31;
        String maskBitmapPath = this.maskBitmapPath;
        int maskPathHash = (editingPathHash + (maskBitmapPath == null ? 0 : maskBitmapPath.hashCode())) * 31;
        int brushModeHash = (this.brushMode.hashCode() + maskPathHash) * 31;
        SaveResult saveImageResult = this.saveImageResult;
        int saveResultHash = (brushModeHash + (saveImageResult != null ? saveImageResult.hashCode() : 0)) * 31;
        int popupHash = this.shouldShowSaveImagePopup ? 1 : 0;
        return saveResultHash + popupHash;
    }

    @Override
    public final String toString() {
        return new StringBuilder("MainEditorUiModel(editingBitmap=").append(this.editingBitmap)
                .append(", maskBitmap=").append(this.maskBitmap)
                .append(", cropRect=").append(this.cropRect)
                .append(", editingBitmapPath=").append(this.editingBitmapPath)
                .append(", maskBitmapPath=").append(this.maskBitmapPath)
                .append(", brushMode=").append(this.brushMode)
                .append(", saveImageResult=").append(this.saveImageResult)
                .append(", shouldShowSaveImagePopup=").append(this.shouldShowSaveImagePopup).append(')').toString();
    }
}
