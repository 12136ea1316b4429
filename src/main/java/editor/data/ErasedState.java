/*
 * Describes one erase or inpaint state: image and mask strings, the suggestInpaintSd flag, current
 * and inpaint session ids, the image id, the deleted object ids and the isInpaintSdState flag.
 * Equality checks all eight fields, and hashing folds them in declaration order with multiplier
 * 31.
 */
package editor.data;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ErasedState {

    public final String image;
    public final String mask;
    public final boolean suggestInpaintSd;
    public final String currentSessionId;
    public final String inpaintSessionId;
    public final String imageId;
    public final List<String> deletedObjectIds;
    public final boolean isInpaintSdState;

    /**
     * Any field may be null for equals, but deletedObjectIds must be non-null for hashCode.
     */
    public ErasedState(
            String image,
            String mask,
            boolean suggestInpaintSd,
            String currentSessionId,
            String inpaintSessionId,
            String imageId,
            List<String> deletedObjectIds,
            boolean isInpaintSdState
    ) {
        this.image = image;
        this.mask = mask;
        this.suggestInpaintSd = suggestInpaintSd;
        this.currentSessionId = currentSessionId;
        this.inpaintSessionId = inpaintSessionId;
        this.imageId = imageId;
        this.deletedObjectIds = deletedObjectIds;
        this.isInpaintSdState = isInpaintSdState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErasedState)) {
            return false;
        }
        ErasedState erasedState = (ErasedState) obj;

        String otherImage = erasedState.image;

        if (!Intrinsics.areEqual(this.image, otherImage)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.mask, erasedState.mask)) {
            return false;
        }

        // Flags compare directly.
        if (this.suggestInpaintSd != erasedState.suggestInpaintSd) {
            return false;
        }

        if (!Intrinsics.areEqual(this.currentSessionId, erasedState.currentSessionId)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.inpaintSessionId, erasedState.inpaintSessionId)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.imageId, erasedState.imageId)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.deletedObjectIds, erasedState.deletedObjectIds)) {
            return false;
        }

        if (this.isInpaintSdState != erasedState.isInpaintSdState) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        String image = this.image;
        // Null strings add 0 and each flag adds 1 or 0. For example, with all strings null, both
        // flags false and an empty list, every step stays 0 until the list's hash of 1 gives (0 +
        // 1) * 31 = 31, and the result is 31.
        int imageHash = (image == null ? 0 : image.hashCode()) * 31;
        String mask = this.mask;
        int maskHash = (imageHash + (mask == null ? 0 : mask.hashCode())) * 31;
        int suggestInpaintSdHash = this.suggestInpaintSd ? 1 : 0;

        int suggestHash = (maskHash + suggestInpaintSdHash) * 31;

        String currentSessionId = this.currentSessionId;
        int currentSessionHash = (suggestHash + (currentSessionId == null ? 0 : currentSessionId.hashCode())) * 31;
        String inpaintSessionId = this.inpaintSessionId;
        int inpaintSessionHash = (currentSessionHash + (inpaintSessionId == null ? 0 : inpaintSessionId.hashCode())) * 31;
        String imageId = this.imageId;

        int imageIdHash = (inpaintSessionHash + (imageId != null ? imageId.hashCode() : 0)) * 31;
        List<String> deletedObjectIds = this.deletedObjectIds;

        // hashCode is called directly here, so a null list throws NullPointerException.
        int deletedHash = (imageIdHash + deletedObjectIds.hashCode()) * 31;

        int isInpaintSdStateHash = this.isInpaintSdState ? 1 : 0;

        return deletedHash + isInpaintSdStateHash;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ErasedState(image=").append(this.image)
                .append(", mask=").append(this.mask)
                .append(", suggestInpaintSd=").append(this.suggestInpaintSd)
                .append(", currentSessionId=").append(this.currentSessionId)
                .append(", inpaintSessionId=").append(this.inpaintSessionId)
                .append(", imageId=").append(this.imageId)
                .append(", deletedObjectIds=").append(this.deletedObjectIds)
                .append(", isInpaintSdState=").append(this.isInpaintSdState).append(')').toString();
    }
}
