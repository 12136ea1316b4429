/*
 * Epoxy controller for one page of the sticker grid. It keeps an observable item list and an
 * observable one-argument callback, and any assignment to either requests a model build.
 * buildModels adds one StickerItemViewModel per item, keyed by file name, with a click listener
 * and a span size override. A click travels from the model's listener through onItemClick to the
 * callback and is dropped when no callback is set.
 */
package ixvelio.app.remove.screen.photoeditor.stickers.pager;

import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyController;
import kotlin.properties.ObservableProperty;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;


import java.util.List;
import di.k_2;


public final class StickerItemEpoxyController extends EpoxyController {
    /**
     * Index 0 is items and index 1 is callbacks; getters and setters must use these indexes.
     */
    static final KProperty<Object>[] delegatedProperties;
    private final ReadWriteProperty itemsDelegate = new StickerItemsObservable(this);
    private final ReadWriteProperty callbacksDelegate = new ObservableProperty(null) {
        @Override
        protected final void afterChange(KProperty property, Object oldValue, Object newValue) {
            k_2.f(property, "property");
            StickerItemEpoxyController.this.requestModelBuild();
        }
    };

    static {
        KProperty[] properties = new KProperty[2];
        MutablePropertyReference1Impl itemsProperty = new MutablePropertyReference1Impl(StickerItemEpoxyController.class, "items", "getItems()Ljava/util/List;", 0);
        properties[0] = itemsProperty;
        properties[1] = new MutablePropertyReference1Impl(StickerItemEpoxyController.class, "callbacks", "getCallbacks()Lkotlin/jvm/functions/Function1;", 0);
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

    private static final void buildModels$lambda$4$lambda$3$lambda$1(StickerItemEpoxyController this$0,
            StickerItem stickerItem, StickerItemViewModel model, StickerItemView itemView, View view, int position) {
        k_2.f(this$0, "this$0");
        k_2.f(stickerItem, "$item");
        Function1<StickerItem, Unit> callbacks = this$0.getCallbacks();
        if (callbacks != null) {
            callbacks.invoke(stickerItem);
        }
    }

    /**
     * Divides the grid's span count by 5 so each item takes a fifth of the row. With the 5-span
     * grid of StickerItemFragment that is 1 span, five per row, and with 10 spans it is 2. Integer
     * division gives 0 when spanCount is below 5. position and itemCount are not used.
     */
    private static final int buildModels$lambda$4$lambda$3$lambda$2(int spanCount, int position, int itemCount) {
        return spanCount / 5;
    }

    @Override
    public void buildModels() {
        for (StickerItem stickerItem : getItems()) {
            StickerItemViewModel epoxyModel = new StickerItemViewModel();
            // Two items with the same file name get the same model id, even if their urls differ.
            epoxyModel.id(stickerItem.fileName);
            epoxyModel.item(stickerItem);
            // A new listener is made on each build. The model compares only whether a listener is
            // present, so a new listener alone does not mark the model as changed.
            epoxyModel.clickListener((model, itemView, view, position) -> onItemClick(StickerItemEpoxyController.this, stickerItem, (StickerItemViewModel) model, (StickerItemView) itemView, view, position));
            // Replaces the model's own getSpanSize, which would give each item the whole row.
            epoxyModel.spanSizeOverride(StickerItemEpoxyController::spanSize);
            add(epoxyModel);
        }
    }

    public final Function1<StickerItem, Unit> getCallbacks() {
        return (Function1<StickerItem, Unit>) this.callbacksDelegate.getValue(this, delegatedProperties[1]);
    }

    public final List<StickerItem> getItems() {
        return (List<StickerItem>) this.itemsDelegate.getValue(this, delegatedProperties[0]);
    }

    public final void setCallbacks(Function1<? super StickerItem, Unit> callbacks) {
        this.callbacksDelegate.setValue(this, delegatedProperties[1], callbacks);
    }

    /**
     * Only assigning a new list rebuilds the page.
     */
    public final void setItems(List<StickerItem> list) {
        k_2.f(list, "<set-?>");
        this.itemsDelegate.setValue(this, delegatedProperties[0], list);
    }
}
