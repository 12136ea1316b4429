package ixvelio.app.remove.screen.photoeditor.text.input;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import di.k_2;

import app.listeners.j_2;

/**
 * Epoxy model for the picker button. Its view is built in code, never from a layout resource.
 */
public final class AddColorItemModel extends EpoxyModel implements GeneratedModel<TextColorPickItemView> {
    public View.OnClickListener clickListener = null;

    public final AddColorItemModel withClickListener(j_2 onClickListener) {
        q();
        this.clickListener = onClickListener;
        return this;
    }

    public final AddColorItemModel withPickerId() {
        m("color_picker_item");
        return this;
    }

    @Override
    public final void a(Object obj, int i) {
        TextColorPickItemView textColorPickItemView = (TextColorPickItemView) obj;
        u(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int i, Object obj) {
        TextColorPickItemView textColorPickItemView = (TextColorPickItemView) obj;
        u(i, "The model was changed during the bind call.");
        // The listener is attached at bind, after f or e have stored it on the view.
        textColorPickItemView.setOnClickListener(textColorPickItemView.getClickListener());
    }

    @Override
    public final void c(EpoxyController controller) {
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public final void e(EpoxyModel previousModel, Object obj) {
        TextColorPickItemView textColorPickItemView = (TextColorPickItemView) obj;
        if (previousModel instanceof AddColorItemModel) {
            AddColorItemModel addColorItemModel = (AddColorItemModel) previousModel;
            // Only whether the listener is null is compared, so one non-null listener replacing
            // another is not copied to the view.
            if ((this.clickListener == null) == (addColorItemModel.clickListener == null)) {
                return;
            }
        }
        textColorPickItemView.setClickListener(this.clickListener);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AddColorItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Equality likewise looks only at whether the listener is null, so a new listener instance
        // on rebuild does not count as a change.
        return (this.clickListener == null) == (((AddColorItemModel) obj).clickListener == null);
    }

    @Override
    public final void f(Object obj) {
        ((TextColorPickItemView) obj).setClickListener(this.clickListener);
    }

    @Override
    public final View h(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        k_2.f(context, "context");
        TextColorPickItemView textColorPickItemView = new TextColorPickItemView(context, null);
        // -2 is WRAP_CONTENT for both width and height.
        textColorPickItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return textColorPickItemView;
    }

    @Override
    public final int hashCode() {
        // The hash folds in listener nullness only, matching equals.
        return d0.d_2.a(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        // There is no layout resource, because h builds the view.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int j(int i) {
        return i;
    }

    @Override
    public final int k() {
        return 0;
    }

    @Override
    public final EpoxyModel l(long j) {
        super.l(j);
        return this;
    }

    /**
     * Unbinding clears the listener so a recycled view holds no stale click handler.
     */
    @Override
    public final void t(Object obj) {
        ((TextColorPickItemView) obj).setClickListener(null);
    }

    @Override
    public final String toString() {
        return "TextAddColorItemViewModel_{clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }
}
