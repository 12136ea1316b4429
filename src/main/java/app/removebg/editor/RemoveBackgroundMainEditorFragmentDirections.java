/*
 * Static factories wrap the destination's string arguments in args objects that serve as
 * NavDirections; the private constructor keeps the class from being instantiated.
 */
package app.removebg.editor;

import androidx.navigation.NavDirections;

/**
 * The navigation actions out of RemoveBackgroundMainEditorFragment: to the crop step with the
 * image and mask paths, and to the edit-background step with the cut-out image's path.
 */
public final class RemoveBackgroundMainEditorFragmentDirections {
    private RemoveBackgroundMainEditorFragmentDirections() {
    }

    public static NavDirections toCrop(String bitmapPath, String maskPath) {
        return new ToCropArgs(bitmapPath, maskPath);
    }

    public static NavDirections toEditBackground(String editFilePath) {
        return new ToEditBackgroundArgs(editFilePath);
    }
}
