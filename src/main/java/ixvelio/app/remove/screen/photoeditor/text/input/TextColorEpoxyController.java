package ixvelio.app.remove.screen.photoeditor.text.input;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.google.android.gms.internal.ads.im_2;

import di.k_2;
import di.n;

import app.listeners.j_2;

import java.util.Iterator;
import java.util.List;

/**
 * Builds the picker button followed by one swatch per color. Any change to selectedItem, callbacks
 * or colors requests a fresh model build.
 */
public final class TextColorEpoxyController extends EpoxyController {
    static final ji.f_2<Object>[] $$delegatedProperties = {
        new n(TextColorEpoxyController.class, "selectedItem", "getSelectedItem()Ljava/lang/String;"), new n(TextColorEpoxyController.class, "callbacks", "getCallbacks()Lsnapedit/app/remove/screen/photoeditor/text/input/TextColorEpoxyController$Callbacks;"),
        new n(TextColorEpoxyController.class, "colors", "getColors()Ljava/util/List;")
    };
    /**
     * Setting the selection triggers a rebuild, so the highlighted swatch follows selectedItem.
     */
    private final fi.a_2 selectedItemDelegate = new im_2(null) {
        @Override
        public final void c(ji.f_2 property) {
            k_2.f(property, "property");
            TextColorEpoxyController.this.requestModelBuild();
        }
    };
    /**
     * Replacing the callbacks also rebuilds, so new click listeners reach the models.
     */
    private final fi.a_2 callbacksDelegate = new im_2(null) {
        @Override
        public final void c(ji.f_2 property) {
            k_2.f(property, "property");
            TextColorEpoxyController.this.requestModelBuild();
        }
    };
    private final fi.a_2 colorsDelegate = new ColorsProperty(this);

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

    public final Callbacks getCallbacks() {
        return (Callbacks) this.callbacksDelegate.b(this, $$delegatedProperties[1]);
    }

    public final List<String> getColors() {
        return (List) this.colorsDelegate.b(this, $$delegatedProperties[2]);
    }

    public final String getSelectedItem() {
        return (String) this.selectedItemDelegate.b(this, $$delegatedProperties[0]);
    }

    public final void setCallbacks(Callbacks callbacks) {
        this.callbacksDelegate.a(this, callbacks, $$delegatedProperties[1]);
    }

    public final void setColors(List<String> list) {
        k_2.f(list, "<set-?>");
        this.colorsDelegate.a(this, list, $$delegatedProperties[2]);
    }

    public final void setSelectedItem(String str) {
        this.selectedItemDelegate.a(this, str, $$delegatedProperties[0]);
    }

    /**
     * The fixed key keeps the picker button stable across rebuilds.
     */
    private final void colorPickerView() {
        AddColorItemModel addColorItemModel = new AddColorItemModel();
        addColorItemModel.withPickerId();
        addColorItemModel.withClickListener(new j_2(this, 8));
        add(addColorItemModel);
    }

    private static final void colorPickerView$lambda$6$lambda$5(TextColorEpoxyController textColorEpoxyController, View view) {
        k_2.f(textColorEpoxyController, "this$0");
        Callbacks callbacks = textColorEpoxyController.getCallbacks();
        // With no callbacks set, a picker click does nothing.
        if (callbacks == null) {
            return;
        }
        callbacks.onPickerClick();
    }

    private final void colorViews() {
        // An empty list leaves only the picker button on screen.
        if (getColors().isEmpty()) {
            return;
        }
        Iterator<String> it = getColors().iterator();
        while (it.hasNext()) {
            String str = it.next();
            TextColorItemModel textColorItemModel = new TextColorItemModel();
            // Each swatch is keyed by its color string, so the colors in the list are expected to
            // be distinct.
            textColorItemModel.m(str);
            textColorItemModel.withItemSelected(k_2.a(str, getSelectedItem()));
            textColorItemModel.withColor(str);
            textColorItemModel.withClickListener(new com.applovin.exoplayer2.a.d_2(this, 4, str));
            add(textColorItemModel);
        }
    }

    private static final void colorViews$lambda$4$lambda$3$lambda$2(TextColorEpoxyController textColorEpoxyController, String str, TextColorItemModel textColorItemModel, TextColorItemView textColorItemView, View view, int i) {
        k_2.f(textColorEpoxyController, "this$0");
        k_2.f(str, "$it");
        // The selection is stored before the callback runs, so the swatch is highlighted even when
        // no callbacks are set.
        textColorEpoxyController.setSelectedItem(str);
        Callbacks callbacks = textColorEpoxyController.getCallbacks();
        if (callbacks == null) {
            return;
        }
        callbacks.onColorSelected(str);
    }

    @Override
    public void buildModels() {
        // The picker is added first, so it always sits ahead of every swatch.
        colorPickerView();
        colorViews();
    }
}
