/*
 * Typed references to the five share options, made only by bind from an inflated share row. bind
 * looks the options up in id order and throws on the first one absent, naming its resource. The
 * root must be a LinearLayout, since it is cast.
 */
package xk;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

/**
 * View binding of layout_anime_result_share, the row of share targets (Instagram, Messenger,
 * Facebook story, WhatsApp, others) included by the anime and restoration result screens.
 */
public final class LayoutAnimeResultShareBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final View option1;
    @NonNull
    public final View option2;
    @NonNull
    public final View option3;
    @NonNull
    public final View option4;
    @NonNull
    public final View option5;

    private LayoutAnimeResultShareBinding(@NonNull LinearLayout root, @NonNull View option1,
            @NonNull View option2, @NonNull View option3, @NonNull View option4, @NonNull View option5) {
        this.root = root;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.option5 = option5;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutAnimeResultShareBinding bind(@NonNull View rootView) {
        // ids and options share an index, so options[i] is the view for ids[i]. The constructor
        // takes them in that same order, option1 first.
        int[] ids = {R.id.option1, R.id.option2, R.id.option3, R.id.option4, R.id.option5};
        View[] options = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            options[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The first missing option ends the loop with the throw, so options after it are never
            // looked up.
            if (options[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The cast runs only after every lookup has succeeded, so a wrong root type fails with
        // ClassCastException only when all five options are present.
        return new LayoutAnimeResultShareBinding((LinearLayout) rootView, options[0], options[1],
                options[2], options[3], options[4]);
    }
}
