package ixvelio.app.remove.screen.anime.effects;

import android.view.View;

import editorstate.DialogState;
import products.Product;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class ClickHandler implements View.OnClickListener {

    /**
     * kind chooses the casts. 0 means a controller with a Category, and 1 means a ci.l_2 with a
     * Product. Any other kind means a fragment with a DialogState.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public ClickHandler(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0 -> {
                CategoryEpoxyController.onCategoryClick((CategoryEpoxyController) target, (Category) payload, v);
            }
            case 1 -> {
                ci.l_2 onSelected = (ci.l_2) target;
                Product product = (Product) payload;
                onSelected.invoke(product);
            }
            default -> {
                RemoveBackgroundMainEditorFragment fragment = (RemoveBackgroundMainEditorFragment) target;
                // The payload must be a DialogState.Error, or the cast throws ClassCastException.
                DialogState errorState = (DialogState) payload;
                fragment.handleError(((DialogState.Error) errorState).detail);
            }
        }
    }
}
