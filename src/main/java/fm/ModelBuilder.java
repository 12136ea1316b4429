/*
 * Fills an EpoxyController with one service view per tool item by calling
 * ShareImageToIxveLioActivity.addServiceView. The list size chooses the span value and the last
 * argument. The list and activity are captured at construction, and invoke returns Unit after
 * adding every item.
 */
package fm;

import com.airbnb.epoxy.EpoxyController;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.List;

import ixvelio.app.remove.screen.share.ShareImageToIxveLioActivity;

import model.ToolItemInfo;

public final class ModelBuilder extends Lambda implements Function1 {
    public final List<ToolItemInfo> models;
    public final ShareImageToIxveLioActivity activity;

    public ModelBuilder(List models, ShareImageToIxveLioActivity shareImageToIxveLioActivity) {
        super(1);
        this.models = models;
        this.activity = shareImageToIxveLioActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        EpoxyController controller = (EpoxyController) obj;
        List list = this.models;
        int size = list.size();
        ShareImageToIxveLioActivity shareImageToIxveLioActivity = this.activity;
        // The span given to each item depends on how many items there are.
        if (size < 3) {
            // Spans share 12: one item gets 12 and two get 6 each. Math.max only guards the
            // division, since an empty list adds nothing. Fewer than three items also pass 2 as
            // the last argument, while larger lists pass 1.
            int size2 = 12 / Math.max(1, list.size());
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ShareImageToIxveLioActivity.addServiceView(shareImageToIxveLioActivity, controller, (ToolItemInfo) it.next(), size2, 2);
            }
            return kotlin.Unit.INSTANCE;
        } else if (list.size() == 3) {
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                // Three items get 4 each, together filling 12.
                ShareImageToIxveLioActivity.addServiceView(shareImageToIxveLioActivity, controller, (ToolItemInfo) it2.next(), 4, 1);
            }
            return kotlin.Unit.INSTANCE;
        } else {
            Iterator it3 = list.iterator();
            while (it3.hasNext()) {
                // Four or more items get 3 each, so four total 12 and five total 15.
                ShareImageToIxveLioActivity.addServiceView(shareImageToIxveLioActivity, controller, (ToolItemInfo) it3.next(), 3, 1);
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
