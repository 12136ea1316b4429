package ixvelio.app.remove.screen.photoeditor.filter;

import com.google.android.material.tabs.TabLayout;

import app.startup.AdEventHandler;

public final class FilterTabListener implements TabLayout.d_2 {
    public final FilterMenuView view;

    public FilterTabListener(FilterMenuView filterMenuView) {
        this.view = filterMenuView;
    }

    /**
     * Deliberately empty.
     */
    @Override
    public final void a() {
    }

    @Override
    public final void b(TabLayout.f_2 tab) {
        int position;
        FilterMenuView filterMenuView = this.view;
        // A null tab falls back to defaultTabIndex.
        if (tab != null) {
            position = tab.d;
        } else {
            position = filterMenuView.defaultTabIndex;
        }
        // Stored before the items change, so item callbacks report the new tab.
        filterMenuView.selectedTabIndex = position;
        FilterTab filterTab = (FilterTab) FilterMenuView.getTabsOf(filterMenuView).get(position);
        // When the check on filterTab passes, recentFilters is shown instead of the tab's own
        // filters.
        filterMenuView.setFilterItems(com.google.android.gms.internal.ads.e_2.e(filterTab) ? filterMenuView.recentFilters : filterTab.filters);
        if (tab != null) {
            // 1 marks the selected tab. c resets it to 0 when the tab is unselected.
            AdEventHandler.setTabTextStyle(tab, 1);
        }
    }

    @Override
    public final void c(TabLayout.f_2 tab) {
        AdEventHandler.setTabTextStyle(tab, 0);
    }
}
