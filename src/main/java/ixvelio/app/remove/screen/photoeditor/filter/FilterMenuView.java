/*
 * A vertical filter menu that pairs a tab strip with an Epoxy list driven by
 * FilterMenuEpoxyController. setFilterMenu fills the tabs, picks the tab to select and reloads the
 * recent filters. setFilterItems hands items to the controller along with uris from the map stored
 * by setFilterUris, matched by filter key. The selection is read and restored as a FilterState of
 * tab id, filter key and value through getFilterState and setFilter. Those methods and
 * getCurrentTab index into the menu's tabs, so setFilterMenu has to run before them.
 */
package ixvelio.app.remove.screen.photoeditor.filter;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.tabs.TabLayout;

import app.editor.tasks.FilterDefaults;
import app.startup.TabExtensions;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

import ixvelio.app.remove.R;

import xk.AnimeVideoResultBinding;
import com.google.android.gms.internal.ads.tk0;

public final class FilterMenuView extends LinearLayout {
    public final AnimeVideoResultBinding binding;
    /**
     * The list controller is read through this Lazy; the constructor's first read creates it.
     */
    public final Lazy epoxyController$delegate;
    public FilterListener listener;
    public TabMenu menu;
    public final FilterTabListener tabSelectedListener;
    public Map<String, ? extends Uri> uris;
    /**
     * Limit checked in addRecentFilter before each insertion.
     */
    public final int maxRecentFilters = 20;
    /**
     * Tab chosen by setFilter(null), and by setFilterMenu when no tab was selected yet;
     * setFilterMenu clamps it to the tab range.
     */
    public int defaultTabIndex = 1;
    /**
     * -1 means no tab selected yet; getCurrentTab needs a valid index here.
     */
    public int selectedTabIndex = -1;
    public final ArrayList<FilterItem> recentFilters = new ArrayList<>();

    /**
     * Value saved by getFilterState and restored by setFilter.
     */
    public static final class FilterState {
        public final String filterId;
        public final float filterValue;
        public final String tabId;

