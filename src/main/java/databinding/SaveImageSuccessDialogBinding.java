/*
 * Pairs the root of save_image_success_dialog with its title text view. It has no inflate or bind
 * of its own, so whoever constructs it passes both views already found; @NonNull is only an
 * annotation and checks nothing at runtime.
 */
package databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of save_image_success_dialog, made by SaveSuccessDialogFragment.
 */
public final class SaveImageSuccessDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    /** The R.id.vContent title text. */
    @NonNull
    public final TextView text;

    public SaveImageSuccessDialogBinding(@NonNull ConstraintLayout root, @NonNull TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
