/*
 * Holds the name text, premium card and thumbnail of one anime effect card, and takes its root
 * from the views it is handed instead of finding children by id, so it has no inflate or bind
 * method.
 */
package databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of anime_effect_item_view, the card AnimeEffectItemView inflates and binds itself.
 */
public final class AnimeEffectItemViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView name;
    @NonNull
    public final CardView premium;
    @NonNull
    public final ShapeableImageView thumbnail;

    /** The root is the layout holding the three views (name's parent). */
    public AnimeEffectItemViewBinding(@NonNull TextView name, @NonNull CardView premium,
            @NonNull ShapeableImageView thumbnail) {
        // The cast throws ClassCastException unless name sits directly inside a ConstraintLayout;
        // premium and thumbnail are not checked to share that parent.
        this.root = (ConstraintLayout) name.getParent();
        this.name = name;
        this.premium = premium;
        this.thumbnail = thumbnail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
