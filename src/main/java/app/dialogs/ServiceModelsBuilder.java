/*
 * Fills the services grid each time Epoxy rebuilds its models. The span and view type of each cell
 * depend on how many services there are, out of 12 columns. Services are added through
 * SaveImageDialogFragment.addServiceModel in list order.
 */
package app.dialogs;

import java.util.Iterator;
import java.util.List;

import com.airbnb.epoxy.EpoxyController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import model.ToolItemInfo;

public final class ServiceModelsBuilder extends Lambda implements Function1 {
    public final List<ToolItemInfo> services;
    public final SaveImageDialogFragment fragment;

    public ServiceModelsBuilder(List list, SaveImageDialogFragment saveImageDialogFragment) {
        super(1);
        this.services = list;
        this.fragment = saveImageDialogFragment;
    }

    @Override
    public final Object invoke(Object object) {
        int i;
        EpoxyController controller = (EpoxyController) object;
        if (this.services.size() < 3) {
            // One or two services share the full width with view type 2: one gets 12 columns, two
            // get 6 each. An empty list adds no cells, and the isEmpty check keeps 12 / 0 from
            // running.
            i = this.services.isEmpty() ? 12 : 12 / this.services.size();
            Iterator<ToolItemInfo> iterator2 = this.services.iterator();
            while (iterator2.hasNext()) {
                SaveImageDialogFragment.addServiceModel(this.fragment, controller, iterator2.next(), i, 2);
            }
        } else {
            // Three services get 4 columns each. Four or more get 3 each, both with view type 1,
            // so five services wrap to a second row.
            if (this.services.size() == 3) {
                Iterator<ToolItemInfo> iterator = this.services.iterator();
                while (iterator.hasNext()) {
                    SaveImageDialogFragment.addServiceModel(this.fragment, controller, iterator.next(), 4, 1);
                }
            } else {
                Iterator<ToolItemInfo> iterator3 = this.services.iterator();
                while (iterator3.hasNext()) {
                    SaveImageDialogFragment.addServiceModel(this.fragment, controller, iterator3.next(), 3, 1);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
