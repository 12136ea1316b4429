/*
 * Reacts to tab selection on the edit-background screen: the chosen tab's position is written into
 * the uiModel state flow of the fragment's view model, then the tab's label is passed on under
 * "category_name". Reselecting or unselecting a tab does nothing.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.os.Bundle;

import com.google.android.material.tabs.TabLayout;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class EditBackgroundTabListener implements TabLayout.OnTabSelectedListener {
	public final EditBackgroundFragment fragment;

	public EditBackgroundTabListener(EditBackgroundFragment editBackgroundFragment) {
		this.fragment = editBackgroundFragment;
	}

	@Override
	public final void onTabReselected(TabLayout.Tab tab) {
	}

	@Override
	public final void onTabUnselected(TabLayout.Tab tab) {
	}

	@Override
	public final void onTabSelected(TabLayout.Tab tab) {
		if (tab != null) {
			Integer position = Integer.valueOf(tab.getPosition());
			// A negative position is turned into null so that nothing below runs for it.
			if (!(position.intValue() >= 0)) {
				position = null;
			}
			if (position != null) {
				int intValue = position.intValue();
				EditBackgroundFragment editBackgroundFragment = fragment;
				// Forces the fragment class to be initialised.
				int i = EditBackgroundFragment.CLASS_INIT_MARKER;
				EditBackgroundViewModel viewModel = editBackgroundFragment.getViewModel();
				MutableStateFlow uiModelFlow = viewModel.uiModel;
				Object value;
				EditBackgroundUiModel current;
				// Atomically update the selected tab; mask 2043 keeps every other field.
				do {
					// Reads, copies and compare-and-sets in a loop: if another writer replaced the
					// value between the read and the set, compareAndSet fails and the copy is
					// rebuilt from the newer value, so that writer's changes are not overwritten.
					value = uiModelFlow.getValue();
					current = (EditBackgroundUiModel) value;
				} while (!uiModelFlow.compareAndSet(value, EditBackgroundUiModel.copy$default(current, null, null, intValue, null, 0.0f, 0.0f, null, null, false, null, null, 2043)));
				CharSequence charSequence = tab.getText();
				String str;
				if (charSequence != null) {
					str = charSequence.toString();
				} else {
					str = null;
				}
				// A tab without text is sent as an empty category name rather than null.
				Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("category_name", str == null ? "" : str));
				jc.a_2.a().a.b(null, "REMOVEBG_EDITBG_CLICK_CATEGORY", bundle, false);
			}
		}
	}
}
