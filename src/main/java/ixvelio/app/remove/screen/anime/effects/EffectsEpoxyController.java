package ixvelio.app.remove.screen.anime.effects;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.google.android.gms.internal.ads.im_2;

import di.n;

import ji.f_2;

import java.util.List;

import ixvelio.app.remove.data.Effect;

public final class EffectsEpoxyController extends EpoxyController {

    public interface Callback {

        void onEffectSelected(final Effect effect);
    }

    /**
     * The callback lives in this delegate, whose c override rebuilds the models.
     */
    private final fi.a_2 callbackDelegate = new im_2(null) {
        @Override
        public final void c(@NonNull f_2 property) {
            EffectsEpoxyController.this.requestModelBuild();
        }
    };

    private final EffectsDelegate effectsDelegate = new EffectsDelegate(this);

    @Override
    public void buildModels() {
        final List<Effect> data = getEffects();
        for (Effect effect : data) {
            ixvelio.app.remove.screen.anime.effects.EffectItemViewModel m = new ixvelio.app.remove.screen.anime.effects.EffectItemViewModel();
            m.m(effect.getName());
            m.withEffect(effect);
            // The callback is read at click time, and each listener keeps its own effect.
            m.withClickListener(view -> {
                Callback callback = getCallback();
                if (callback != null) {
                    callback.onEffectSelected(effect);
                }
            });
            // The lambda ignores its arguments and always returns 1.
            m.h = (totalSpanCount, position, itemCount) -> 1;
            this.add(m);
        }
    }

    public void setCallback(@Nullable final Callback callback) {
        this.callbackDelegate.a(this, callback, delegatedProperties[0]);
    }

    @Nullable
    public Callback getCallback() {
        return (Callback) this.callbackDelegate.b(this, delegatedProperties[0]);
    }

    public void setEffects(final List<Effect> effects) {
        // Stored through effectsDelegate, whose c override rebuilds the models.
        this.effectsDelegate.a(this, effects, delegatedProperties[1]);
    }

    @NonNull
    public List<Effect> getEffects() {
        return (List<Effect>) this.effectsDelegate.b(this, delegatedProperties[1]);
    }

    /**
     * Index 0 is the callback property and index 1 is the effects property. The setters and
     * getters depend on this order.
     */
    static final f_2<Object>[] delegatedProperties;

    static {
        f_2[] properties = new f_2[2];
        n callbackProp = new n(EffectsEpoxyController.class, "callback", "getCallback()Lsnapedit/app/remove/screen/anime/effects/EffectsEpoxyController$Callback;");
        properties[0] = callbackProp;
        n dataProp = new n(EffectsEpoxyController.class, "effects", "getEffects()Ljava/util/List;");
        properties[1] = dataProp;
        delegatedProperties = properties;
    }
}
