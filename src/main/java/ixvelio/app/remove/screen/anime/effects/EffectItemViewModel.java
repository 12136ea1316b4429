/*
 * Epoxy model for one AnimeEffectItemView grid cell. The controller sets an effect, which is
 * required, and a click listener. bind copies these into the view, or copies only the changed ones
 * when given a previous model, and then handlePostBind has the view draw itself through bindData.
 * equals and hashCode compare the effect by value but the listener only by whether it is null, so
 * a new listener alone does not count as a change.
 */
package ixvelio.app.remove.screen.anime.effects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import ixvelio.app.remove.data.Effect;

public final class EffectItemViewModel extends EpoxyModel implements GeneratedModel<AnimeEffectItemView> {

    /**
     * Bit 0 records that withEffect was called, and addTo() checks it.
     */
    public final BitSet assignedAttributes = new BitSet(2);
    public Effect effect;
    public View.OnClickListener clickListener = null;

    /**
     * Set the data model for the item view.
     */
    public EffectItemViewModel withEffect(final Effect effect) {
        this.assignedAttributes.set(0);
        // onMutation runs before the field changes, which lets Epoxy flag edits to a model that
        // was already added.
        onMutation();
        this.effect = effect;
        return this;
    }

    /**
     * Optional: sets no bit, so leaving it out does not fail addTo().
     */
    public EffectItemViewModel withClickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public void unbind(Object obj) {
        ((AnimeEffectItemView) obj).setClickListener(null);
    }

    @Override
    public int getSpanSize(int p0, int position, int itemCount) {
        return p0;
    }

    @Override
    public View buildView(ViewGroup p0) {
        Context context = p0.getContext();
        View view = new AnimeEffectItemView(context, null);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int getDefaultLayout() {
        // The view is built in code by buildView, so there is no layout resource id to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public String toString() {
        return "AnimeEffectItemViewModel_{" +
                "effect_Effect=" + effect +
                ", clickListener_OnClickListener=" + clickListener +
                "}" +
                super.toString();
    }

    @Override
    public EpoxyModel id(long p0) {
        super.id(p0);
        return this;
    }

    @Override
    public void handlePostBind(AnimeEffectItemView obj, int p0) {
        AnimeEffectItemView item = (AnimeEffectItemView) obj;
        // Runs after bind has copied the effect and listener, so bindData reads this model's
        // values.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", p0);
        item.bindData();
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, AnimeEffectItemView obj, int p1) {
        AnimeEffectItemView item = (AnimeEffectItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", p1);
    }

    @Override
    public void bind(Object obj) {
        AnimeEffectItemView item = (AnimeEffectItemView) obj;
        item.setEffect(effect);
        item.setClickListener(clickListener);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof EffectItemViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        EffectItemViewModel that = (EffectItemViewModel) obj;
        if (effect != null ? !effect.equals(that.effect) : that.effect != null) {
            return false;
        }
        // The listener counts only by presence: two non-null listeners compare equal even if they
        // are different objects.
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Checked after super.addTo, so the model is already added when this throws.
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setEffect");
        }
    }

    @Override
    public void bind(Object view, EpoxyModel previousModel) {
        AnimeEffectItemView item = (AnimeEffectItemView) view;
        // Without a previous model of this type, both values are copied in full.
        if (!(previousModel instanceof EffectItemViewModel)) {
            item.setEffect(effect);
            item.setClickListener(clickListener);
            return;
        }
        EffectItemViewModel that = (EffectItemViewModel) previousModel;
        if (effect != null ? !effect.equals(that.effect) : that.effect != null) {
            item.setEffect(effect);
        }
        // Mirrors equals: the listener is set again only when one side is null and the other is
        // not, so the item keeps its current listener when both are non-null.
        if ((clickListener == null) != (that.clickListener == null)) {
            item.setClickListener(clickListener);
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        // Hashes the effect by value and the listener as 1 or 0, so models that are equal get
        // equal hashes.
        result = 31 * result + (effect != null ? effect.hashCode() : 0);
        result = 31 * result + (clickListener != null ? 1: 0);
        return result;
    }
}
