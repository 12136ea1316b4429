/*
 * Immutable snapshot of the sky wizard screen, held in the view model's state flow: images,
 * background list, selected tab and sky, the two alpha levels, average color, progress, save
 * result, and the popup and error flags. Each change builds a new instance with copy$default,
 * whose bitmask keeps every field whose bit is set, and listeners swap it in with compareAndSet.
 * equals and hashCode cover all twelve fields, so a copy with no real change compares equal to the
 * old state.
 */
package ixvelio.app.remove.screen.skywizard;

import android.graphics.Bitmap;

import app.remove.save.SaveResult;
import app.remove.state.FilterUiState;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.removebg.editbackground.BackgroundSection;

public final class SkyWizardUiModel {
    public final Bitmap editBitmap;
    public final Bitmap maskBitmap;
    public final List<BackgroundSection.PhotoSection> backgrounds;
    /**
     * Index of the chosen effect category tab; the tab listener only writes non-negative
     * positions.
     */
    public final int selectedTabIndex;
    /**
     * Url of the picked sky background; null means no selection, as after a revert.
     */
    public final String selectedItemId;
    /**
     * Sky layer alpha: 100 by default and after a revert.
     */
    public final float skyAlpha;
    /**
     * Alpha of the average color layer: 50 by default, and a revert leaves it unchanged.
     */
    public final float averageColorAlpha;
    /**
     * Nullable; a revert sets it back to null.
     */
    public final Integer averageColor;
    public final FilterUiState.ResourceMessage progressLoading;
    public final SaveResult saveImageResult;
    public final boolean shouldShowSaveImagePopup;
    /**
     * Backs getShowRetry.
     */
    public final boolean hasError;

    /**
     * Delegates to the int constructor, so it gets the same defaults.
     */
    public SkyWizardUiModel() {
        this(0);
    }

    /**
     * The int argument is ignored; every instance built here starts with no images or selection,
     * tab 0, skyAlpha 100 and averageColorAlpha 50.
     */
    public SkyWizardUiModel(int i) {
        this(null, null, null, 0, null, 100.0f, 50.0f, null, null, null, false, false);
    }

    /**
     * Stores each value as given, with no checks, so null is accepted for any reference field.
     */
    public SkyWizardUiModel(Bitmap bitmap, Bitmap bitmap2, List<BackgroundSection.PhotoSection> list, int i, String str, float f, float f2, Integer num, FilterUiState.ResourceMessage resourceMessage, SaveResult saveResult, boolean z, boolean z2) {
        this.editBitmap = bitmap;
        this.maskBitmap = bitmap2;
        this.backgrounds = list;
        this.selectedTabIndex = i;
        this.selectedItemId = str;
        this.skyAlpha = f;
        this.averageColorAlpha = f2;
        this.averageColor = num;
        this.progressLoading = resourceMessage;
        this.saveImageResult = saveResult;
        this.shouldShowSaveImagePopup = z;
        this.hasError = z2;
    }

    /** The picked sky's url (selectedItemId), as the screen reads it. */
    public final String getImageKey() {
        return this.selectedItemId;
    }

    /** Retry is offered while a load has failed. */
    public final boolean getShowRetry() {
        return this.hasError;
    }

    /** copy$default under the name the shared click listeners call it by. */
    public static SkyWizardUiModel copy(SkyWizardUiModel skyWizardUiModel, Bitmap bitmap, Bitmap bitmap2, List list, int i, String str, float f, float f2, Integer num, FilterUiState.ResourceMessage resourceMessage, SaveResult saveResult, boolean z, boolean z2, int i2) {
        return copy$default(skyWizardUiModel, bitmap, bitmap2, list, i, str, f, f2, num, resourceMessage, saveResult, z, z2, i2);
    }

    // Each set bit in i2 keeps the current value of the matching field
    public static SkyWizardUiModel copy$default(SkyWizardUiModel skyWizardUiModel, Bitmap bitmap, Bitmap bitmap2, List list, int i, String str, float f, float f2, Integer num, FilterUiState.ResourceMessage resourceMessage, SaveResult saveResult, boolean z, boolean z2, int i2) {
        // Bits follow field order, from 1 for editBitmap to 2048 for hasError, so 4095 keeps
        // everything. Example: mask 4063 lacks only 32, so the result matches the source except
        // skyAlpha, which takes f; mask 0 takes every argument as given.
        Bitmap bitmap3 = (i2 & 1) != 0 ? skyWizardUiModel.editBitmap : bitmap;
        Bitmap bitmap4 = (i2 & 2) != 0 ? skyWizardUiModel.maskBitmap : bitmap2;
        List list2 = (i2 & 4) != 0 ? skyWizardUiModel.backgrounds : list;
        int i3 = (i2 & 8) != 0 ? skyWizardUiModel.selectedTabIndex : i;
        String str2 = (i2 & 16) != 0 ? skyWizardUiModel.selectedItemId : str;
        float f3 = (i2 & 32) != 0 ? skyWizardUiModel.skyAlpha : f;
        float f4 = (i2 & 64) != 0 ? skyWizardUiModel.averageColorAlpha : f2;
        Integer num2 = (i2 & 128) != 0 ? skyWizardUiModel.averageColor : num;
        FilterUiState.ResourceMessage resourceMessage2 = (i2 & 256) != 0 ? skyWizardUiModel.progressLoading : resourceMessage;
        SaveResult saveResult2 = (i2 & 512) != 0 ? skyWizardUiModel.saveImageResult : saveResult;
        boolean z3 = (i2 & 1024) != 0 ? skyWizardUiModel.shouldShowSaveImagePopup : z;
        boolean z4 = (i2 & 2048) != 0 ? skyWizardUiModel.hasError : z2;
        return new SkyWizardUiModel(bitmap3, bitmap4, list2, i3, str2, f3, f4, num2, resourceMessage2, saveResult2, z3, z4);
    }

