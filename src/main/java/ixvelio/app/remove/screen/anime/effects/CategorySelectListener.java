/*
 * Forwards a category chosen through the category controller to the activity's view model, whose
 * selectCategory replaces only selectedCategory in the UI state.
 */
package ixvelio.app.remove.screen.anime.effects;

public final class CategorySelectListener implements CategoryEpoxyController.Callback {

    public final EffectSelectionActivity activity;

    public CategorySelectListener(EffectSelectionActivity effectSelectionActivity) {
        this.activity = effectSelectionActivity;
    }

    @Override
    public final void onCategorySelected(Category category) {
        int index = EffectSelectionActivity.DEFAULT_INDEX;
        EffectSelectionActivity activity = this.activity;
        activity.getViewModel().selectCategory(category);
    }
}
