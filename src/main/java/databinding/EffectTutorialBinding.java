/*
 * Holds the tutorial overlay's root, its action button and the sample views shown in it. There is
 * no inflate or bind: the constructor only stores the views it is given, and getRoot returns root.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ixvelio.app.remove.screen.anime.effects.AnimeEffectItemView;

/**
 * View binding of effect_tutorial, the first-run overlay of the anime style picker. It is made by
 * EffectTutorialInflateListener when the overlay's ViewStub inflates.
 */
public final class EffectTutorialBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Button btnTutorialAction;
    @NonNull
    public final View categories;
    @NonNull
    public final View dummySecondSelectionItem;
    /**
     * effectItem is the custom AnimeEffectItemView. categories, header and
     * dummySecondSelectionItem are held as plain View, so any view type is accepted for them.
     */
    @NonNull
    public final AnimeEffectItemView effectItem;
    @NonNull
    public final View header;
    @NonNull
    public final FrameLayout itemView;

    public EffectTutorialBinding(@NonNull ConstraintLayout root, @NonNull Button btnTutorialAction,
            @NonNull View categories, @NonNull View dummySecondSelectionItem,
            @NonNull AnimeEffectItemView effectItem, @NonNull View header, @NonNull FrameLayout itemView) {
        this.root = root;
        this.btnTutorialAction = btnTutorialAction;
        this.categories = categories;
        this.dummySecondSelectionItem = dummySecondSelectionItem;
        this.effectItem = effectItem;
        this.header = header;
        this.itemView = itemView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
