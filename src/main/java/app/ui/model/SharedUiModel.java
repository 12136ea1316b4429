/*
 * Holds one snapshot of editing state in final fields: original file paths, the working bitmap and
 * mask with their paths, a crop rectangle, a loading message, and reset and crop flags. A change
 * means building a new instance, directly or through copy, whose mask chooses which fields carry
 * over from an existing model. equals, hashCode and toString all walk the ten fields in
 * constructor order, so adding a field means updating each of them and copy.
 */
package app.ui.model;

import android.graphics.Bitmap;
import android.graphics.Rect;

import app.remove.state.FilterUiState.ResourceMessage;

import kotlin.jvm.internal.Intrinsics;
import di.k_2;

public final class SharedUiModel {
    public final Bitmap editingBitmap;
    public final String editingBitmapPath;
    public final Bitmap editingMaskBitmap;
    public final String editingMaskBitmapPath;
    public final boolean shouldHandleCrop;
    public final boolean shouldReset;
    /**
     * Null in the default model, as every reference field is.
     */
    public final ResourceMessage progressLoading;
    /**
     * Rect is mutable and held by reference, so changing it in place affects every model that
     * shares it, copies included.
     */
    public final Rect cropRect;
    public final String originalBitmapFilePath;
    public final String originalMaskBitmapFilePath;

    public SharedUiModel() {
        // Chains to the int constructor, which yields every reference field null and both flags
        // false whatever int it gets.
        this(0);
    }

    public SharedUiModel(int mask) {
        this(null, null, null, null, null, null, null, null, false, false);
    }

    /**
     * Parameter order differs from field declaration order; equals, hashCode, toString and copy
     * follow this parameter order.
     */
    public SharedUiModel(String originalBitmapFilePath, String originalMaskBitmapFilePath, Bitmap editingBitmap, Bitmap editingMaskBitmap, Rect cropRect, String editingBitmapPath, String editingMaskBitmapPath, ResourceMessage progressLoading, boolean shouldReset, boolean shouldHandleCrop) {
        this.originalBitmapFilePath = originalBitmapFilePath;
        this.originalMaskBitmapFilePath = originalMaskBitmapFilePath;
        this.editingBitmap = editingBitmap;
        this.editingMaskBitmap = editingMaskBitmap;
        this.cropRect = cropRect;
        this.editingBitmapPath = editingBitmapPath;
        this.editingMaskBitmapPath = editingMaskBitmapPath;
        this.progressLoading = progressLoading;
        this.shouldReset = shouldReset;
        this.shouldHandleCrop = shouldHandleCrop;
    }

    // Each set bit in mask keeps the corresponding field from source instead of the given argument.
    public static SharedUiModel copy(SharedUiModel source, String originalBitmapFilePath, String originalMaskBitmapFilePath, Bitmap editingBitmap, Bitmap editingMaskBitmap, Rect cropRect, String editingBitmapPath, String editingMaskBitmapPath, ResourceMessage progressLoading, boolean shouldReset, boolean shouldHandleCrop, int mask) {
        // Mask bits are 1 originalBitmapFilePath, 2 originalMaskBitmapFilePath, 4 editingBitmap, 8
        // editingMaskBitmap, 16 cropRect, 32 editingBitmapPath, 64 editingMaskBitmapPath, 128
        // progressLoading, 256 shouldReset and 512 shouldHandleCrop. For example, mask 1019, that
        // is 1023 minus 4, keeps every field of source except editingBitmap, which takes the
        // argument. Mask 0 takes all the arguments.
        String originalPath = (mask & 1) != 0 ? source.originalBitmapFilePath : originalBitmapFilePath;
        String originalMaskPath = (mask & 2) != 0 ? source.originalMaskBitmapFilePath : originalMaskBitmapFilePath;
        Bitmap bitmap = (mask & 4) != 0 ? source.editingBitmap : editingBitmap;
        Bitmap maskBitmap = (mask & 8) != 0 ? source.editingMaskBitmap : editingMaskBitmap;
        Rect rect = (mask & 16) != 0 ? source.cropRect : cropRect;
        String bitmapPath = (mask & 32) != 0 ? source.editingBitmapPath : editingBitmapPath;
        String maskBitmapPath = (mask & 64) != 0 ? source.editingMaskBitmapPath : editingMaskBitmapPath;
        ResourceMessage loading = (mask & 128) != 0 ? source.progressLoading : progressLoading;
        boolean reset = (mask & 256) != 0 ? source.shouldReset : shouldReset;
        boolean handleCrop = (mask & 512) != 0 ? source.shouldHandleCrop : shouldHandleCrop;
        // Dereferences source even when mask is 0, so a null source fails here whatever the mask.
        source.getClass();
        // References are passed through, not duplicated, so the new model shares bitmaps, rect and
        // message with source or the caller.
        return new SharedUiModel(originalPath, originalMaskPath, bitmap, maskBitmap, rect, bitmapPath, maskBitmapPath, loading, reset, handleCrop);
    }

