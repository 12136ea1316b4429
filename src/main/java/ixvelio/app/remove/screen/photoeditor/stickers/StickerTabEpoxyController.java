package ixvelio.app.remove.screen.photoeditor.stickers;

import android.view.View;

import ci.p;

import com.airbnb.epoxy.EpoxyController;
import com.google.android.gms.internal.ads.im_2;

import di.k_2;
import di.n;
import di.y_2;

import java.util.List;

import qh.l_2;

/**
 * Builds one tab model per StickerTab and marks the selected one. Setting items, callbacks or
 * selectedItem each requests a new model build.
 */
public final class StickerTabEpoxyController extends EpoxyController {
    static final ji.f_2<Object>[] delegatedProperties;
    private final fi.a_2 itemsDelegate = new ItemsObservable(this);
    private final fi.a_2 callbacksDelegate = new im_2(null) {
        @Override
        public final void c(ji.f_2 property) {
            k_2.f(property, "property");
            StickerTabEpoxyController.this.requestModelBuild();
        }
    };
    /**
     * Changing the selection rebuilds the models so every tab's selected flag is worked out again.
     */
    private final fi.a_2 selectedItemDelegate = new im_2(null) {
        @Override
        public final void c(ji.f_2 property) {
            k_2.f(property, "property");
            StickerTabEpoxyController.this.requestModelBuild();
        }
    };

    static {
        // The getters and setters index this array by position: 0 is items, 1 is callbacks, 2 is
        // selectedItem. Keep that order.
        ji.f_2[] properties = new ji.f_2[3];
        n itemsProperty = new n(StickerTabEpoxyController.class, "items", "getItems()Ljava/util/List;");
        y_2.a.getClass();
        properties[0] = itemsProperty;
        properties[1] = new n(StickerTabEpoxyController.class, "callbacks", "getCallbacks()Lkotlin/jvm/functions/Function2;");
        properties[2] = new n(StickerTabEpoxyController.class, "selectedItem", "getSelectedItem()Lsnapedit/app/remove/screen/photoeditor/stickers/StickerTab;");
        delegatedProperties = properties;
    }

    // Entry point for the tab model's click listener.
    public static void onTabClick(StickerTabEpoxyController controller, StickerTab stickerTab,
            StickerTabEpoxyModel model, StickerTabItemView itemView, View view, int position) {
        buildModels$lambda$4$lambda$3$lambda$2(controller, stickerTab, model, itemView, view, position);
    }

    /**
     * The selection is stored before the callback runs, so a callback that reads getSelectedItem
     * sees the clicked tab. With no callbacks set, only the selection changes.
     */
    private static final void buildModels$lambda$4$lambda$3$lambda$2(StickerTabEpoxyController this$0,
            StickerTab stickerTab, StickerTabEpoxyModel model, StickerTabItemView itemView, View view, int position) {
        k_2.f(this$0, "this$0");
        k_2.f(stickerTab, "$item");
        this$0.setSelectedItem(stickerTab);
        p<StickerTab, Integer, l_2> callbacks = this$0.getCallbacks();
        if (callbacks != null) {
            callbacks.k(stickerTab, position);
        }
    }

    @Override
    public void buildModels() {
        // An empty list adds no models.
        for (StickerTab stickerTab : StickerTabEpoxyController.this.getItems()) {
            StickerTabEpoxyModel epoxyModel = new StickerTabEpoxyModel();
            // The model id is the tab's toString, which lists every field. Two tabs with equal
            // contents therefore get the same id.
            epoxyModel.m(stickerTab.toString());
            epoxyModel.setItem(stickerTab);
            // A tab counts as selected by value equality. A null selectedItem marks no tab, and
            // equal tabs would all show as selected.
            epoxyModel.setItemSelected(k_2.a(StickerTabEpoxyController.this.getSelectedItem(), stickerTab));
            epoxyModel.setClickListener(new p1.g_2(StickerTabEpoxyController.this, 3, stickerTab));
            add(epoxyModel);
        }
    }

    public final p<StickerTab, Integer, l_2> getCallbacks() {
        return (p<StickerTab, Integer, l_2>) this.callbacksDelegate.b(this, delegatedProperties[1]);
    }

    public final List<StickerTab> getItems() {
        return (List<StickerTab>) this.itemsDelegate.b(this, delegatedProperties[0]);
    }

    public final StickerTab getSelectedItem() {
        return (StickerTab) this.selectedItemDelegate.b(this, delegatedProperties[2]);
    }

    public final void setCallbacks(p<? super StickerTab, ? super Integer, l_2> callbacks) {
        this.callbacksDelegate.a(this, callbacks, delegatedProperties[1]);
    }

    public final void setItems(List<StickerTab> list) {
        k_2.f(list, "<set-?>");
        this.itemsDelegate.a(this, list, delegatedProperties[0]);
    }

    public final void setSelectedItem(StickerTab stickerTab) {
        this.selectedItemDelegate.a(this, stickerTab, delegatedProperties[2]);
    }
}
