/*
 * A Function0 that, on each invoke, builds a new FilterMenuEpoxyController whose item callbacks
 * are a FilterMenuItemCallback bound to the captured menu view, so item clicks flow back into that
 * view.
 */
package ixvelio.app.remove.screen.photoeditor.filter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FilterMenuControllerFactory extends Lambda implements Function0 {
    public final FilterMenuView view;

    public FilterMenuControllerFactory(FilterMenuView filterMenuView) {
        super(0);
        this.view = filterMenuView;
    }

    @Override
    public final Object invoke() {
        FilterMenuEpoxyController filterMenuEpoxyController = new FilterMenuEpoxyController();
        filterMenuEpoxyController.setCallbacks(new FilterMenuItemCallback(this.view));
        return filterMenuEpoxyController;
    }
}
