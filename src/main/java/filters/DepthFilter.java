/*
 * Two-stage filter group, contrast then fade. It is filled through the list the private
 * constructor passes to super, so the field and the group share that list.
 */
package filters;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

/**
 * A depth look: a slight contrast lift, then a fade (filters.get(1)) whose amount the depth
 * adjuster sets.
 */
public class DepthFilter extends GPUImageFilterGroup {
    /** The same list the group draws; index 1 is the FadeFilter. */
    public final List<GPUImageFilter> filters;

    public DepthFilter() {
        this(new ArrayList<>());
    }

    private DepthFilter(List<GPUImageFilter> filters) {
        super(filters);
        filters.add(new ContrastFilter(1.1f));
        filters.add(new FadeFilter());
        // Needed after the adds, because the group was built from the still-empty list.
        updateMergedFilters();
        this.filters = filters;
    }
}
