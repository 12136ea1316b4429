/*
 * Carries the outcome of an object-erase request: the server response, the object ids selected for
 * it and the editing bitmap, compared by value over all three.
 */
package editor.data;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.network.model.EraseObjectResponseV5;

public final class ErasedData {
    public final EraseObjectResponseV5 response;
    public final List<String> selectedObjectIds;
    public final Bitmap editingBitmap;

    public ErasedData(
            EraseObjectResponseV5 response,
            ArrayList selectedObjectIds,
            Bitmap editingBitmap
    ) {
        this.response = response;
        // The list is kept by reference, so the caller's later changes to it show up here.
        this.selectedObjectIds = selectedObjectIds;
        this.editingBitmap = editingBitmap;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErasedData)) {
            return false;
        }
        ErasedData erasedData = (ErasedData) obj;
        EraseObjectResponseV5 otherResponse = erasedData.response;

        // A null matches only a null; otherwise each field's own equals decides.
        if (!Intrinsics.areEqual(this.response, otherResponse)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.selectedObjectIds, erasedData.selectedObjectIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.editingBitmap, erasedData.editingBitmap)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // response and selectedObjectIds must be non-null, because their hashCode is called
        // directly. A null editingBitmap adds 0, giving (response*31 + ids)*31 + bitmap.
        int hashCode = (this.selectedObjectIds.hashCode() + this.response.hashCode() * 31) * 31;
        Bitmap bitmap = this.editingBitmap;
        return hashCode + (bitmap == null ? 0 : bitmap.hashCode());
    }

    @Override
    public final String toString() {
        return "ErasedData(response=" + this.response + ", selectedObjectIds=" + this.selectedObjectIds + ", editingBitmap=" + this.editingBitmap + ")";
    }
}