        public FilterState(String tabId, String filterId, float filterValue) {
            Intrinsics.checkNotNullParameter(tabId, "filterTabId");
            Intrinsics.checkNotNullParameter(filterId, "filterId");
            this.tabId = tabId;
            this.filterId = filterId;
            this.filterValue = filterValue;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FilterState)) {
                return false;
            }
            FilterState filterState = (FilterState) obj;
            // Float.compare makes NaN equal to NaN and keeps 0.0f apart from -0.0f, unlike ==.
            return Intrinsics.areEqual(this.tabId, filterState.tabId) && Intrinsics.areEqual(this.filterId, filterState.filterId) && Float.compare(this.filterValue, filterState.filterValue) == 0;
        }

        @Override
        public final int hashCode() {
            return Float.hashCode(this.filterValue) + (this.tabId.hashCode() * 31 + this.filterId.hashCode()) * 31;
        }

        @Override
        public final String toString() {
            return "FilterState(filterTabId=" + this.tabId + ", filterId=" + this.filterId + ", filterValue=" + this.filterValue + ")";
        }
    }

    public interface FilterListener {
        void onFilterChanged(FilterTab tab, FilterItem filterItem, boolean changed);
    }

    public FilterMenuView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.uris = MapsKt.emptyMap();
        this.epoxyController$delegate = tk0.h(new FilterMenuControllerFactory(this));
        this.tabSelectedListener = new FilterTabListener(this);
        // 1 is LinearLayout.VERTICAL.
        setOrientation(1);
        LayoutInflater.from(context).inflate(R.layout.view_editor_filter_menu, this);
        // missingId names the view being looked up at each step, so the exception below reports
        // the first one absent from the layout, checked in the order divider, rv_filter, rv_tab.
        int missingId = R.id.divider;
        View divider = ViewBindings.findChildViewById(this, R.id.divider);
        if (divider != null) {
            missingId = R.id.rv_filter;
            EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(this, R.id.rv_filter);
            if (recyclerView != null) {
                missingId = R.id.rv_tab;
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(this, R.id.rv_tab);
                if (tabLayout != null) {
                    this.binding = new AnimeVideoResultBinding(this, divider, recyclerView, tabLayout);
                    // Reading the Lazy here creates the controller and connects it to the list.
                    recyclerView.setController(getEpoxyController());
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }

    public static final void addRecentFilter(FilterMenuView filterMenuView, FilterItem filterItem) {
        // Picks made from the recent tab itself and None items are not recorded.
        if (FilterDefaults.isRecentTab(filterMenuView.getCurrentTab()) || FilterDefaults.isNoneFilter(filterItem)) {
            return;
        }
        // Removing the item first keeps it in the list at most once.
        filterMenuView.recentFilters.remove(filterItem);
        if (filterMenuView.recentFilters.size() > filterMenuView.maxRecentFilters) {
            filterMenuView.recentFilters.remove(CollectionsKt.getLastIndex(filterMenuView.recentFilters));
        }
        // The item is inserted at index 1, right after the first entry.
        filterMenuView.recentFilters.add(1, filterItem);
    }

    private final FilterTab getCurrentTab() {
        return getTabs().get(this.selectedTabIndex);
    }

    private final FilterMenuEpoxyController getEpoxyController() {
        return (FilterMenuEpoxyController) this.epoxyController$delegate.getValue();
    }

    private final List<FilterTab> getTabs() {
        TabMenu tabMenu = this.menu;
        List<FilterTab> tabs = tabMenu != null ? tabMenu.tabs : null;
        // With no menu yet this is an empty list, not null.
        return tabs == null ? EmptyList.INSTANCE : tabs;
    }

    public static final List getTabsOf(FilterMenuView filterMenuView) {
        return filterMenuView.getTabs();
    }

    private final void setFilterState(FilterState filterState) {
        int i;
        // Finds the position of the tab with a matching id; the id has to match a tab, because the
        // -1 left by a miss is used as a list index below.
        Iterator<FilterTab> it = getTabs().iterator();
        int i2 = 0;
        while (true) {
            i = -1;
            if (!it.hasNext()) {
                break;
            }
            if (Intrinsics.areEqual(it.next().id, filterState.tabId)) {
                i = i2;
                break;
            }
            i2++;
        }
        // The tab is selected in the strip first, and the item is then searched for only in that
        // tab's filters.
        TabLayout.Tab tab = ((TabLayout) this.binding.tabLayout).getTabAt(i);
        if (tab != null) {
            tab.select();
        }
        FilterItem filterItem = null;
        for (Object item : (Iterable) getTabs().get(i).filters) {
            if (Intrinsics.areEqual(((FilterItem) item).key, filterState.filterId)) {
                filterItem = (FilterItem) item;
                break;
            }
        }
        // An unknown key leaves every value untouched and clears the selection, since
        // setSelectedItem then receives null.
        if (filterItem != null) {
            filterItem.setValue(filterState.filterValue);
        }
        getEpoxyController().setSelectedItem(filterItem);
    }

    public final void setFilter(FilterState filterState) {
        if (filterState == null) {
            // A null state selects the default tab and the first "None" item in it, or no item.
            TabLayout.Tab tab = ((TabLayout) this.binding.tabLayout).getTabAt(this.defaultTabIndex);
            if (tab != null) {
                tab.select();
            }
            FilterMenuEpoxyController epoxyController = getEpoxyController();
            FilterItem defaultFilter = null;
            for (Object item : (Iterable) getTabs().get(this.defaultTabIndex).filters) {
                if (FilterDefaults.isNoneFilter((FilterItem) item)) {
                    defaultFilter = (FilterItem) item;
                    break;
                }
            }
            epoxyController.setSelectedItem(defaultFilter);
            return;
        }
        setFilterState(filterState);
    }

    public final void setFilterItems(List<? extends FilterItem> list) {
        // Each setter on the controller requests its own rebuild.
        FilterMenuEpoxyController epoxyController = getEpoxyController();
        epoxyController.setItems(list);
        FilterMenuEpoxyController epoxyController2 = getEpoxyController();
        Iterable<? extends FilterItem> iterable = list;
        ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator<? extends FilterItem> it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().key);
        }
        // Example: items a, b, c with a map holding only a and c give the list [uri of a, null,
        // uri of c].
        ArrayList<Uri> arrayList2 = new ArrayList<>();
        Iterator<String> it2 = arrayList.iterator();
        while (it2.hasNext()) {
            // Keys without a uri keep their place as null, so the controller's lookup by position
            // finds each item's own uri.
            Uri uri = this.uris.get(it2.next());
            arrayList2.add(uri);
        }
        epoxyController2.setUris(arrayList2);
    }

    public final void setFilterListener(FilterListener filterListener) {
        Intrinsics.checkNotNullParameter(filterListener, "listener");
        this.listener = filterListener;
    }

    public final void setFilterMenu(TabMenu tabMenu) {
        Intrinsics.checkNotNullParameter(tabMenu, "menu");
        this.menu = tabMenu;
        // Clamped to the last tab index, and never below 0. With the default of 1 and an empty
        // menu it becomes 0.
        this.defaultTabIndex = Math.max(0, Math.min(this.defaultTabIndex, getTabs().size() - 1));
        ((TabLayout) this.binding.tabLayout).removeAllTabs();
        Iterator<FilterTab> it = getTabs().iterator();
        while (it.hasNext()) {
            FilterTab filterTab = it.next();
            TabLayout tabLayout = (TabLayout) this.binding.tabLayout;
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(filterTab.titleRes);
            TabExtensions.styleTab(tab, 0);
            tabLayout.addTab(tab);
        }
        TabLayout tabLayout = (TabLayout) this.binding.tabLayout;
        // Removing before adding keeps a single registration of the listener across repeated
        // setFilterMenu calls.
        tabLayout.removeOnTabSelectedListener(this.tabSelectedListener);
        tabLayout.addOnTabSelectedListener(this.tabSelectedListener);
        // A tab already chosen (index 0 or more) is selected again; with -1 the default tab is
        // used.
        Integer num = this.selectedTabIndex;
        if (!(num.intValue() >= 0)) {
            num = null;
        }
        TabLayout.Tab selectedTab = tabLayout.getTabAt(num != null ? num.intValue() : this.defaultTabIndex);
        if (selectedTab != null) {
            selectedTab.select();
        }
        // Recent filters are reloaded from the recent-used tab, replacing the previous list.
        this.recentFilters.clear();
        FilterTab recentTab = null;
        for (FilterTab filterTab : getTabs()) {
            if (FilterDefaults.isRecentTab(filterTab)) {
                recentTab = filterTab;
                break;
            }
        }
        if (recentTab != null) {
            this.recentFilters.addAll((Collection) recentTab.filters);
        }
    }

    public final void setFilterUris(Map<String, ? extends Uri> map) {
        Intrinsics.checkNotNullParameter(map, "uris");
        this.uris = map;
        // Reuses the controller's current items so their uris are recomputed from the new map.
        List<FilterItem> items = getEpoxyController().getItems();
        if (items == null) {
            items = EmptyList.INSTANCE;
        }
        setFilterItems(items);
    }

    public final List<FilterItem> getAllFilters() {
        // The LinkedHashSet drops items shared between tabs and keeps first-seen order. Tabs for
        // which isRecentTab holds are left out.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        Iterable iterable = (Iterable) getTabs();
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            if (!FilterDefaults.isRecentTab((FilterTab) obj)) {
                arrayList.add(obj);
            }
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            linkedHashSet.addAll((Collection) ((FilterTab) it.next()).filters);
        }
        return CollectionsKt.toList(linkedHashSet);
    }

    public final FilterItem getFilter() {
        return getEpoxyController().getSelectedItem();
    }

    public final FilterState getFilterState() {
        FilterItem selectedItem = getEpoxyController().getSelectedItem();
        if (selectedItem != null) {
            // The tab id comes from the tab now selected in the strip, which may not be the tab
            // that holds the item.
            return new FilterState(getCurrentTab().id, selectedItem.key, selectedItem.value);
        }
        // Null when nothing is selected; passing that to setFilter restores the default tab's None
        // item.
        return null;
    }

    public static final class TabMenu {
        public final List<FilterTab> tabs;

        public TabMenu(List<FilterTab> list) {
            this.tabs = list;
        }
    }

    /** setFilter, as the editor screen's reset calls it. */
    public final void selectFilter(FilterState filterState) {
        setFilter(filterState);
    }
}
