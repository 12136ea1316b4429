/*
 * Immutable snapshot of the edit-background screen's state: the bitmap being edited, the
 * background sections and the selected item, opacity, blur, loading and save status, a save-popup
 * flag and two transform records. Fields are final, so an update builds a new model through
 * copy$default with chosen fields replaced, and callers such as the tab listener swap it into a
 * state flow with compareAndSet. equals and hashCode cover the same eleven fields, so two
 * snapshots with equal contents compare equal and hash alike.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.graphics.Bitmap;

import app.remove.save.SaveResult;
import app.remove.state.FilterUiState;

import gesture.SnapTransformInfo;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import di.k_2;

public final class EditBackgroundUiModel {
	public final SnapTransformInfo backgroundInfo;
	public final float blur;
	public final List<BackgroundSection> backgroundTypes;
	public final Bitmap editBitmap;
	public final SnapTransformInfo objectInfo;
	public final float opacity;
	public final FilterUiState.ResourceMessage progressLoading;
	public final SaveResult saveImageResult;
	public final boolean shouldShowSaveImagePopup;
	public final Pair<BackgroundSection, String> selectedItemId;
	public final int selectedTabIndex;

	public EditBackgroundUiModel() {
		this(0);
	}

	/**
	 * The int parameter is ignored; every instance made this way starts on tab 0 with opacity 100,
	 * blur 1, the popup flag false and all object fields null.
	 */
	public EditBackgroundUiModel(int i) {
		this(null, null, 0, null, 100.0f, 1.0f, null, null, false, null, null);
	}

	public EditBackgroundUiModel(Bitmap bitmap, List<? extends BackgroundSection> list, int i, Pair<? extends BackgroundSection, String> pair, float f, float f2, FilterUiState.ResourceMessage clearedAction, SaveResult saveResult, boolean z, SnapTransformInfo objectTransform, SnapTransformInfo objectTransform2) {
		this.editBitmap = bitmap;
		this.backgroundTypes = (List<BackgroundSection>) list;
		this.selectedTabIndex = i;
		this.selectedItemId = (Pair<BackgroundSection, String>) pair;
		this.opacity = f;
		this.blur = f2;
		this.progressLoading = clearedAction;
		this.saveImageResult = saveResult;
		this.shouldShowSaveImagePopup = z;
		this.objectInfo = objectTransform;
		this.backgroundInfo = objectTransform2;
	}

	/**
	 * Each set bit of the last argument keeps the source model's field, and each cleared bit takes
	 * the passed argument instead: 1 editBitmap, 2 backgroundTypes, 4 selectedTabIndex, 8
	 * selectedItemId, 16 opacity, 32 blur, 64 progressLoading, 128 saveImageResult, 256
	 * shouldShowSaveImagePopup, 512 objectInfo, 1024 backgroundInfo. All eleven bits set is 2047;
	 * the tab listener passes 2043, which is 2047 minus 4, so only the tab index is replaced and
	 * its other arguments are ignored.
	 */
	public static EditBackgroundUiModel copy$default(EditBackgroundUiModel editBackgroundUiModel, Bitmap bitmap, List list, int i, Pair pair, float f, float f2, FilterUiState.ResourceMessage clearedAction, SaveResult saveResult, boolean z, SnapTransformInfo objectTransform, SnapTransformInfo objectTransform2, int i2) {
		Bitmap bitmap2 = (i2 & 1) != 0 ? editBackgroundUiModel.editBitmap : bitmap;
		List list2 = (i2 & 2) != 0 ? editBackgroundUiModel.backgroundTypes : list;
		int i3 = (i2 & 4) != 0 ? editBackgroundUiModel.selectedTabIndex : i;
		Pair pair2 = (i2 & 8) != 0 ? editBackgroundUiModel.selectedItemId : pair;
		float f3 = (i2 & 16) != 0 ? editBackgroundUiModel.opacity : f;
		float f4 = (i2 & 32) != 0 ? editBackgroundUiModel.blur : f2;
		FilterUiState.ResourceMessage clearedAction2 = (i2 & 64) != 0 ? editBackgroundUiModel.progressLoading : clearedAction;
		SaveResult saveResult2 = (i2 & 128) != 0 ? editBackgroundUiModel.saveImageResult : saveResult;
		boolean z2 = (i2 & 256) != 0 ? editBackgroundUiModel.shouldShowSaveImagePopup : z;
		SnapTransformInfo objectTransform3 = (i2 & 512) != 0 ? editBackgroundUiModel.objectInfo : objectTransform;
		SnapTransformInfo objectTransform4 = (i2 & 1024) != 0 ? editBackgroundUiModel.backgroundInfo : objectTransform2;
		editBackgroundUiModel.getClass();
		return new EditBackgroundUiModel(bitmap2, list2, i3, pair2, f3, f4, clearedAction2, saveResult2, z2, objectTransform3, objectTransform4);
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof EditBackgroundUiModel)) {
			return false;
		}
		EditBackgroundUiModel editBackgroundUiModel = (EditBackgroundUiModel) obj;
		if (!k_2.a(this.editBitmap, editBackgroundUiModel.editBitmap)) {
			return false;
		}
		if (!k_2.a(this.backgroundTypes, editBackgroundUiModel.backgroundTypes)) {
			return false;
		}
		if (this.selectedTabIndex != editBackgroundUiModel.selectedTabIndex) {
			return false;
		}
		if (!k_2.a(this.selectedItemId, editBackgroundUiModel.selectedItemId)) {
			return false;
		}
		// Floats use Float.compare rather than ==, so two NaN values count as equal and 0.0
		// differs from -0.0, which keeps equals in line with Float.hashCode below.
		if (Float.compare(this.opacity, editBackgroundUiModel.opacity) != 0) {
			return false;
		}
		if (Float.compare(this.blur, editBackgroundUiModel.blur) != 0) {
			return false;
		}
		if (!k_2.a(this.progressLoading, editBackgroundUiModel.progressLoading)) {
			return false;
		}
		if (!k_2.a(this.saveImageResult, editBackgroundUiModel.saveImageResult)) {
			return false;
		}
		if (this.shouldShowSaveImagePopup != editBackgroundUiModel.shouldShowSaveImagePopup) {
			return false;
		}
		if (!k_2.a(this.objectInfo, editBackgroundUiModel.objectInfo)) {
			return false;
		}
		if (!k_2.a(this.backgroundInfo, editBackgroundUiModel.backgroundInfo)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		Bitmap bitmap = this.editBitmap;
		int i = 0;
		// Combines the fields in the same order as equals, multiplying the running total by 31
		// before each next field is added; a null field adds 0 and the popup flag adds 1 when
		// true.
		int hashCode = (bitmap == null ? 0 : bitmap.hashCode()) * 31;
		List list = this.backgroundTypes;
		int withTab = ((hashCode + (list == null ? 0 : list.hashCode())) * 31 + Integer.hashCode(this.selectedTabIndex)) * 31;
		Pair pair = this.selectedItemId;
		int withBlur = (((withTab + (pair == null ? 0 : pair.hashCode())) * 31 + Float.hashCode(this.opacity)) * 31 + Float.hashCode(this.blur)) * 31;
		FilterUiState.ResourceMessage clearedAction = this.progressLoading;
		int hashCode2 = (withBlur + (clearedAction == null ? 0 : clearedAction.hashCode())) * 31;
		SaveResult saveResult = this.saveImageResult;
		int hashCode3 = (hashCode2 + (saveResult == null ? 0 : saveResult.hashCode())) * 31;
		boolean z = this.shouldShowSaveImagePopup;
		int i2 = 0;
		if (z) {
			i2 = 1;
		}
		int i3 = (hashCode3 + i2) * 31;
		SnapTransformInfo objectTransform = this.objectInfo;
		int hashCode4 = (i3 + (objectTransform == null ? 0 : objectTransform.hashCode())) * 31;
		SnapTransformInfo objectTransform2 = this.backgroundInfo;
		if (objectTransform2 != null) {
			i = objectTransform2.hashCode();
		}
		return hashCode4 + i;
	}

	@Override
	public final String toString() {
		return "EditBackgroundUiModel(editBitmap=" + this.editBitmap + ", backgroundTypes=" + this.backgroundTypes + ", selectedTabIndex=" + this.selectedTabIndex + ", selectedItemId=" + this.selectedItemId + ", opacity=" + this.opacity + ", blur=" + this.blur + ", progressLoading=" + this.progressLoading + ", saveImageResult=" + this.saveImageResult + ", shouldShowSaveImagePopup=" + this.shouldShowSaveImagePopup + ", objectInfo=" + this.objectInfo + ", backgroundInfo=" + this.backgroundInfo + ")";
	}
}
