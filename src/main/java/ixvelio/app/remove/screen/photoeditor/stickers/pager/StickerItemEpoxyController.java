package ixvelio.app.remove.screen.photoeditor.stickers.pager;

import android.view.View;

import ci.l_2;

import com.airbnb.epoxy.EpoxyController;
import com.google.android.gms.internal.ads.im_2;
import com.google.android.gms.internal.ads.z8_2;

import di.k_2;
import di.n;
import di.y_2;

import java.util.List;

import app.core.h_2;

/**
 * Builds one model per StickerItem for the sticker grid. Setting items or callbacks requests a new
 * model build.
 */
public final class StickerItemEpoxyController extends EpoxyController {
    static final ji.f_2<Object>[] delegatedProperties;
    private final fi.a_2 itemsDelegate = new StickerItemsObservable(this);
    private final fi.a_2 callbacksDelegate = new im_2(null) {
        @Override
        public final void c(ji.f_2 property) {
            k_2.f(property, "property");
            StickerItemEpoxyController.this.requestModelBuild();
        }
    };

    static {
        // Indexed by position: 0 is items, 1 is callbacks. Keep that order.
        ji.f_2[] properties = new ji.f_2[2];
        n itemsProperty = new n(StickerItemEpoxyController.class, "items", "getItems()Ljava/util/List;");
        y_2.a.getClass();
        properties[0] = itemsProperty;
        properties[1] = new n(StickerItemEpoxyController.class, "callbacks", "getCallbacks()Lkotlin/jvm/functions/Function1;");
        delegatedProperties = properties;
    }

    // Entry point for the span size callback.
    public static int spanSize(int spanCount, int position, int itemCount) {
        return buildModels$lambda$4$lambda$3$lambda$2(spanCount, position, itemCount);
    }

    // Entry point for the item model's click listener.
    public static void onItemClick(StickerItemEpoxyController controller, StickerItem stickerItem,
            StickerItemViewModel model, StickerItemView itemView, View view, int position) {
        buildModels$lambda$4$lambda$3$lambda$1(controller, stickerItem, model, itemView, view, position);
    }

    /**
     * The callback is read at click time. With none set, the click does nothing.
     */
    private static final void buildModels$lambda$4$lambda$3$lambda$1(StickerItemEpoxyController this$0,
            StickerItem stickerItem, StickerItemViewModel model, StickerItemView itemView, View view, int position) {
        k_2.f(this$0, "this$0");
        k_2.f(stickerItem, "$item");
        l_2<StickerItem, qh.l_2> callbacks = this$0.getCallbacks();
        if (callbacks != null) {
            callbacks.invoke(stickerItem);
        }
    }

    /**
     * Integer division: a span count of 5 gives 1, and anything below 5 gives 0.
     */
    private static final int buildModels$lambda$4$lambda$3$lambda$2(int spanCount, int position, int itemCount) {
        return spanCount / 5;
    }

    @Override
    public void buildModels() {
        for (StickerItem stickerItem : getItems()) {
            StickerItemViewModel epoxyModel = new StickerItemViewModel();
            // The model id is the file name after the last path step. Two URLs ending in the same
            // file name get the same id.
            epoxyModel.m(stickerItem.fileName);
            epoxyModel.item(stickerItem);
            epoxyModel.clickListener(new h_2(StickerItemEpoxyController.this, 5, stickerItem));
            epoxyModel.h = new z8_2();
            add(epoxyModel);
        }
    }

    public final l_2<StickerItem, qh.l_2> getCallbacks() {
        return (l_2<StickerItem, qh.l_2>) this.callbacksDelegate.b(this, delegatedProperties[1]);
    }

    public final List<StickerItem> getItems() {
        return (List<StickerItem>) this.itemsDelegate.b(this, delegatedProperties[0]);
    }

    public final void setCallbacks(l_2<? super StickerItem, qh.l_2> callbacks) {
        this.callbacksDelegate.a(this, callbacks, delegatedProperties[1]);
    }

    public final void setItems(List<StickerItem> list) {
        k_2.f(list, "<set-?>");
        this.itemsDelegate.a(this, list, delegatedProperties[0]);
    }
}