    /**
     * Floats are compared with Float.compare, so NaN equals NaN while 0.0 and -0.0 differ;
     * references use null-safe equality.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SkyWizardUiModel)) {
            return false;
        }
        SkyWizardUiModel skyWizardUiModel = (SkyWizardUiModel) obj;
        if (!Intrinsics.areEqual(this.editBitmap, skyWizardUiModel.editBitmap) || !Intrinsics.areEqual(this.maskBitmap, skyWizardUiModel.maskBitmap) || !Intrinsics.areEqual(this.backgrounds, skyWizardUiModel.backgrounds) || this.selectedTabIndex != skyWizardUiModel.selectedTabIndex || !Intrinsics.areEqual(this.selectedItemId, skyWizardUiModel.selectedItemId) || Float.compare(this.skyAlpha, skyWizardUiModel.skyAlpha) != 0 || Float.compare(this.averageColorAlpha, skyWizardUiModel.averageColorAlpha) != 0 || !Intrinsics.areEqual(this.averageColor, skyWizardUiModel.averageColor) || !Intrinsics.areEqual(this.progressLoading, skyWizardUiModel.progressLoading) || !Intrinsics.areEqual(this.saveImageResult, skyWizardUiModel.saveImageResult) || this.shouldShowSaveImagePopup != skyWizardUiModel.shouldShowSaveImagePopup || this.hasError != skyWizardUiModel.hasError) {
            return false;
        }
        return true;
    }

    /**
     * Combines the fields in declaration order with factor 31, with nulls counting 0 and each
     * boolean adding 1 when true. Example: with every field null, zero or false except
     * hasError=true, the result is 1.
     */
    public final int hashCode() {
        int i = 0;
        Bitmap bitmap = this.editBitmap;
        int hashCode = (bitmap == null ? 0 : bitmap.hashCode()) * 31;
        Bitmap bitmap2 = this.maskBitmap;
        int hashCode2 = (hashCode + (bitmap2 == null ? 0 : bitmap2.hashCode())) * 31;
        List<BackgroundSection.PhotoSection> list = this.backgrounds;
        int a = ((hashCode2 + (list == null ? 0 : list.hashCode())) * 31 + Integer.hashCode(this.selectedTabIndex)) * 31;
        String str = this.selectedItemId;
        int c = ((((a + (str == null ? 0 : str.hashCode())) * 31) + Float.hashCode(this.skyAlpha)) * 31 + Float.hashCode(this.averageColorAlpha)) * 31;
        Integer num = this.averageColor;
        int hashCode3 = (c + (num == null ? 0 : num.hashCode())) * 31;
        FilterUiState.ResourceMessage resourceMessage = this.progressLoading;
        int hashCode4 = (hashCode3 + (resourceMessage == null ? 0 : resourceMessage.hashCode())) * 31;
        SaveResult saveResult = this.saveImageResult;
        if (saveResult != null) {
            i = saveResult.hashCode();
        }
        int i2 = (hashCode4 + i) * 31;
        boolean z = this.shouldShowSaveImagePopup;
        // i3 starts at 1 and is set to 0 only when hasError is false.
        int i3 = 1;
        int i4 = z ? 1 : 0;
        int i6 = (i2 + i4) * 31;
        boolean z2 = this.hasError;
        if (!z2) {
            i3 = z2 ? 1 : 0;
        }
        return i6 + i3;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SkyWizardUiModel(editBitmap=");
        sb.append(this.editBitmap);
        sb.append(", maskBitmap=");
        sb.append(this.maskBitmap);
        sb.append(", backgrounds=");
        sb.append(this.backgrounds);
        sb.append(", selectedTabIndex=");
        sb.append(this.selectedTabIndex);
        sb.append(", selectedItemId=");
        sb.append(this.selectedItemId);
        sb.append(", skyAlpha=");
        sb.append(this.skyAlpha);
        sb.append(", averageColorAlpha=");
        sb.append(this.averageColorAlpha);
        sb.append(", averageColor=");
        sb.append(this.averageColor);
        sb.append(", progressLoading=");
        sb.append(this.progressLoading);
        sb.append(", saveImageResult=");
        sb.append(this.saveImageResult);
        sb.append(", shouldShowSaveImagePopup=");
        sb.append(this.shouldShowSaveImagePopup);
        sb.append(", hasError=");
        sb.append(this.hasError);
        sb.append(')');
        return sb.toString();
    }
}
