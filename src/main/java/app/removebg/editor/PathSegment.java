/*
 * Geometry of brush strokes: a Line between two points and a Point2 dot with a radius, both value
 * types that BrushAction keeps in its path list. Equality compares each float with Float.compare.
 * Hashing folds the floats in declaration order with multiplier 31 through hashStep, so two
 * segments with the same coordinates are equal and hash alike.
 */
package app.removebg.editor;

public abstract class PathSegment {

    /** One step of a data class's hash: (hash + the float's hash) * multiplier. */
    static int hashStep(float value, int hash, int multiplier) {
        // Int arithmetic wraps on overflow. For example, hashStep(2f, 0, 31) is 1073741824 * 31,
        // which wraps to -1073741824.
        return (hash + Float.hashCode(value)) * multiplier;
    }

    /**
     * A straight segment from (startX, startY) to (endX, endY).
     */
    public static final class Line extends PathSegment {
        public final float startX;
        public final float startY;
        public final float endX;
        public final float endY;

        public Line(float startX, float startY, float endX, float endY) {
            this.startX = startX;
            this.startY = startY;
            this.endX = endX;
            this.endY = endY;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Line)) {
                return false;
            }
            Line line = (Line) obj;

            // Float.compare makes NaN equal NaN and 0.0 differ from -0.0, so a Line starting at
            // -0f is not equal to one starting at 0f.
            if (Float.compare(this.startX, line.startX) != 0) {
                return false;
            }

            if (Float.compare(this.startY, line.startY) != 0) {
                return false;
            }

            if (Float.compare(this.endX, line.endX) != 0) {
                return false;
            }

            if (Float.compare(this.endY, line.endY) != 0) {
                return false;
            }

            return true;
        }

        @Override
        public final int hashCode() {
            // Expands to ((startX*31 + startY)*31 + endX)*31 + endY over each float's bit hash.
            // All-zero coordinates hash to 0.
            return Float.hashCode(this.endY) + hashStep(
                    this.endX,
                    hashStep(
                            this.startY,
                            Float.hashCode(this.startX) * 31,
                            31
                    ),
                    31
            );
        }

        @Override
        public final String toString() {
            float startX = this.startX;
            float startY = this.startY;
            float endX = this.endX;
            float endY = this.endY;
            StringBuilder sb = new StringBuilder("Line(startX=");
            sb.append(startX);
            sb.append(", startY=");
            sb.append(startY);
            sb.append(", endX=");
            sb.append(endX);
            sb.append(", endY=");
            sb.append(endY);
            sb.append(")");

            return sb.toString();
        }
    }

    /**
     * A single dot centred at (startX, startY) with the given radius.
     */
    public static final class Point2 extends PathSegment {
        public final float startX;
        public final float startY;
        public final float radius;

        public Point2(float startX, float startY, float radius) {
            this.startX = startX;
            this.startY = startY;
            this.radius = radius;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Point2)) {
                return false;
            }
            Point2 point2 = (Point2) obj;

            float otherStartX = point2.startX;
            if (Float.compare(this.startX, otherStartX) != 0) {
                return false;
            }

            if (Float.compare(this.startY, point2.startY) != 0) {
                return false;
            }

            if (Float.compare(this.radius, point2.radius) != 0) {
                return false;
            }

            return true;
        }

        @Override
        public final int hashCode() {
            // Expands to (startX*31 + startY)*31 + radius over bit hashes. For example, a dot at
            // (0, 0) with radius 1f hashes to 1065353216.
            return Float.hashCode(this.radius) + hashStep(
                    this.startY,
                    Float.hashCode(this.startX) * 31,
                    31
            );
        }

        @Override
        public final String toString() {
            float startX = this.startX;
            float startY = this.startY;
            float radius = this.radius;

            // The text prefix is "Point(", not the class name.
            StringBuilder sb = new StringBuilder("Point(startX=");
            sb.append(startX);

            sb.append(", startY=");
            sb.append(startY);
            sb.append(", radius=");
            sb.append(radius);

            sb.append(")");

            return sb.toString();
        }
    }
}
