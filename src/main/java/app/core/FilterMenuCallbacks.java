package app.core;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import ixvelio.app.remove.screen.photoeditor.filter.FilterItem;
import ixvelio.app.remove.screen.photoeditor.filter.FilterItemView;
import ixvelio.app.remove.screen.photoeditor.filter.FilterItemViewModel;
import ixvelio.app.remove.screen.photoeditor.filter.FilterMenuEpoxyController;

/**
 * A filter's click in the photo editor's filter menu: owner is the controller, dependency the
 * filter. The library code merged in here is kept unbuilt in FilterMenuCallbacksLibraryCopies.
 */
public final class FilterMenuCallbacks implements OnModelClickListener {
    public final Object owner;

    public final Object dependency;

    public FilterMenuCallbacks(Object object, Object object2) {
        this.owner = object;
        this.dependency = object2;
    }

    @Override
    public final void onClick(EpoxyModel model, Object object, View view, int position) {
        // Forwards a filter click together with the bound controller and filter item.
        FilterMenuEpoxyController.bindFilterClick((FilterMenuEpoxyController)this.owner, (FilterItem)this.dependency, (FilterItemViewModel)model, (FilterItemView)object, view, position);
    }
}
