/*
 * Builds one Epoxy grid cell per Effect from the list held in EffectsDelegate. The effects list
 * and the callback both sit in observable delegates, so setEffects and setCallback each request a
 * model rebuild. Each cell's click runs a lambda that looks up the callback when clicked and hands
 * it that cell's effect.
 */
package ixvelio.app.remove.screen.anime.effects;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.reflect.KProperty;

import java.util.List;

import ixvelio.app.remove.data.Effect;

public final class EffectsEpoxyController extends EpoxyController {

    public interface Callback {

        void onEffectSelected(final Effect effect);
    }

    /**
     * The callback lives in this delegate, whose afterChange override rebuilds the models.
     */
    private final ReadWriteProperty<Object, Callback> callbackDelegate = new ObservableProperty<Callback>(null) {
        @Override
        protected final void afterChange(@NonNull KProperty<?> property, Callback oldValue, Callback newValue) {
            EffectsEpoxyController.this.requestModelBuild();
        }
    };

    /**
     * Created at construction; until setEffects runs, reads return an empty list, which builds no
     * cells.
     */
    private final EffectsDelegate effectsDelegate = new EffectsDelegate(this);

    @Override
    public void buildModels() {
        final List<Effect> data = getEffects();
        for (Effect effect : data) {
            ixvelio.app.remove.screen.anime.effects.EffectItemViewModel m = new ixvelio.app.remove.screen.anime.effects.EffectItemViewModel();
            // The effect name is the model id, which Epoxy uses to match cells across rebuilds.
            m.id(effect.getName());
            m.withEffect(effect);
            m.withClickListener(view -> {
                // Read at click time, so a callback set after the build is still used, and a null
                // one makes the click do nothing.
                Callback callback = getCallback();
                if (callback != null) {
                    callback.onEffectSelected(effect);
                }
            });
            // Each cell takes one span, whatever the grid's total span count.
            m.spanSizeOverride((totalSpanCount, position, itemCount) -> 1);
            this.add(m);
        }
    }

    public void setCallback(@Nullable final Callback callback) {
        this.callbackDelegate.setValue(this, delegatedProperties[0], callback);
    }

    @Nullable
    public Callback getCallback() {
        return (Callback) this.callbackDelegate.getValue(this, delegatedProperties[0]);
    }

    public void setEffects(final List<Effect> effects) {
        // Stored through effectsDelegate, whose afterChange override rebuilds the models.
        this.effectsDelegate.setValue(this, delegatedProperties[1], effects);
    }

    @NonNull
    public List<Effect> getEffects() {
        return (List<Effect>) this.effectsDelegate.getValue(this, delegatedProperties[1]);
    }

    static final KProperty<Object>[] delegatedProperties;

    static {
        // Index 0 is the callback property and index 1 the effects property; the getters and
        // setters rely on this order.
        KProperty[] properties = new KProperty[2];
        MutablePropertyReference1Impl callbackProp = new MutablePropertyReference1Impl(EffectsEpoxyController.class, "callback", "getCallback()Lsnapedit/app/remove/screen/anime/effects/EffectsEpoxyController$Callback;", 0);
        properties[0] = callbackProp;
        MutablePropertyReference1Impl dataProp = new MutablePropertyReference1Impl(EffectsEpoxyController.class, "effects", "getEffects()Ljava/util/List;", 0);
        properties[1] = dataProp;
        delegatedProperties = properties;
    }
}
