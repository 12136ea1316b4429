package ixvelio.app.remove.screen.removebg.editbackground;

import java.util.ArrayList;
import java.util.List;

import ci.Function1;
import di.Intrinsics;
import di.Lambda;
import kotlinx.coroutines.flow.MutableStateFlow;
import qh.Pair;
import qh.Unit;
import rh.CollectionsKt;

/**
 * Receives the picked hex without a leading '#', adds it to the color section, selects it and
 * records history.
 */
public final class ColorPickedHandler extends Lambda implements Function1 {
    public final EditBackgroundFragment fragment;

    public ColorPickedHandler(EditBackgroundFragment editBackgroundFragment) {
        super(1);

        this.fragment = editBackgroundFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String colorHex = "#" + ((String) obj);
        Intrinsics.f(colorHex, "colorHex");

        EditBackgroundFragment fragment = this.fragment;
        int unused = EditBackgroundFragment.DEFAULT_VALUE;

        EditBackgroundViewModel viewModel = fragment.getViewModel();
        Intrinsics.f(colorHex, "colorHex");
        MutableStateFlow uiState = viewModel.uiState;
        List<BackgroundSection> backgroundTypes = ((EditBackgroundUiState) uiState.getValue()).backgroundTypes;
        if(backgroundTypes != null) {
            // Only ColorSection entries can receive the new color.
            List<Object> list = new ArrayList<>();
            for(Object item : backgroundTypes) {
                if(item instanceof BackgroundSection.ColorSection) {
                    list.add(item);
                }
            }
            BackgroundSection.ColorSection section = (BackgroundSection.ColorSection) CollectionsKt.D(list);
            // Without a color section nothing changes and no history is pushed.
            if(section != null) {
                int sectionIndex = backgroundTypes.indexOf(section);
                // Copies are edited so the lists held by the current state stay untouched. indexOf
                // keeps the section at its old position.
                List<String> updatedColors = CollectionsKt.R(section.colors);
                updatedColors.add(colorHex);

                BackgroundSection.ColorSection updatedSection = new BackgroundSection.ColorSection(section.name, CollectionsKt.y(updatedColors));
                List<BackgroundSection> updatedTypes = CollectionsKt.R(backgroundTypes);
                updatedTypes.set(sectionIndex, updatedSection);

                EditBackgroundUiState state;
                // Mask 1013 leaves bits 1 and 3 clear, so only updatedTypes and the (section,
                // color) pair replace fields. The loop retries until no other update intervened.
                do {
                    state = (EditBackgroundUiState) uiState.getValue();
                } while(!uiState.compareAndSet(state, EditBackgroundUiState.copy$default(state, null, updatedTypes, 0,
                        new Pair<BackgroundSection.ColorSection, String>(updatedSection, colorHex), 0.0F, 0.0F, null, null, false, null, null,
                        1013)));


                // History is pushed only after the swap succeeds.
                viewModel.pushHistory();
            }
        }
        return Unit.INSTANCE;
    }
}
