/*
 * fromBundle checks each key in turn and stores the strings in the map, which the accessors then
 * read back with a cast. equals, hashCode and toString all follow the map, so two instances with
 * the same paths are equal and hash alike.
 */
package ixvelio.app.remove.screen.removebg.crop;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * The crop step's navigation arguments (see ToCropArgs): the paths of the image and of its mask,
 * both required and non-null.
 */
public final class CropImageArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    /** A missing key or a null value throws IllegalArgumentException. */
    public static CropImageArgs fromBundle(Bundle bundle) {
        CropImageArgs cropImageArgs = new CropImageArgs();
        bundle.setClassLoader(CropImageArgs.class.getClassLoader());
        // bitmapPath is checked first, so a bundle missing both keys reports bitmapPath.
        for (String key : new String[]{"bitmapPath", "maskPath"}) {
            // A key that is present but holds null passes this check and is caught by the null
            // check below.
            if (!bundle.containsKey(key)) {
                throw new IllegalArgumentException("Required argument \"" + key + "\" is missing and does not have an android:defaultValue");
            }
            String value = bundle.getString(key);
            if (value == null) {
                throw new IllegalArgumentException("Argument \"" + key + "\" is marked as non-null but was passed a null value.");
            }
            cropImageArgs.arguments.put(key, value);
        }
        return cropImageArgs;
    }

    public final String bitmapPath() {
        // On an instance created with the constructor alone, the map is empty and this returns
        // null.
        return (String) this.arguments.get("bitmapPath");
    }

    public final String maskPath() {
        return (String) this.arguments.get("maskPath");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing classes rather than using instanceof means only another CropImageArgs can be
        // equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return this.arguments.equals(((CropImageArgs) obj).arguments);
    }

    @Override
    public final int hashCode() {
        return this.arguments.hashCode();
    }

    @Override
    public final String toString() {
        return "CropImageArgs{bitmapPath=" + bitmapPath() + ", maskPath=" + maskPath() + "}";
    }
}
