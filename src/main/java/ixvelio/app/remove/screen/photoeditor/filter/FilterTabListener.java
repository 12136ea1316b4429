/*
 * Keeps the filter list in step with the selected tab. Selecting a tab records its index on the
 * menu view and shows either the recent filters or that tab's filters, and text styling marks
 * which tab is selected.
 */
package ixvelio.app.remove.screen.photoeditor.filter;

import com.google.android.material.tabs.TabLayout;

import app.editor.tasks.FilterDefaults;
import app.startup.AdEventHandler;

public final class FilterTabListener implements TabLayout.OnTabSelectedListener {
    public final FilterMenuView view;

    public FilterTabListener(FilterMenuView filterMenuView) {
        this.view = filterMenuView;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int position;
        FilterMenuView filterMenuView = this.view;
        if (tab != null) {
            position = tab.getPosition();
        } else {
            // A null tab falls back to defaultTabIndex, and in that case no tab styling is
            // applied.
            position = filterMenuView.defaultTabIndex;
        }
        filterMenuView.selectedTabIndex = position;
        FilterTab filterTab = (FilterTab) FilterMenuView.getTabsOf(filterMenuView).get(position);
        filterMenuView.setFilterItems(FilterDefaults.isRecentTab(filterTab) ? filterMenuView.recentFilters : filterTab.filters);
        if (tab != null) {
            // 1 marks the selected tab. onTabUnselected resets it to 0.
            AdEventHandler.setTabTextStyle(tab, 1);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        AdEventHandler.setTabTextStyle(tab, 0);
    }
}
