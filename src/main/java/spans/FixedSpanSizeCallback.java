/*
 * Epoxy span-size callback that ignores the grid's total span count, the position and the item
 * count, and always returns the span size fixed at construction.
 */
package spans;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Gives a grid cell the same number of columns wherever it stands.
 */
public final class FixedSpanSizeCallback implements EpoxyModel.SpanSizeOverrideCallback {
    public final int spanSize;

    public FixedSpanSizeCallback(int spanSize) {
        this.spanSize = spanSize;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return spanSize;
    }
}
