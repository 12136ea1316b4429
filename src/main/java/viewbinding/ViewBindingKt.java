package viewbinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * AndroidX's ViewBindings.findChildViewById under the name the decompiled code calls it by, with
 * its arguments in the caller's order (id first).
 */
public final class ViewBindingKt {
    private ViewBindingKt() {
    }

    public static View findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
