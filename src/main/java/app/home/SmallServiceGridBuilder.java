/*
 * Adds one service model per item to the controller and picks a span size from the list length.
 * Fewer than three items each get span 12/n, exactly three items each get span 4, and four or more
 * items each get span 3. For four or more items it also adds two divider decorations, built from
 * the snap list divider drawable, to the services RecyclerView. That branch requires the
 * activity's binding to be assigned, or an uninitialized-property error is thrown.
 */
package app.home;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.core.content.ContextCompat;

import databinding.HomeBinding;
import model.ToolItemInfo;
import app.remove.ui.DividerItemDecoration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.home.HomeActivity;

public final class SmallServiceGridBuilder extends Lambda implements Function1 {
    public final List<ToolItemInfo> services;
    public final HomeActivity activity;

    public SmallServiceGridBuilder(List list, HomeActivity homeActivity) {
        super(1);
        this.services = list;
        this.activity = homeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        com.airbnb.epoxy.EpoxyController controller = (com.airbnb.epoxy.EpoxyController) obj;
        Intrinsics.checkNotNullParameter(controller, "$this$withModels");
        if (this.services.size() < 3) {
            // Math.max prevents division by zero for an empty list, which then adds nothing. One
            // item gets span 12, and two items get span 6 each. These items pass 2 as the last
            // argument, while the other branches pass 1.
            int size = 12 / Math.max(1, this.services.size());
            Iterator it = this.services.iterator();
            while (it.hasNext()) {
                HomeActivity.addServiceModel(this.activity, controller, (ToolItemInfo) it.next(), size, 2);
            }
        } else if (this.services.size() == 3) {
            Iterator it = this.services.iterator();
            while (it.hasNext()) {
                // Three items each get span 4, so all three fill the same 12 that a single item
                // takes in the branch above.
                HomeActivity.addServiceModel(this.activity, controller, (ToolItemInfo) it.next(), 4, 1);
            }
        } else {
            int defaultState = HomeActivity.DEFAULT_STATE;
            // If the drawable cannot be loaded, checkNotNull below throws before it is assigned to
            // any decoration.
            Drawable divider = ContextCompat.getDrawable(this.activity, R.drawable.snap_list_divider);
            HomeBinding binding = this.activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The two decorations are built with 0 and 1 as their second argument and share the
            // same drawable.
            DividerItemDecoration horizontalDivider = new DividerItemDecoration(this.activity, 0);
            Intrinsics.checkNotNull(divider);
            horizontalDivider.divider = divider;
            // Both decorations are added before any model, so the dividers are in place when these
            // models are laid out.
            binding.rvServices.addItemDecoration(horizontalDivider);
            HomeBinding currentBinding = this.activity.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            DividerItemDecoration verticalDivider = new DividerItemDecoration(this.activity, 1);
            verticalDivider.divider = divider;
            currentBinding.rvServices.addItemDecoration(verticalDivider);
            Iterator it = this.services.iterator();
            while (it.hasNext()) {
                // With four or more items, every item gets span 3, whatever the count.
                HomeActivity.addServiceModel(this.activity, controller, (ToolItemInfo) it.next(), 3, 1);
            }
        }
        return Unit.INSTANCE;
    }
}
