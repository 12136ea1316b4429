/*
 * One click listener class serves three call sites. kind picks how target and payload are cast and
 * which call they reach: a category click on the controller, a product passed to a callback
 * function, or an error dialog state handed to the editor fragment.
 */
package ixvelio.app.remove.screen.anime.effects;

import android.view.View;

import app.billing.SubscriptionProduct;
import app.remove.state.DialogState;
import kotlin.jvm.functions.Function1;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class ClickHandler implements View.OnClickListener {

    /**
     * kind chooses the casts. 0 means a controller with a Category, and 1 means a Function1 with a
     * SubscriptionProduct. Any other kind means a fragment with a DialogState.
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
                Function1 onSelected = (Function1) target;
                SubscriptionProduct product = (SubscriptionProduct) payload;
                onSelected.invoke(product);
            }
            // Any kind other than 0 or 1 lands here, and the payload must be a DialogState.Error
            // or the cast throws ClassCastException.
            default -> {
                RemoveBackgroundMainEditorFragment fragment = (RemoveBackgroundMainEditorFragment) target;
                DialogState errorState = (DialogState) payload;
                fragment.handleError((DialogState.Error) errorState);
            }
        }
    }
}
