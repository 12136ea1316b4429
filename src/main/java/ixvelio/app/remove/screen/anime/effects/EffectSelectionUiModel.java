/*
 * Immutable snapshot of the effect selection screen: the category list, the selected category and
 * effect, and six display flags. AnimeEffectViewModel never mutates a snapshot; it builds the next
 * one with copy and publishes it through its state flow, and listeners read the current one back.
 * equals and hashCode cover all nine fields, so snapshots with the same content compare equal.
 */
package ixvelio.app.remove.screen.anime.effects;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.data.Effect;

public final class EffectSelectionUiModel {
    public final List<Category> categories;
    public final Category selectedCategory;
    public final Effect selectedEffect;
    public final boolean showImagePicker;
    public final boolean isLoading;
    public final boolean showRenderType;
    public final boolean isPhotoPicked;
    public final boolean showPremium;
    public final boolean showGuideline;

    public EffectSelectionUiModel() {
        // Default state: empty categories, no selection and every flag false.
        this(EmptyList.INSTANCE, null, null, false, false, false, false, false, false);
    }

    public EffectSelectionUiModel(List<Category> list, Category category, Effect effect, boolean showImagePicker, boolean isLoading, boolean showRenderType, boolean isPhotoPicked, boolean showPremium, boolean showGuideline) {
        this.categories = list;
        this.selectedCategory = category;
        this.selectedEffect = effect;
        this.showImagePicker = showImagePicker;
        this.isLoading = isLoading;
        this.showRenderType = showRenderType;
        this.isPhotoPicked = isPhotoPicked;
        this.showPremium = showPremium;
        this.showGuideline = showGuideline;
    }

    // Bits of mask pick which fields keep their current value instead of the given one
    public static EffectSelectionUiModel copy(EffectSelectionUiModel effectSelectionUiModel, ArrayList newCategories, Category newCategory, Effect effect, boolean newShowImagePicker, boolean newIsLoading, boolean newShowRenderType, boolean newIsPhotoPicked, boolean newShowPremium, boolean newShowGuideline, int mask) {
        // Bit values follow the parameter order: 1 categories, 2 selectedCategory, 4
        // selectedEffect, 8 showImagePicker, 16 isLoading, 0x20 showRenderType, 0x40
        // isPhotoPicked, 0x80 showPremium, 0x100 showGuideline. For example, mask 509 (binary
        // 111111101) clears only bit 2, so only selectedCategory comes from the arguments.
        List list = (mask & 1) != 0 ? effectSelectionUiModel.categories : newCategories;
        Category category = (mask & 2) != 0 ? effectSelectionUiModel.selectedCategory : newCategory;
        Effect effect1 = (mask & 4) != 0 ? effectSelectionUiModel.selectedEffect : effect;
        boolean showImagePicker = (mask & 8) != 0 ? effectSelectionUiModel.showImagePicker : newShowImagePicker;
        boolean isLoading = (mask & 16) != 0 ? effectSelectionUiModel.isLoading : newIsLoading;
        boolean showRenderType = (mask & 0x20) != 0 ? effectSelectionUiModel.showRenderType : newShowRenderType;
        boolean isPhotoPicked = (mask & 0x40) != 0 ? effectSelectionUiModel.isPhotoPicked : newIsPhotoPicked;
        boolean showPremium = (mask & 0x80) != 0 ? effectSelectionUiModel.showPremium : newShowPremium;
        boolean showGuideline = (mask & 0x100) != 0 ? effectSelectionUiModel.showGuideline : newShowGuideline;
        effectSelectionUiModel.getClass();
        return new EffectSelectionUiModel(list, category, effect1, showImagePicker, isLoading, showRenderType, isPhotoPicked, showPremium, showGuideline);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EffectSelectionUiModel)) {
            return false;
        }
        EffectSelectionUiModel other = (EffectSelectionUiModel)object;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the list
        // compares by content.
        if(!Intrinsics.areEqual(this.categories, other.categories)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.selectedCategory, other.selectedCategory)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.selectedEffect, other.selectedEffect)) {
            return false;
        }
        if(this.showImagePicker != other.showImagePicker) {
            return false;
        }
        if(this.isLoading != other.isLoading) {
            return false;
        }
        if(this.showRenderType != other.showRenderType) {
            return false;
        }
        if(this.isPhotoPicked != other.isPhotoPicked) {
            return false;
        }
        if(this.showPremium != other.showPremium) {
            return false;
        }
        return this.showGuideline == other.showGuideline ? true : false;
    }

    @Override
    public final int hashCode() {
        // Fields are folded with multiplier 31 in declaration order. A null reference counts as 0,
        // each true flag counts as 1, and int overflow wraps. For the default model the empty list
        // hashes to 1 and every other term is 0, so the result is 31 to the eighth power wrapped
        // to an int.
        int hashCode = this.categories.hashCode() * 0x1F;
        Category category = this.selectedCategory;
        int effectHash = 0;
        int result = (hashCode + (category == null ? 0 : category.hashCode())) * 0x1F;
        Effect effect = this.selectedEffect;
        if(effect != null) {
            effectHash = effect.hashCode();
        }
        int pickerFlag = this.showImagePicker ? 1 : 0;
        if(pickerFlag != 0) {
            pickerFlag = 1;
        }
        int loadingFlag = this.isLoading ? 1 : 0;
        if(loadingFlag != 0) {
            loadingFlag = 1;
        }
        int renderFlag = this.showRenderType ? 1 : 0;
        if(renderFlag != 0) {
            renderFlag = 1;
        }
        int pickedFlag = this.isPhotoPicked ? 1 : 0;
        if(pickedFlag != 0) {
            pickedFlag = 1;
        }
        int premiumFlag = this.showPremium ? 1 : 0;
        if(premiumFlag != 0) {
            premiumFlag = 1;
        }
        int guidelineFlag = this.showGuideline ? 1 : 0;
        return (premiumFlag + (pickedFlag + (renderFlag + (loadingFlag + (pickerFlag + (result + effectHash) * 0x1F) * 0x1F) * 0x1F) * 0x1F) * 0x1F) * 0x1F + (guidelineFlag == 0 ? guidelineFlag : 1);
    }

    @Override
    public final String toString() {
        // Fields appear in declaration order; the default model prints as
        // EffectSelectionUiModel(categories=[], selectedCategory=null, and so on.
        StringBuilder builder = new StringBuilder("EffectSelectionUiModel(categories=");
        builder.append(this.categories);
        builder.append(", selectedCategory=");
        builder.append(this.selectedCategory);
        builder.append(", selectedEffect=");
        builder.append(this.selectedEffect);
        builder.append(", showImagePicker=");
        builder.append(this.showImagePicker);
        builder.append(", isLoading=");
        builder.append(this.isLoading);
        builder.append(", showRenderType=");
        builder.append(this.showRenderType);
        builder.append(", isPhotoPicked=");
        builder.append(this.isPhotoPicked);
        builder.append(", showPremium=");
        builder.append(this.showPremium);
        builder.append(", showGuideline=");
        return builder.append(this.showGuideline).append(')').toString();
    }
}
