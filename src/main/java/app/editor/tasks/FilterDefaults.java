package app.editor.tasks;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.photoeditor.filter.FilterItem;
import ixvelio.app.remove.screen.photoeditor.filter.FilterTab;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import kotlin.collections.CollectionsKt;

/**
 * The "None" entry is built once, so the recent-used tab is built from this same instance.
 */
public final class FilterDefaults {
    public static final FilterItem origin = new FilterItem("None", new GPUImageFilter(), R.string.editor_tool_filter_no_filter, R.drawable.ic_adjustment_none, 0.0f, 112);
    /** The same "None" entry, as the tool-state handler names it. */
    public static final FilterItem noFilter = origin;
    public static final FilterTab recentTab = new FilterTab(CollectionsKt.listOf(origin), R.string.editor_tool_filter_tab_recent_used, "Recent Used");

    /** True for the "None" entry, and for no selection at all. */
    public static boolean isNoneFilter(FilterItem item) {
        return item == null || origin.key.equals(item.key);
    }

    /** True for the recent-used tab, whose items the menu fills with the user's picks. */
    public static boolean isRecentTab(FilterTab tab) {
        return tab != null && recentTab.id.equals(tab.id);
    }
}
