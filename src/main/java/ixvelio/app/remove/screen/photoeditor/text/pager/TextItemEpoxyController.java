/*
 * Turns a list of TextStyleBuilder items into one TextItemViewModel each and routes a click on any
 * of them to a single callback function. The list and the callback both sit in observable
 * delegates, so setting either one asks Epoxy to rebuild the models. Clicks enter through
 * onTextItemClick, pass through dispatchItemClick and end in handleItemClick, which hands the
 * clicked item to the callback.
 */
package ixvelio.app.remove.screen.photoeditor.text.pager;

import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyController;
import kotlin.properties.ObservableProperty;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;


import editor.TextStyleBuilder;

import java.util.List;

import app.core.ResultHandler;
import di.k_2;

public final class TextItemEpoxyController extends EpoxyController {
    /**
     * Index 0 is items and index 1 is callbacks; getItems, setItems, getCallbacks and setCallbacks
     * use those indices.
     */
    static final KProperty<Object>[] $$delegatedProperties;
    private final ReadWriteProperty itemsDelegate = new ItemsObservable(this);
    /**
     * Starts as null, so until callbacks are set a click reaches no one.
     */
    private final ReadWriteProperty callbacksDelegate = new ObservableProperty(null) {
        @Override
        protected final void afterChange(KProperty property, Object oldValue, Object newValue) {
            k_2.f(property, "property");
            TextItemEpoxyController.this.requestModelBuild();
        }
    };

    private static final void handleItemClick(TextItemEpoxyController this$0, TextStyleBuilder item,
            TextItemViewModel model, TextItemView itemView, View view, int position) {
        k_2.f(this$0, "this$0");
        k_2.f(item, "$item");
        // The callback is read when the click happens rather than when the model was built, so
        // replacing it affects models already on screen; model, itemView, view and position are
        // not used.
        Function1<TextStyleBuilder, Unit> callbacks = this$0.getCallbacks();
        if (callbacks != null) {
            callbacks.invoke(item);
        }
    }

    static {
        KProperty[] properties = new KProperty[2];
        MutablePropertyReference1Impl itemsProperty = new MutablePropertyReference1Impl(TextItemEpoxyController.class, "items", "getItems()Ljava/util/List;", 0);
        properties[0] = itemsProperty;
        properties[1] = new MutablePropertyReference1Impl(TextItemEpoxyController.class, "callbacks", "getCallbacks()Lkotlin/jvm/functions/Function1;", 0);
        $$delegatedProperties = properties;
    }

    public static void dispatchItemClick(TextItemEpoxyController controller, TextStyleBuilder item,
            TextItemViewModel model, TextItemView itemView, View view, int position) {
        handleItemClick(controller, item, model, itemView, view, position);
    }

    /** dispatchItemClick, under the name the click listeners call. */
    public static void onTextItemClick(TextItemEpoxyController controller, TextStyleBuilder item,
            TextItemViewModel model, TextItemView itemView, View view, int position) {
        dispatchItemClick(controller, item, model, itemView, view, position);
    }

    // Splits the total span count into five columns.
    private static final int computeSpanSize(int i, int i2, int i3) {
        // With the page's 5-span grid, i is 5 and each item takes 5 / 5 = 1 span; integer division
        // makes any total below 5 give 0, and the position and item count arguments are ignored.
        return i / 5;
    }

    @Override
    public void buildModels() {
        for (TextStyleBuilder item : getItems()) {
            TextItemViewModel textItemViewModel = new TextItemViewModel();
            // The model id comes from item.id so Epoxy can match models across rebuilds; items
            // sharing an id yield models sharing an id.
            textItemViewModel.id(item.id);
            textItemViewModel.setItem(item);
            // Each model gets its own ResultHandler built from this controller and its item.
            textItemViewModel.setClickListener(new ResultHandler(this, item));
            // Every model gets the same span rule: a fifth of the row.
            textItemViewModel.spanSizeOverride(TextItemEpoxyController::spanSize_delegate$lambda$0);
            add(textItemViewModel);
        }
    }

    public final Function1<TextStyleBuilder, Unit> getCallbacks() {
        return (Function1) this.callbacksDelegate.getValue(this, $$delegatedProperties[1]);
    }

    public final List<TextStyleBuilder> getItems() {
        return (List) this.itemsDelegate.getValue(this, $$delegatedProperties[0]);
    }

    public final void setCallbacks(Function1<? super TextStyleBuilder, Unit> callbacks) {
        this.callbacksDelegate.setValue(this, $$delegatedProperties[1], callbacks);
    }

    public final void setItems(List<TextStyleBuilder> list) {
        k_2.f(list, "<set-?>");
        this.itemsDelegate.setValue(this, $$delegatedProperties[0], list);
    }

    public static int spanSize_delegate$lambda$0(int i, int i2, int i3) {
        return computeSpanSize(i, i2, i3);
    }
}
