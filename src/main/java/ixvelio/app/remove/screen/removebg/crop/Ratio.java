/*
 * Defines the aspect-ratio choices for cropping. Original and Free are single shared instances
 * with no equals of their own, so they match only themselves. FixedRatio carries a width and
 * height pair and compares by both numbers.
 */
package ixvelio.app.remove.screen.removebg.crop;

public abstract class Ratio {

    public static final class FixedRatio extends Ratio {
        /**
         * The pair is not reduced, so FixedRatio(2, 4) and FixedRatio(1, 2) are unequal and count
         * as different choices.
         */
        public final int aspectRatioX;
        public final int aspectRatioY;

        public FixedRatio(int aspectRatioX, int aspectRatioY) {
            this.aspectRatioX = aspectRatioX;
            this.aspectRatioY = aspectRatioY;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FixedRatio)) {
                return false;
            }
            FixedRatio fixedRatio = (FixedRatio) obj;
            if (this.aspectRatioX != fixedRatio.aspectRatioX) {
                return false;
            }
            return this.aspectRatioY == fixedRatio.aspectRatioY;
        }

        public final int hashCode() {
            // Matches equals by hashing both parts. For example, 16:9 gives 9 + 16*31 = 505.
            return Integer.hashCode(this.aspectRatioY) + Integer.hashCode(this.aspectRatioX) * 31;
        }

        public final String toString() {
            StringBuilder sb = new StringBuilder("FixedRatio(aspectRatioX=");
            sb.append(this.aspectRatioX);
            sb.append(", aspectRatioY=");
            return sb.append(this.aspectRatioY).append(')').toString();
        }
    }

    /**
     * Callers test for this choice against INSTANCE, which works because it is the only instance
     * made here.
     */
    public static final class Original extends Ratio {
        public static final Original INSTANCE = new Original();
    }

    public static final class Free extends Ratio {
        public static final Free INSTANCE = new Free();
    }
}
