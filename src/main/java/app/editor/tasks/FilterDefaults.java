package app.editor.tasks;

import androidx.navigation.fragment.b_2;
import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.photoeditor.filter.FilterItem;
import ixvelio.app.remove.screen.photoeditor.filter.FilterTab;
import imagefilter.ImageFilter;

/**
 * The "None" entry is built once, so the recent-used tab is built from this same instance.
 */
public final class FilterDefaults {
    public static final FilterItem noFilter = new FilterItem("None", new ImageFilter(), R.string.editor_tool_filter_no_filter, R.drawable.ic_adjustment_none, 0.0f, 112);
    public static final FilterTab recentUsedFilter = new FilterTab(b_2.j(noFilter), R.string.editor_tool_filter_tab_recent_used, "Recent Used");
}
