/*
 * Immutable value holder for a snapped transform: rotation, scale, translation and content size,
 * with equality, hashing and text form based on those values. The no-argument and int constructors
 * both give the defaults of rotation 0, scale 1, no translation and a 1 by 1 content size.
 */
package gesture;

public final class SnapTransformInfo {
    public final float contentHeight;
    public final float contentWidth;
    public final float translateY;
    public final float translateX;
    public final float scale;
    public final float rotation;

    public SnapTransformInfo() {
        this(0);
    }

    /**
     * The int argument is never read; this constructor only chains to the six-value one with the
     * defaults.
     */
    public SnapTransformInfo(int unused) {
        this(0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 1.0F);
    }

    public SnapTransformInfo(float rotation, float scale, float translateX, float translateY, float contentWidth, float contentHeight) {
        this.rotation = rotation;
        this.scale = scale;
        this.translateX = translateX;
        this.translateY = translateY;
        this.contentWidth = contentWidth;
        this.contentHeight = contentHeight;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SnapTransformInfo)) {
            return false;
        } else {
            SnapTransformInfo other = (SnapTransformInfo)o;
            // Float.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0.
            // This keeps equals consistent with the Float.hashCode values combined in hashCode.
            if (Float.compare(this.rotation, other.rotation) != 0) {
                return false;
            } else if (Float.compare(this.scale, other.scale) != 0) {
                return false;
            } else if (Float.compare(this.translateX, other.translateX) != 0) {
                return false;
            } else if (Float.compare(this.translateY, other.translateY) != 0) {
                return false;
            } else if (Float.compare(this.contentWidth, other.contentWidth) != 0) {
                return false;
            } else {
                return Float.compare(this.contentHeight, other.contentHeight) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds the six fields with multiplier 31 in the same order equals compares them, so equal
        // objects always produce equal hashes.
        int result = Float.hashCode(this.rotation) * 31;
        result = (result + Float.hashCode(this.scale)) * 31;
        result = (result + Float.hashCode(this.translateX)) * 31;
        result = (result + Float.hashCode(this.translateY)) * 31;
        result = (result + Float.hashCode(this.contentWidth)) * 31;
        return result + Float.hashCode(this.contentHeight);
    }

    @Override
    public final String toString() {
        return "SnapTransformInfo(rotation=" + this.rotation + ", scale=" + this.scale + ", translateX=" + this.translateX + ", translateY=" + this.translateY + ", contentWidth=" + this.contentWidth + ", contentHeight=" + this.contentHeight + ')';
    }
}
