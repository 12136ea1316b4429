/*
 * Handles a filter item picked in the menu. It casts its arguments to the item and a dragging
 * flag, and records the item as recent on the menu view. When a listener is set, it reports the
 * change together with the tab at selectedTabIndex.
 */
package ixvelio.app.remove.screen.photoeditor.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FilterMenuItemCallback extends Lambda implements Function2 {
    public final FilterMenuView view;

    public FilterMenuItemCallback(FilterMenuView filterMenuView) {
        super(2);
        this.view = filterMenuView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FilterItem item = (FilterItem) obj;
        boolean isDragging = ((Boolean) obj2).booleanValue();
        FilterMenuView filterMenuView = this.view;
        FilterMenuView.addRecentFilter(filterMenuView, item);
        if (filterMenuView.listener != null) {
            // selectedTabIndex must be a valid index into the tabs, because it is used here
            // without a range check.
            FilterTab filterTab = (FilterTab) FilterMenuView.getTabsOf(filterMenuView).get(filterMenuView.selectedTabIndex);
            FilterMenuView.FilterListener filterListener = filterMenuView.listener;
            if (filterListener != null) {
                filterListener.onFilterChanged(filterTab, item, isDragging);
            }
        }
        return Unit.INSTANCE;
    }
}
