/*
 * An Epoxy model for one tool sheet row, bound to item_tool_bottom_sheet with a
 * ToolBottomSheetItem.Holder.
 */
package bottomsheet;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import app.tools.bottomsheet.ToolBottomSheetItem;
import ixvelio.app.remove.R;

/**
 * The ToolBottomSheetItem model the tool sheets add (as Epoxy would generate it): set service,
 * style and the click listener, then add it to the controller.
 */
public class ServiceBottomSheetEpoxyModel extends ToolBottomSheetItem {

    /** Clicks report this model and its holder to the listener; null clears it. */
    public ServiceBottomSheetEpoxyModel clickListener(OnModelClickListener<ServiceBottomSheetEpoxyModel, ToolBottomSheetItem.Holder> listener) {
        // onMutation lets Epoxy's usage validation flag a change made after the model was added to
        // a controller.
        onMutation();
        // The wrapper turns a view click into a call carrying this model and its holder.
        setClickListener(listener == null ? null : new WrappedEpoxyModelClickListener<ServiceBottomSheetEpoxyModel, ToolBottomSheetItem.Holder>(listener));
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // super.addTo runs first, then the model is added through Epoxy's validating add.
        addWithDebugValidation(controller);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_tool_bottom_sheet;
    }

    @Override
    protected ToolBottomSheetItem.Holder createNewHolder(ViewParent parent) {
        return new ToolBottomSheetItem.Holder();
    }
}
