/*
 * Takes a color picked in the dialog, adds it to the background list and selects it. The hex
 * arrives without its "#", which is put back. The first ColorSection in the view model's current
 * state then gets the color appended, and the new section replaces the old one at the same index.
 * The state is swapped in by a compare-and-set loop with the new section and color as the
 * selection, and history is pushed once the swap succeeds. If the list is null or holds no
 * ColorSection, nothing changes and no history is pushed.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class ColorPickedHandler extends Lambda implements Function1 {
    public final EditBackgroundFragment fragment;

    public ColorPickedHandler(EditBackgroundFragment editBackgroundFragment) {
        super(1);

        this.fragment = editBackgroundFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String colorHex = "#" + ((String) obj);
        Intrinsics.checkNotNullParameter(colorHex, "colorHex");

        EditBackgroundFragment fragment = this.fragment;
        int unused = EditBackgroundFragment.DEFAULT_VALUE;

        EditBackgroundViewModel viewModel = fragment.getViewModel();
        Intrinsics.checkNotNullParameter(colorHex, "colorHex");
        MutableStateFlow uiState = viewModel.uiState;
        List<BackgroundSection> backgroundTypes = ((EditBackgroundUiModel) uiState.getValue()).backgroundTypes;
        if(backgroundTypes != null) {
            List<Object> list = new ArrayList<>();
            for(Object item : backgroundTypes) {
                if(item instanceof BackgroundSection.ColorSection) {
                    list.add(item);
                }
            }
            // Only the first ColorSection is extended when there are several.
            BackgroundSection.ColorSection section = (BackgroundSection.ColorSection) CollectionsKt.firstOrNull(list);
            if(section != null) {
                int sectionIndex = backgroundTypes.indexOf(section);
                List<String> updatedColors = CollectionsKt.toMutableList(section.colors);
                // Example: colors ["#FFFFFF", "#000000"] plus "#FF0000" gives three colors with
                // the new one last; a color already present is added again.
                updatedColors.add(colorHex);

                BackgroundSection.ColorSection updatedSection = new BackgroundSection.ColorSection(section.name, CollectionsKt.toList(updatedColors));
                List<BackgroundSection> updatedTypes = CollectionsKt.toMutableList(backgroundTypes);
                updatedTypes.set(sectionIndex, updatedSection);

                EditBackgroundUiModel state;
                // The loop re-reads state until compareAndSet succeeds, so a write from elsewhere
                // between the read and the set causes a retry, and fields not set here are taken
                // from the fresh copy.
                do {
                    state = (EditBackgroundUiModel) uiState.getValue();
                } while(!uiState.compareAndSet(state, EditBackgroundUiModel.copy$default(state, null, updatedTypes, 0,
                        new Pair<BackgroundSection.ColorSection, String>(updatedSection, colorHex), 0.0F, 0.0F, null, null, false, null, null,
                        1013)));


                viewModel.pushHistory();
            }
        }
        return Unit.INSTANCE;
    }
}
