package viewbinding;

import android.view.View;

/**
 * AndroidX's ViewBindings.findChildViewById under the name the decompiled code calls it by, with
 * its arguments in the caller's order (id first).
 */
public final class ViewBindings {
    private ViewBindings() {
    }

    public static View findChildViewById(int id, View rootView) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
