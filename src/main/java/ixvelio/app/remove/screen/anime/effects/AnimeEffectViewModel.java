/*
 * Holds the anime effect selection screen's state in one MutableStateFlow of immutable
 * EffectSelectionUiModel snapshots. The state changes only through EffectSelectionUiModel.copy,
 * whose mask keeps every field except the ones being replaced. Each update reads the current value
 * and retries compareAndSet until no other writer has changed the flow in between, so concurrent
 * updates are not lost. Construction hands the model to FetchEffectsJobKt.getEffects, and the
 * screen's listeners then call selectCategory, selectEffect and markTutorialShown. selectEffect
 * also replaces the repository's AnimeSelection.
 */
package ixvelio.app.remove.screen.anime.effects;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.remove.base.BaseViewModel;
import app.ui.util.IsProUserCoroutine;
import kotlin.Pair;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.network.ApiService;
import app.remove.repository.AnimeRepository;
import app.remove.repository.BitmapHandler;
import selection.AnimeSelection;

import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.data.Effect;
import ixvelio.app.remove.repository.SubscriptionRepository;

public final class AnimeEffectViewModel extends BaseViewModel {
    /**
     * Its selection field is replaced by selectEffect, which keeps the previous nResult and swaps
     * only the effect.
     */
    public final AnimeRepository animeRepository;
    public final ApiService ixveLioAPI;
    public final MutableStateFlow<EffectSelectionUiModel> uiState;

    public AnimeEffectViewModel(BitmapHandler bitmapHandler, SubscriptionRepository subscriptionRepository, Context context, ApiService apiService, AnimeRepository animeRepository) {
        super(context, apiService, bitmapHandler, subscriptionRepository);
        this.animeRepository = animeRepository;
        this.ixveLioAPI = apiService;
        // Starts from the default snapshot: no categories, nothing selected and every flag false.
        // It is assigned before this is passed to getEffects below.
        this.uiState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new EffectSelectionUiModel());
        FetchEffectsJobKt.getEffects(this);
    }

    public final void markTutorialShown() {
        IxveLioApplication instance = IxveLioApplication.Companion.getInstance();
        // Mode 0 is Context.MODE_PRIVATE. apply updates the in-memory preferences at once and
        // writes to disk in the background.
        SharedPreferences.Editor edit = IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", 0).edit();
        edit.putBoolean("SHOWN_ANIME_STYLE_SELECTION_TUTORIAL", true);
        edit.apply();
        MutableStateFlow state = this.uiState;
        // compareAndSet fails if another update landed after getValue, and the loop then rereads
        // and rebuilds from the newer value.
        do {
            Object current = state.getValue();
            EffectSelectionUiModel model = (EffectSelectionUiModel) current;
            // Mask 255 keeps the first eight fields and replaces only showGuideline, with false,
            // which hides the guideline.
            if (state.compareAndSet(current, EffectSelectionUiModel.copy(model, null, null, null, false, false, false, false, false, false, 255)))
                break;
        }
        while (true);
    }

    public final void selectCategory(Category category) {
        MutableStateFlow state = this.uiState;
        do {
            Object current = state.getValue();
            EffectSelectionUiModel model = (EffectSelectionUiModel) current;
            // Mask 509 (0x1FD) clears only bit 2, so selectedCategory becomes category and
            // everything else, including selectedEffect, stays.
            if (state.compareAndSet(current, EffectSelectionUiModel.copy(model, null, category, null, false, false, false, false, false, false,
                    509)))
                break;
        }
        while (true);
    }

    public final void selectEffect(Effect effect) {
        try {
            MutableStateFlow state = this.uiState;
            // Free effects skip the check. For premium ones, runBlocking holds the calling thread
            // until IsProUserCoroutine returns, and a non-pro user gets only the premium prompt.
            if (effect.isPremium() && !(Boolean) kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new IsProUserCoroutine(null))) {
                do {
                    Object current = state.getValue();
                    EffectSelectionUiModel model = (EffectSelectionUiModel) current;
                    // Mask 383 (0x17F) clears only bit 128, so showPremium becomes true. The
                    // selection and the repository stay untouched, and the method returns before
                    // the event below.
                    if (state.compareAndSet(current, EffectSelectionUiModel.copy(model, null, null, null, false, false, false, false, true, false,
                            383)))
                        break;
                }
                while (true);
                return;
            }
            AnimeRepository animeRepository = this.animeRepository;
            animeRepository.getClass();
            String nResult = animeRepository.selection.nResult;
            animeRepository.selection = new AnimeSelection(effect, nResult);
            // The picker is asked for only when no photo has been picked yet. When a photo exists,
            // showRenderType is raised instead.
            boolean showImagePicker = !((EffectSelectionUiModel) state.getValue()).isPhotoPicked;
            boolean isPhotoPicked = ((EffectSelectionUiModel) state.getValue()).isPhotoPicked;
            do {
                Object current = state.getValue();
                EffectSelectionUiModel model = (EffectSelectionUiModel) current;
                // Mask 467 (0x1D3) replaces selectedEffect, showImagePicker and showRenderType,
                // and showRenderType becomes isPhotoPicked. isPhotoPicked keeps its current value.
                if (state.compareAndSet(current, EffectSelectionUiModel.copy(model, null, null, effect, showImagePicker, false, isPhotoPicked, false, false, false,
                        467)))
                    break;
            }
            while (true);
            String styleId = effect.getStyleId();
            // A null style id is sent as an empty string under the key style_id.
            if(styleId == null) {
                styleId = "";
            }
            Bundle bundle = b2.m_2.b(new Pair<>("style_id", styleId));
            jc.a_2.a().a.b(null, "ANIME_STYLE_PICKER_SELECT_STYLE", bundle, false);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions from the blocking premium check unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
