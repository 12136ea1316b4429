/*
 * Adds one bottom sheet model per service to the controller and picks each item's span size from
 * the list length. Up to three items each get span 6/n, four or six items each get span 3, and
 * five or more items put the first three at span 2 and the rest at span 3. The last argument
 * passed to addBottomSheetModel is 1 for span-2 and 6/n items and 2 for span-3 items in the larger
 * layouts.
 */
package app.home;

import java.util.Iterator;
import java.util.List;

import model.ToolItemInfo;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.home.HomeActivity;

public final class ServiceGridBuilder extends Lambda implements Function1 {
    public final List<ToolItemInfo> services;
    public final HomeActivity activity;

    public ServiceGridBuilder(List<ToolItemInfo> list, HomeActivity homeActivity) {
        super(1);
        this.services = list;
        this.activity = homeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        com.airbnb.epoxy.EpoxyController controller = (com.airbnb.epoxy.EpoxyController) obj;
        Intrinsics.checkNotNullParameter(controller, "$this$withModels");
        if (this.services.size() <= 3) {
            // Math.max prevents division by zero for an empty list, which then adds nothing. One
            // item gets span 6, two items get span 3 each, and three items get span 2 each.
            int size = 6 / Math.max(1, this.services.size());
            Iterator it = this.services.iterator();
            while (it.hasNext()) {
                HomeActivity.addBottomSheetModel(this.activity, controller, (ToolItemInfo) it.next(), size, 1);
            }
        } else if (this.services.size() == 4) {
            // Four items each take span 3, the same as the six-item case.
            Iterator it = this.services.iterator();
            while (it.hasNext()) {
                HomeActivity.addBottomSheetModel(this.activity, controller, (ToolItemInfo) it.next(), 3, 2);
            }
        } else if (this.services.size() == 5) {
            // With five items, the first three take span 2 each (6 in total), then the last two
            // take span 3 each (another 6).
            Iterator headIterator = ((Iterable) CollectionsKt.take(this.services, 3)).iterator();
            while (headIterator.hasNext()) {
                HomeActivity.addBottomSheetModel(this.activity, controller, (ToolItemInfo) headIterator.next(), 2, 1);
            }
            Iterator tailIterator = ((Iterable) CollectionsKt.takeLast(this.services, 2)).iterator();
            while (tailIterator.hasNext()) {
                HomeActivity.addBottomSheetModel(this.activity, controller, (ToolItemInfo) tailIterator.next(), 3, 2);
            }
        } else if (this.services.size() == 6) {
            Iterator it = this.services.iterator();
            while (it.hasNext()) {
                HomeActivity.addBottomSheetModel(this.activity, controller, (ToolItemInfo) it.next(), 3, 2);
            }
        } else {
            // Seven or more items: the first three take span 2 and every later item takes span 3.
            // For example, 8 items give three at span 2 and five at span 3.
            Iterator headIterator = ((Iterable) CollectionsKt.take(this.services, 3)).iterator();
            while (headIterator.hasNext()) {
                HomeActivity.addBottomSheetModel(this.activity, controller, (ToolItemInfo) headIterator.next(), 2, 1);
            }
            // drop(3) keeps every remaining item, whereas the five-item branch uses takeLast(2) to
            // take exactly the last two.
            Iterator tailIterator = ((Iterable) CollectionsKt.drop(this.services, 3)).iterator();
            while (tailIterator.hasNext()) {
                HomeActivity.addBottomSheetModel(this.activity, controller, (ToolItemInfo) tailIterator.next(), 3, 2);
            }
        }
        return Unit.INSTANCE;
    }
}
