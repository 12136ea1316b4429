/*
 * Holds an immutable snapshot of the crop screen: the ratio choices, the cropped image and mask
 * bitmaps with their file paths, the crop rectangle and an optional progress message. A change
 * builds a new instance through copy, which takes a bit mask naming the fields to keep from the
 * old instance. Value-based equals and hashCode let a state flow tell a changed snapshot from an
 * equal one.
 */
package ixvelio.app.remove.screen.removebg.crop;

import android.graphics.Bitmap;
import android.graphics.Rect;

import kotlin.collections.EmptyList;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.remove.state.FilterUiState;

public final class CropUiModel {
    /**
     * Never null: both the constructor and copy check it, and the default path starts it as an
     * empty list.
     */
    public final List<Ratio> ratios;
    public final Bitmap croppedBitmap;
    public final Bitmap croppedMaskBitmap;
    public final Rect cropRect;
    public final String croppedBitmapPath;
    public final String croppedMaskBitmapPath;
    public final FilterUiState.ResourceMessage progressLoading;

    /**
     * Gives the all-defaults state: no ratios and every nullable field null.
     */
    public CropUiModel() {
        this(0);
    }

    /**
     * The int argument is ignored. It only gives this defaults constructor a signature of its own.
     */
    public CropUiModel(int unused) {
        this(EmptyList.INSTANCE, null, null, null, null, null, null);
    }

    public CropUiModel(List<? extends Ratio> ratios, Bitmap croppedBitmap, Bitmap croppedMaskBitmap, Rect cropRect, String croppedBitmapPath, String croppedMaskBitmapPath, FilterUiState.ResourceMessage progressLoading) {
        Intrinsics.checkNotNullParameter(ratios, "ratios");
        this.ratios = (List<Ratio>) ratios;
        this.croppedBitmap = croppedBitmap;
        this.croppedMaskBitmap = croppedMaskBitmap;
        this.cropRect = cropRect;
        this.croppedBitmapPath = croppedBitmapPath;
        this.croppedMaskBitmapPath = croppedMaskBitmapPath;
        this.progressLoading = progressLoading;
    }

    /**
     * Each set bit in mask keeps the old value for one parameter, in this order: ratios=1,
     * croppedBitmap=2, croppedMaskBitmap=4, cropRect=8, croppedBitmapPath=16,
     * croppedMaskBitmapPath=32, progressLoading=64. A clear bit takes the argument as given,
     * including null. For example, the view model passes 126 (2+4+8+16+32+64). That takes only the
     * new ratio list and copies the other six fields from cropUiModel, so their null arguments are
     * ignored.
     */
    public static CropUiModel copy(CropUiModel cropUiModel, List list, Bitmap bitmap, Bitmap bitmap2, Rect rect, String str, String str2, FilterUiState.ResourceMessage resourceMessage, int mask) {
        if ((mask & 1) != 0) {
            list = cropUiModel.ratios;
        }
        if ((mask & 2) != 0) {
            bitmap = cropUiModel.croppedBitmap;
        }
        Bitmap bitmap3 = bitmap;
        if ((mask & 4) != 0) {
            bitmap2 = cropUiModel.croppedMaskBitmap;
        }
        Bitmap bitmap4 = bitmap2;
        if ((mask & 8) != 0) {
            rect = cropUiModel.cropRect;
        }
        Rect rect2 = rect;
        if ((mask & 16) != 0) {
            str = cropUiModel.croppedBitmapPath;
        }
        String str3 = str;
        if ((mask & 32) != 0) {
            str2 = cropUiModel.croppedMaskBitmapPath;
        }
        String str4 = str2;
        if ((mask & 64) != 0) {
            resourceMessage = cropUiModel.progressLoading;
        }
        cropUiModel.getClass();
        // Checked after merging, so a null list can fail here only when bit 1 is clear.
        Intrinsics.checkNotNullParameter(list, "ratios");
        return new CropUiModel(list, bitmap3, bitmap4, rect2, str3, str4, resourceMessage);
    }

    /**
     * Compares all seven fields in turn with null-aware equality. Bitmaps and the rect use their
     * own equals.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CropUiModel)) {
            return false;
        }
        CropUiModel cropUiModel = (CropUiModel) obj;
        if (!Intrinsics.areEqual(this.ratios, cropUiModel.ratios)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.croppedBitmap, cropUiModel.croppedBitmap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.croppedMaskBitmap, cropUiModel.croppedMaskBitmap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cropRect, cropUiModel.cropRect)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.croppedBitmapPath, cropUiModel.croppedBitmapPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.croppedMaskBitmapPath, cropUiModel.croppedMaskBitmapPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.progressLoading, cropUiModel.progressLoading)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Uses a 31-multiplier hash over the same seven fields that equals compares, with null
        // counting as 0, so equal snapshots hash alike.
        int hashCode = this.ratios.hashCode() * 31;
        Bitmap bitmap = this.croppedBitmap;
        int hashCode2 = (hashCode + (bitmap == null ? 0 : bitmap.hashCode())) * 31;
        Bitmap bitmap2 = this.croppedMaskBitmap;
        int hashCode3 = (hashCode2 + (bitmap2 == null ? 0 : bitmap2.hashCode())) * 31;
        Rect rect = this.cropRect;
        int hashCode4 = (hashCode3 + (rect == null ? 0 : rect.hashCode())) * 31;
        String str = this.croppedBitmapPath;
        int hashCode5 = (hashCode4 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.croppedMaskBitmapPath;
        int hashCode6 = (hashCode5 + (str2 == null ? 0 : str2.hashCode())) * 31;
        FilterUiState.ResourceMessage resourceMessage = this.progressLoading;
        return hashCode6 + (resourceMessage != null ? resourceMessage.hashCode() : 0);
    }

    public final String toString() {
        return "CropUiModel(ratios=" + this.ratios + ", croppedBitmap=" + this.croppedBitmap + ", croppedMaskBitmap=" + this.croppedMaskBitmap + ", cropRect=" + this.cropRect + ", croppedBitmapPath=" + this.croppedBitmapPath + ", croppedMaskBitmapPath=" + this.croppedMaskBitmapPath + ", progressLoading=" + this.progressLoading + ")";
    }
}
