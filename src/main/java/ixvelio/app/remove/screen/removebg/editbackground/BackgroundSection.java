/*
 * Describes one titled group of background choices for the edit-background screen. Each group is
 * either a list of color strings or a list of PhotoBackground entries flagged as local or not.
 * Each subclass keeps its own copy of the name and overrides getName to return that copy. equals,
 * hashCode and toString are written by hand so that two sections with the same contents compare as
 * equal.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.data.PhotoBackground;

public abstract class BackgroundSection {
    /**
     * Set from the constructor argument. The subclasses return their own copies of the same value
     * from getName.
     */
    public final String name;

    public static final class ColorSection extends BackgroundSection {
        public final List<String> colors;
        public final String name2;

        public ColorSection(String name, List<String> colors) {
            super(name);
            // Holds the same string that was passed to the base constructor.
            this.name2 = name;
            this.colors = colors;
        }

        @Override
        public final String getName() {
            return this.name2;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ColorSection)) {
                return false;
            }
            ColorSection colorSection = (ColorSection) obj;
            // Two color sections are equal when their names and color lists are equal. List
            // equality depends on element order.
            return Intrinsics.areEqual(this.name2, colorSection.name2) && Intrinsics.areEqual(this.colors, colorSection.colors);
        }

        @Override
        public final int hashCode() {
            // Equals 31 × name hash + colors hash. This requires name2 to be non-null here,
            // because a null name would throw.
            return this.colors.hashCode() + (this.name2.hashCode() * 31);
        }

        @Override
        public final String toString() {
            return new StringBuilder("Color(name=").append(this.name2).append(", colors=").append(this.colors).append(')').toString();
        }
    }

    public static final class PhotoSection extends BackgroundSection {
        public final List<PhotoBackground> backgrounds;
        public final boolean isLocalPhoto;
        public final String name3;

        public PhotoSection(String name, List<PhotoBackground> backgrounds, boolean isLocalPhoto) {
            super(name);
            // A null backgrounds list is rejected at construction. The name is not checked.
            Intrinsics.checkNotNullParameter(backgrounds, "backgrounds");
            this.name3 = name;
            this.backgrounds = backgrounds;
            this.isLocalPhoto = isLocalPhoto;
        }

        @Override
        public final String getName() {
            return this.name3;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PhotoSection)) {
                return false;
            }
            PhotoSection photoSection = (PhotoSection) obj;
            // The isLocalPhoto flag also has to match, so the same list shown as local and as
            // remote gives two unequal sections.
            return Intrinsics.areEqual(this.name3, photoSection.name3) && Intrinsics.areEqual(this.backgrounds, photoSection.backgrounds) && this.isLocalPhoto == photoSection.isLocalPhoto;
        }

        @Override
        public final int hashCode() {
            // Equals (31 × name hash + backgrounds hash) × 31, which leaves room for the flag.
            int hash = (this.backgrounds.hashCode() + (this.name3.hashCode() * 31)) * 31;
            boolean localPhoto = this.isLocalPhoto;
            int flag = 1;
            // flag ends up 1 for a local photo and 0 otherwise. For example, a base value of 62
            // gives 63 when local and 62 when not.
            if (!localPhoto) {
                flag = localPhoto ? 1 : 0;
            }
            return hash + flag;
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder("Photo(name=");
            builder.append(this.name3);
            builder.append(", backgrounds=");
            builder.append(this.backgrounds);
            builder.append(", isLocalPhoto=");
            return builder.append(this.isLocalPhoto).append(')').toString();
        }
    }

    public BackgroundSection(String name) {
        this.name = name;
    }

    /**
     * Both subclasses override this method to return their own copy of the name.
     */
    public String getName() {
        return this.name;
    }
}
