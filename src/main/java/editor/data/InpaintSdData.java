/*
 * Pairs an inpaint-SD server response with its bitmap, compared by value.
 */
package editor.data;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.network.model.InpaintSdResponse;

public final class InpaintSdData {
    public final InpaintSdResponse response;
    public final Bitmap bitmap;

    public InpaintSdData(InpaintSdResponse response, Bitmap bitmap) {
        this.response = response;
        this.bitmap = bitmap;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InpaintSdData)) {
            return false;
        }
        InpaintSdData inpaintSdData = (InpaintSdData) obj;

        InpaintSdResponse otherResponse = inpaintSdData.response;

        // A null matches only a null; otherwise each field's own equals decides.
        if (!Intrinsics.areEqual(this.response, otherResponse)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.bitmap, inpaintSdData.bitmap)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // response must be non-null because its hashCode is called directly. With a null bitmap
        // the result is response.hashCode() * 31.
        int hashCode = this.response.hashCode() * 31;
        Bitmap bitmap = this.bitmap;
        return hashCode + (bitmap == null ? 0 : bitmap.hashCode());
    }

    @Override
    public final String toString() {
        return "InpaintSdData(response=" + this.response + ", bitmap=" + this.bitmap + ")";
    }
}
