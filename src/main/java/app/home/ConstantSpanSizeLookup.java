/*
 * Span size callback for Epoxy grid models. It ignores the total span count, the position and the
 * item count, and always returns the span count fixed at construction, for example 1.
 */
package app.home;

import ixvelio.app.remove.screen.home.HomeActivity;

public final class ConstantSpanSizeLookup implements com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback {
    public final int spanCount;

    public ConstantSpanSizeLookup(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        int defaultState = HomeActivity.DEFAULT_STATE;
        return this.spanCount;
    }
}
