package ixvelio.app.remove.screen.anime.effects;

import androidx.annotation.NonNull;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

import ixvelio.app.remove.data.Effect;

/**
 * Observable holder for the effects list of {@link EffectsEpoxyController};
 * every change rebuilds the models.
 */
public final class EffectsDelegate extends ObservableProperty<List<Effect>> {

    public final EffectsEpoxyController controller;

    /**
     * Starts from EmptyList. The afterChange override asks the controller to rebuild its models.
     */
    public EffectsDelegate(final EffectsEpoxyController controller) {
        super((List) EmptyList.INSTANCE);
        this.controller = controller;
    }

    @Override
    protected final void afterChange(@NonNull KProperty<?> property, List<Effect> oldValue, List<Effect> newValue) {
        controller.requestModelBuild();
    }
}
