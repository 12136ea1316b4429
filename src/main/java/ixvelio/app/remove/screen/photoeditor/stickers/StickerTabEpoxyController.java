/*
 * Epoxy controller for the sticker tab strip. It keeps three observable values (the tab list, a
 * click callback and the selected tab), and each assignment asks Epoxy to rebuild the models.
 * buildModels makes one StickerTabEpoxyModel per tab, marks the one matching the selected tab, and
 * gives each a StickerTabClickAdapter. A click that reaches onStickerClick or onTabClick stores
 * the clicked tab as selected. That triggers a rebuild that moves the highlight, and then the tab
 * and its position go to the callback.
 */
package ixvelio.app.remove.screen.photoeditor.stickers;

import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;
import android.view.View;

import kotlin.jvm.functions.Function2;

import app.core.StickerTabClickAdapter;

import com.airbnb.epoxy.EpoxyController;
import kotlin.properties.ObservableProperty;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;


import java.util.List;

import kotlin.Unit;
import di.k_2;

public final class StickerTabEpoxyController extends EpoxyController {
    /**
     * Property references handed to the delegates: index 0 is items, 1 is callbacks and 2 is
     * selectedItem. Each getter and setter must use the matching index.
     */
    static final KProperty<Object>[] delegatedProperties;
    private final ReadWriteProperty itemsDelegate = new ItemsObservable(this);
    /**
     * Starts null, so until setCallbacks is called a click only updates the selection.
     */
    private final ReadWriteProperty callbacksDelegate = new ObservableProperty(null) {
        @Override
        protected final void afterChange(KProperty property, Object oldValue, Object newValue) {
            k_2.f(property, "property");
            StickerTabEpoxyController.this.requestModelBuild();
        }
    };
    /**
     * Starts null, so no tab is drawn as selected before the first click or setSelectedItem call.
     */
    private final ReadWriteProperty selectedItemDelegate = new ObservableProperty(null) {
        @Override
        protected final void afterChange(KProperty property, Object oldValue, Object newValue) {
            k_2.f(property, "property");
            StickerTabEpoxyController.this.requestModelBuild();
        }
    };

    static {
        KProperty[] properties = new KProperty[3];
        MutablePropertyReference1Impl itemsProperty = new MutablePropertyReference1Impl(StickerTabEpoxyController.class, "items", "getItems()Ljava/util/List;", 0);
        properties[0] = itemsProperty;
        properties[1] = new MutablePropertyReference1Impl(StickerTabEpoxyController.class, "callbacks", "getCallbacks()Lkotlin/jvm/functions/Function2;", 0);
        properties[2] = new MutablePropertyReference1Impl(StickerTabEpoxyController.class, "selectedItem", "getSelectedItem()Lsnapedit/app/remove/screen/photoeditor/stickers/StickerTab;", 0);
        delegatedProperties = properties;
    }

    // Entry point for the tab model's click listener.
    public static void onTabClick(StickerTabEpoxyController controller, StickerTab stickerTab,
            StickerTabEpoxyModel model, StickerTabItemView itemView, View view, int position) {
        buildModels$lambda$4$lambda$3$lambda$2(controller, stickerTab, model, itemView, view, position);
    }

    /** onTabClick, under the name the click listeners call. */
    public static void onStickerClick(StickerTabEpoxyController controller, StickerTab stickerTab,
            StickerTabEpoxyModel model, StickerTabItemView itemView, View view, int position) {
        onTabClick(controller, stickerTab, model, itemView, view, position);
    }

    /**
     * The selection is set before the callback runs, so the callback already sees the new
     * selectedItem, and the rebuild it requests is already queued.
     */
    private static final void buildModels$lambda$4$lambda$3$lambda$2(StickerTabEpoxyController this$0,
            StickerTab stickerTab, StickerTabEpoxyModel model, StickerTabItemView itemView, View view, int position) {
        k_2.f(this$0, "this$0");
        k_2.f(stickerTab, "$item");
        this$0.setSelectedItem(stickerTab);
        Function2<StickerTab, Integer, Unit> callbacks = this$0.getCallbacks();
        if (callbacks != null) {
            callbacks.invoke(stickerTab, position);
        }
    }

    @Override
    public void buildModels() {
        for (StickerTab stickerTab : StickerTabEpoxyController.this.getItems()) {
            StickerTabEpoxyModel epoxyModel = new StickerTabEpoxyModel();
            // The id is the tab's full text, so two tabs equal in all fields share an id.
            epoxyModel.id(stickerTab.toString());
            epoxyModel.setItem(stickerTab);
            // The flag is recomputed on every rebuild, which is how a new selection moves the
            // highlight from the old tab to the new one.
            epoxyModel.setItemSelected(k_2.a(StickerTabEpoxyController.this.getSelectedItem(), stickerTab));
            epoxyModel.setClickListener(new StickerTabClickAdapter(StickerTabEpoxyController.this, 3, stickerTab));
            add(epoxyModel);
        }
    }

    public final Function2<StickerTab, Integer, Unit> getCallbacks() {
        return (Function2<StickerTab, Integer, Unit>) this.callbacksDelegate.getValue(this, delegatedProperties[1]);
    }

    public final List<StickerTab> getItems() {
        return (List<StickerTab>) this.itemsDelegate.getValue(this, delegatedProperties[0]);
    }

    public final StickerTab getSelectedItem() {
        return (StickerTab) this.selectedItemDelegate.getValue(this, delegatedProperties[2]);
    }

    /**
     * Each assignment, even of the same function, requests a model build.
     */
    public final void setCallbacks(Function2<? super StickerTab, ? super Integer, Unit> callbacks) {
        this.callbacksDelegate.setValue(this, delegatedProperties[1], callbacks);
    }

    /**
     * Only assigning a new list rebuilds the tab models; changing the current list in place does
     * not by itself trigger a rebuild.
     */
    public final void setItems(List<StickerTab> list) {
        k_2.f(list, "<set-?>");
        this.itemsDelegate.setValue(this, delegatedProperties[0], list);
    }

    /**
     * The click path uses this setter, and calling it from elsewhere also redraws the highlight
     * without invoking callbacks.
     */
    public final void setSelectedItem(StickerTab stickerTab) {
        this.selectedItemDelegate.setValue(this, delegatedProperties[2], stickerTab);
    }
}