    @Override
    public boolean equals(Object receiver) {
        // The same reference skips all field checks.
        if (this == receiver) return true;
        // instanceof is false for null, so a null argument returns false.
        if (!(receiver instanceof SharedUiModel)) return false;
        SharedUiModel other = (SharedUiModel) receiver;
        // Reference fields go through k_2.a pairwise in constructor order; the first mismatch
        // returns false.
        if (!k_2.a(this.originalBitmapFilePath, other.originalBitmapFilePath)) return false;
        if (!k_2.a(this.originalMaskBitmapFilePath, other.originalMaskBitmapFilePath)) return false;
        if (!k_2.a(this.editingBitmap, other.editingBitmap)) return false;
        if (!k_2.a(this.editingMaskBitmap, other.editingMaskBitmap)) return false;
        if (!k_2.a(this.cropRect, other.cropRect)) return false;
        if (!k_2.a(this.editingBitmapPath, other.editingBitmapPath)) return false;
        if (!k_2.a(this.editingMaskBitmapPath, other.editingMaskBitmapPath)) return false;
        if (!k_2.a(this.progressLoading, other.progressLoading)) return false;
        // The flags are primitives, compared directly.
        if (this.shouldReset != other.shouldReset) return false;
        return this.shouldHandleCrop == other.shouldHandleCrop;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, with null counting as 0 and
        // true as 1. For example, the default model hashes to 0. With only shouldHandleCrop true
        // it gives 1, and with only shouldReset true it gives 31.
        int result = 0;
        result = result * 31 + (this.originalBitmapFilePath == null ? 0 : this.originalBitmapFilePath.hashCode());
        result = result * 31 + (this.originalMaskBitmapFilePath == null ? 0 : this.originalMaskBitmapFilePath.hashCode());
        result = result * 31 + (this.editingBitmap == null ? 0 : this.editingBitmap.hashCode());
        result = result * 31 + (this.editingMaskBitmap == null ? 0 : this.editingMaskBitmap.hashCode());
        result = result * 31 + (this.cropRect == null ? 0 : this.cropRect.hashCode());
        result = result * 31 + (this.editingBitmapPath == null ? 0 : this.editingBitmapPath.hashCode());
        result = result * 31 + (this.editingMaskBitmapPath == null ? 0 : this.editingMaskBitmapPath.hashCode());
        result = result * 31 + (this.progressLoading != null ? this.progressLoading.hashCode() : 0);
        result = result * 31 + (this.shouldReset ? 1 : 0);
        result = result * 31 + (this.shouldHandleCrop ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Fields print in constructor order, and StringBuilder writes a null reference as the text
        // null.
        StringBuilder builder = new StringBuilder("SharedUiModel(originalBitmapFilePath=");
        builder.append(this.originalBitmapFilePath).append(", originalMaskBitmapFilePath=").append(this.originalMaskBitmapFilePath).append(", editingBitmap=").append(this.editingBitmap).append(", editingMaskBitmap=").append(this.editingMaskBitmap).append(", cropRect=").append(this.cropRect).append(", editingBitmapPath=").append(this.editingBitmapPath).append(", editingMaskBitmapPath=").append(this.editingMaskBitmapPath).append(", progressLoading=").append(this.progressLoading).append(", shouldReset=").append(this.shouldReset).append(", shouldHandleCrop=").append(this.shouldHandleCrop).append(')');
        return builder.toString();
    }
}
