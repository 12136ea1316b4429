/*
 * Keeps the category selection and the category list in step with the effect pager. Each page
 * change selects the category at the same index in the current UI state and smoothly scrolls the
 * category list to that position.
 */
package ixvelio.app.remove.screen.anime.effects;

import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.epoxy.EpoxyRecyclerView;

import databinding.ActivityEffectSelectionBinding;
import kotlin.jvm.internal.Intrinsics;

public final class EffectPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final EffectSelectionActivity activity;

    public EffectPageChangeCallback(EffectSelectionActivity effectSelectionActivity) {
        this.activity = effectSelectionActivity;
    }

    @Override
    public final void onPageSelected(int position) {
        EffectSelectionActivity activity = this.activity;
        AnimeEffectViewModel viewModel = activity.getViewModel();
        // The page position indexes the current snapshot's categories, so a position past the
        // list's end throws IndexOutOfBoundsException.
        viewModel.selectCategory(((EffectSelectionUiModel)viewModel.uiState.getValue()).categories.get(position));
        // The activity's binding must be set before pages change, or this throws
        // UninitializedPropertyAccessException.
        ActivityEffectSelectionBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((EpoxyRecyclerView)binding.categoryList).smoothScrollToPosition(position);
    }
}
