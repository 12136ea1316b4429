/*
 * Three-stage filter group whose stages are added after the group is built. The private
 * constructor receives the list so that one instance can be filled, merged and exposed to
 * adjusters by index.
 */
package filters;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

/**
 * The depth look with a washed-out blend on top: contrast, fade (filters.get(1)) and the fade
 * blend (filters.get(2)).
 */
public class DepthBlendFilter extends GPUImageFilterGroup {
    /** The same list the group draws; index 1 is the FadeFilter, index 2 the FadeBlendFilter. */
    public final List<GPUImageFilter> filters;

    public DepthBlendFilter() {
        this(new ArrayList<>());
    }

    private DepthBlendFilter(List<GPUImageFilter> filters) {
        super(filters);
        filters.add(new ContrastFilter(1.1f));
        filters.add(new FadeFilter());
        filters.add(new FadeBlendFilter());
        // The group was built from an empty list, so without this call the added stages would not
        // be drawn.
        updateMergedFilters();
        this.filters = filters;
    }
}
