package ixvelio.app.remove.screen.photoeditor.text.pager;

import android.view.View;

import ci.l_2;

import com.airbnb.epoxy.o_2;
import com.google.android.gms.internal.ads.im_2;

import di.k_2;
import di.n;
import di.y_2;

import editor.TextStyleBuilder;

import app.bundle.l0_2;

import java.util.List;

import app.core.m_2;

/**
 * Epoxy controller for the grid of text style presets. Changing the items or the callbacks
 * requests a model rebuild.
 */
public final class TextItemEpoxyController extends o_2 {
    static final ji.f_2<Object>[] $$delegatedProperties;
    private final fi.a_2 itemsDelegate = new ItemsObservable(this);
    private final fi.a_2 callbacksDelegate = new im_2(null) {
        @Override
        public final void c(ji.f_2 property) {
            k_2.f(property, "property");
            TextItemEpoxyController.this.requestModelBuild();
        }
    };

    /**
     * The callbacks are read when the click happens, so a later setCallbacks still applies. With
     * no callbacks the click is ignored.
     */
    private static final void handleItemClick(TextItemEpoxyController this$0, TextStyleBuilder item,
            TextItemViewModel model, TextItemView itemView, View view, int position) {
        k_2.f(this$0, "this$0");
        k_2.f(item, "$item");
        l_2<TextStyleBuilder, qh.l_2> callbacks = this$0.getCallbacks();
        if (callbacks != null) {
            callbacks.invoke(item);
        }
    }

    static {
        // The order must match the indices used by getItems (0) and getCallbacks (1).
        ji.f_2[] properties = new ji.f_2[2];
        n itemsProperty = new n(TextItemEpoxyController.class, "items", "getItems()Ljava/util/List;");
        y_2.a.getClass();
        properties[0] = itemsProperty;
        properties[1] = new n(TextItemEpoxyController.class, "callbacks", "getCallbacks()Lkotlin/jvm/functions/Function1;");
        $$delegatedProperties = properties;
    }

    public static void dispatchItemClick(TextItemEpoxyController controller, TextStyleBuilder item,
            TextItemViewModel model, TextItemView itemView, View view, int position) {
        handleItemClick(controller, item, model, itemView, view, position);
    }

    // Splits the total span count into five columns.
    private static final int computeSpanSize(int i, int i2, int i3) {
        // Integer division: 5 total spans gives 1 per item and 10 gives 2. Fewer than 5 gives 0.
        return i / 5;
    }

    @Override
    public void buildModels() {
        // The initial items value produces no models until setItems is called.
        for (TextStyleBuilder item : getItems()) {
            TextItemViewModel textItemViewModel = new TextItemViewModel();
            textItemViewModel.m(item.id);
            textItemViewModel.setItem(item);
            textItemViewModel.setClickListener(new m_2(this, item));
            // Every model gets the same setting, built with 10.
            textItemViewModel.h = new l0_2(10);
            add(textItemViewModel);
        }
    }

    public final l_2<TextStyleBuilder, qh.l_2> getCallbacks() {
        return (l_2) this.callbacksDelegate.b(this, $$delegatedProperties[1]);
    }

    public final List<TextStyleBuilder> getItems() {
        return (List) this.itemsDelegate.b(this, $$delegatedProperties[0]);
    }

    public final void setCallbacks(l_2<? super TextStyleBuilder, qh.l_2> callbacks) {
        this.callbacksDelegate.a(this, callbacks, $$delegatedProperties[1]);
    }

    public final void setItems(List<TextStyleBuilder> list) {
        k_2.f(list, "<set-?>");
        this.itemsDelegate.a(this, list, $$delegatedProperties[0]);
    }

    public static int spanSize_delegate$lambda$0(int i, int i2, int i3) {
        return computeSpanSize(i, i2, i3);
    }
}
