/*
 * Builds the text color strip: one "add color" tile first, then one tile per color string. Three
 * observable properties hold the selected color, the callbacks and the color list, and setting any
 * of them requests a new build. A tap on a color stores it as the selected item, which rebuilds
 * the strip with the new highlight, and then reports it through Callbacks; a tap on the add tile
 * only reports onPickerClick.
 */
package ixvelio.app.remove.screen.photoeditor.text.input;

import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import kotlin.properties.ObservableProperty;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import app.listeners.ViewClickListener;

import java.util.Iterator;
import java.util.List;
import di.k_2;

public final class TextColorEpoxyController extends EpoxyController {
    /**
     * Descriptors passed to the delegates: index 0 is selectedItem, 1 is callbacks and 2 is
     * colors, and each getter and setter must use its own index.
     */
    static final KProperty[] $$delegatedProperties = {
        new MutablePropertyReference1Impl(TextColorEpoxyController.class, "selectedItem", "getSelectedItem()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(TextColorEpoxyController.class, "callbacks", "getCallbacks()Lsnapedit/app/remove/screen/photoeditor/text/input/TextColorEpoxyController$Callbacks;", 0),
        new MutablePropertyReference1Impl(TextColorEpoxyController.class, "colors", "getColors()Ljava/util/List;", 0)
    };
    /**
     * Starts as null, so no color is highlighted until one is set or tapped.
     */
    private final ReadWriteProperty selectedItemDelegate = new ObservableProperty(null) {
        @Override
        protected final void afterChange(KProperty property, Object oldValue, Object newValue) {
            k_2.f(property, "property");
            TextColorEpoxyController.this.requestModelBuild();
        }
    };
    /**
     * Null until set; while null, a tap still changes the selection but reports nothing.
     */
    private final ReadWriteProperty callbacksDelegate = new ObservableProperty(null) {
        @Override
        protected final void afterChange(KProperty property, Object oldValue, Object newValue) {
            k_2.f(property, "property");
            TextColorEpoxyController.this.requestModelBuild();
        }
    };
    private final ReadWriteProperty colorsDelegate = new ColorsProperty(this);

    /**
     * Receives taps from the strip: either the tapped color string or a tap on the add tile.
     */
    public interface Callbacks {
        void onColorSelected(String str);

        void onPickerClick();
    }

    // Entry points used by the click listener classes.
    public static void onColorItemClick(TextColorEpoxyController controller, String color,
            TextColorItemModel model, TextColorItemView view, View clickedView, int position) {
        colorViews$lambda$4$lambda$3$lambda$2(controller, color, model, view, clickedView, position);
    }

    public static void onColorPickerClick(TextColorEpoxyController controller, View view) {
        colorPickerView$lambda$6$lambda$5(controller, view);
    }

    /** onColorPickerClick, under the name the click listeners call. */
    public static void onColorClick(TextColorEpoxyController controller, View view) {
        onColorPickerClick(controller, view);
    }

    public final Callbacks getCallbacks() {
        return (Callbacks) this.callbacksDelegate.getValue(this, $$delegatedProperties[1]);
    }

    public final List<String> getColors() {
        return (List) this.colorsDelegate.getValue(this, $$delegatedProperties[2]);
    }

    public final String getSelectedItem() {
        return (String) this.selectedItemDelegate.getValue(this, $$delegatedProperties[0]);
    }

    public final void setCallbacks(Callbacks callbacks) {
        this.callbacksDelegate.setValue(this, $$delegatedProperties[1], callbacks);
    }

    public final void setColors(List<String> list) {
        k_2.f(list, "<set-?>");
        this.colorsDelegate.setValue(this, $$delegatedProperties[2], list);
    }

    public final void setSelectedItem(String str) {
        this.selectedItemDelegate.setValue(this, $$delegatedProperties[0], str);
    }

    private final void colorPickerView() {
        AddColorItemModel addColorItemModel = new AddColorItemModel();
        addColorItemModel.withPickerId();
        addColorItemModel.withClickListener(new ViewClickListener(this, 8));
        add(addColorItemModel);
    }

    private static final void colorPickerView$lambda$6$lambda$5(TextColorEpoxyController textColorEpoxyController, View view) {
        k_2.f(textColorEpoxyController, "this$0");
        Callbacks callbacks = textColorEpoxyController.getCallbacks();
        if (callbacks == null) {
            return;
        }
        callbacks.onPickerClick();
    }

    private final void colorViews() {
        // With no colors, only the add tile is built.
        if (getColors().isEmpty()) {
            return;
        }
        Iterator<String> it = getColors().iterator();
        while (it.hasNext()) {
            String str = it.next();
            TextColorItemModel textColorItemModel = new TextColorItemModel();
            // The color string doubles as the model id, so a color keeps its identity across
            // rebuilds and two equal strings share one id.
            textColorItemModel.id(str);
            textColorItemModel.withItemSelected(k_2.a(str, getSelectedItem()));
            textColorItemModel.withColor(str);
            // The lambda captures this loop's color, so each tile reports its own string whatever
            // position it sits at.
            textColorItemModel.withClickListener((model, itemView, view, position) -> onColorItemClick(this, str, (TextColorItemModel) model, (TextColorItemView) itemView, view, position));
            add(textColorItemModel);
        }
    }

    private static final void colorViews$lambda$4$lambda$3$lambda$2(TextColorEpoxyController textColorEpoxyController, String str, TextColorItemModel textColorItemModel, TextColorItemView textColorItemView, View view, int i) {
        k_2.f(textColorEpoxyController, "this$0");
        k_2.f(str, "$it");
        // Stored before the callback runs; the setter requests a rebuild, so the highlight moves
        // even when no callbacks are set.
        textColorEpoxyController.setSelectedItem(str);
        Callbacks callbacks = textColorEpoxyController.getCallbacks();
        if (callbacks == null) {
            return;
        }
        callbacks.onColorSelected(str);
    }

    @Override
    public void buildModels() {
        // The order sets the layout: the add tile always comes ahead of every color.
        colorPickerView();
        colorViews();
    }
}
