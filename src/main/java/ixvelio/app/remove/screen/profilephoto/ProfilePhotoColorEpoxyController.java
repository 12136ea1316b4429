package ixvelio.app.remove.screen.profilephoto;

import android.view.View;

import ci.Function1;

import com.airbnb.epoxy.EpoxyController;
import com.google.android.gms.internal.ads.im_2;

import di.Intrinsics;
import di.MutablePropertyReference1Impl;
import di.Reflection;

import fi.ReadWriteProperty;

import java.util.List;

import ji.KProperty;

import app.core.ColorItemClickCallback;

import qh.Unit;

import rh.EmptyList;

import app.remove.ui.ColorItemModel;
import app.remove.ui.ColorItemView;

/**
 * Epoxy controller for the profile photo colour row. Setting colors, selectedItem or callbacks
 * requests a model rebuild.
 */
public final class ProfilePhotoColorEpoxyController extends EpoxyController {
    /**
     * The order of this array is fixed by the static block: 0 selectedItem, 1 callbacks, 2 colors.
     */
    static final KProperty<Object>[] delegatedProperties;
    /**
     * selectedItem and callbacks both start as null.
     */
    private final ReadWriteProperty selectedItemDelegate = new im_2(null) {
        @Override
        public final void c(final KProperty property) {
            Intrinsics.checkNotNullParameter(property, "property");
            requestModelBuild();
        }
    };
    private final ReadWriteProperty callbacksDelegate = new im_2(null) {
        @Override
        public final void c(final KProperty property) {
            Intrinsics.checkNotNullParameter(property, "property");
            requestModelBuild();
        }
    };
    /**
     * colors starts as an empty list, so buildModels adds nothing until setColors is called.
     */
    private final ReadWriteProperty colorsDelegate = new ProfilePhotoColorEpoxyController.ColorsDelegate(this);

    public ProfilePhotoColorEpoxyController() {

    }

    public final String getSelectedItem() {
        return (String) selectedItemDelegate.b(this, delegatedProperties[0]);
    }

    public final void setSelectedItem(String selectedItem) {
        selectedItemDelegate.a(this, selectedItem, delegatedProperties[0]);
    }

    public final Function1<String, Unit> getCallbacks() {
        return (Function1<String, Unit>) callbacksDelegate.b(this, delegatedProperties[1]);
    }

    public final void setCallbacks(Function1<? super String, Unit> callbacks) {
        callbacksDelegate.a(this, callbacks, delegatedProperties[1]);
    }

    public final List<String> getColors() {
        return (List<String>) colorsDelegate.b(this, delegatedProperties[2]);
    }

    /**
     * A null list is rejected. Pass an empty list to clear the row.
     */
    public final void setColors(final List<String> value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        colorsDelegate.a(this, value, delegatedProperties[2]);
    }

    /**
     * Adds one model per colour string, and marks as selected the one equal to selectedItem.
     */
    private final void colorViews() {
        if (this.getColors().isEmpty()) {
            return;
        }
        Iterable colors = this.getColors();

        for (Object item : colors) {
            final String color = (String) item;
            final ColorItemModel model = new ColorItemModel();
            // The colour string is the Epoxy id, so duplicate colours would produce duplicate ids,
            // which Epoxy expects to be unique.
            model.id(color);
            model.selected(Intrinsics.areEqual(color, getSelectedItem()));
            model.color(color);
            model.applyDefaults();
            model.clickListener(new ColorItemClickCallback(this, color));
            add(model);
        }
    }

    // Entry point for the click callback attached to each color item.
    public static void onColorClicked(final ProfilePhotoColorEpoxyController controller, final String color, final ColorItemModel model, final ColorItemView itemView, final View view, final int position) {
        colorViews$lambda$4$lambda$3$lambda$2(controller, color, model, itemView, view, position);
    }

    private static final void colorViews$lambda$4$lambda$3$lambda$2(final ProfilePhotoColorEpoxyController this$0, final String $color, final ColorItemModel model, final ColorItemView itemView, final View view, final int position) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($color, "$it");

        // The selection is updated before the callback runs, so the callback sees the new
        // selectedItem.
        this$0.setSelectedItem($color);
        Function1<String, Unit> callbacks = this$0.getCallbacks();
        // callbacks may still be null. In that case a click only changes the selection.
        if (callbacks != null) {
            callbacks.invoke($color);
        }
    }

    @Override
    public void buildModels() {
        this.colorViews();
    }

    static {
        final KProperty[] properties = new KProperty[3];
        Reflection.factory.getClass();
        properties[0] = new MutablePropertyReference1Impl(ProfilePhotoColorEpoxyController.class, "selectedItem", "getSelectedItem()Ljava/lang/String;");
        properties[1] = new MutablePropertyReference1Impl(ProfilePhotoColorEpoxyController.class, "callbacks", "getCallbacks()Lkotlin/jvm/functions/Function1;");
        properties[2] = new MutablePropertyReference1Impl(ProfilePhotoColorEpoxyController.class, "colors", "getColors()Ljava/util/List;");
        delegatedProperties = properties;
    }

    /**
     * Delegate for colors, seeded with an empty list. Like the other delegates, it rebuilds the
     * models when c is called.
     */
    private static final class ColorsDelegate extends im_2 {
        final ProfilePhotoColorEpoxyController controller;

        ColorsDelegate(final ProfilePhotoColorEpoxyController controller) {
            super(EmptyList.INSTANCE);
            this.controller = controller;
        }

        @Override
        public final void c(final KProperty property) {
            Intrinsics.checkNotNullParameter(property, "property");
            controller.requestModelBuild();
        }
    }
}
