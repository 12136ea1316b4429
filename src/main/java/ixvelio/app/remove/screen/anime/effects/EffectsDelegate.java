package ixvelio.app.remove.screen.anime.effects;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.ads.im_2;

import ji.f_2;

/**
 * Observable holder for the effects list of {@link EffectsEpoxyController};
 * every change rebuilds the models.
 */
public final class EffectsDelegate extends im_2 {

    public final EffectsEpoxyController controller;

    /**
     * Starts from rh.p.c. The c override asks the controller to rebuild its models.
     */
    public EffectsDelegate(final EffectsEpoxyController controller) {
        super(rh.p.c);
        this.controller = controller;
    }

    @Override
    public final void c(@NonNull f_2 property) {
        controller.requestModelBuild();
    }
}
