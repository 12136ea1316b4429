/*
 * Adds the Epoxy plumbing that ServiceItem leaves out: a holder factory and a fluent click setter
 * that returns the model for chaining.
 */
package app.tools.bottomsheet;

import android.view.ViewParent;

import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

/**
 * The ServiceItem model the grids add (as Epoxy would generate it): set item, viewType and the
 * click listener, then add it to the controller.
 */
public class ServiceItemModel extends ServiceItem {

    /** Clicks report this model and its holder to the listener; null clears it. */
    public ServiceItemModel clickListener(OnModelClickListener<ServiceItemModel, ServiceItem.Holder> listener) {
        // Epoxy's mutation check runs before the field changes, so changing a model already added
        // to a built controller fails.
        onMutation();
        this.clickListener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    @Override
    protected ServiceItem.Holder createNewHolder(ViewParent parent) {
        return new ServiceItem.Holder();
    }
}
