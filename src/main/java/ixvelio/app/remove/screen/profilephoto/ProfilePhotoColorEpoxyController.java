/*
 * Builds the palette row of color swatches for the profile photo screen from a list of color
 * strings. Three observable properties hold the colors, the selected color and the click callback,
 * and changing any of them requests a model rebuild. buildModels then emits one swatch model per
 * color. A click on a swatch makes that color the selection, which triggers another rebuild to
 * move the selected mark, and then passes the color to the callback if one is set.
 */
package ixvelio.app.remove.screen.profilephoto;

import android.view.View;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyController;
import kotlin.properties.ObservableProperty;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.properties.ReadWriteProperty;

import java.util.List;

import kotlin.reflect.KProperty;


import kotlin.Unit;

import kotlin.collections.EmptyList;

import app.remove.ui.IxveLioColorItemModel;
import app.remove.ui.ColorItemView;

public final class ProfilePhotoColorEpoxyController extends EpoxyController {
    /**
     * Property references for selectedItem, callbacks and colors sit at indices 0, 1 and 2. Each
     * accessor passes its own index to its delegate, so the order must stay in step with the
     * accessors.
     */
    static final KProperty<Object>[] delegatedProperties;
    /**
     * Starts as null, so no swatch is marked selected until a color is set or clicked.
     */
    private final ReadWriteProperty selectedItemDelegate = new ObservableProperty(null) {
        @Override
        protected final void afterChange(final KProperty property, final Object oldValue, final Object newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            requestModelBuild();
        }
    };
    /**
     * Null until set; a click still updates the selection when no callback is present.
     */
    private final ReadWriteProperty callbacksDelegate = new ObservableProperty(null) {
        @Override
        protected final void afterChange(final KProperty property, final Object oldValue, final Object newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            requestModelBuild();
        }
    };
    private final ReadWriteProperty colorsDelegate = new ProfilePhotoColorEpoxyController.ColorsDelegate(this);

    public ProfilePhotoColorEpoxyController() {

    }

    public final String getSelectedItem() {
        return (String) selectedItemDelegate.getValue(this, delegatedProperties[0]);
    }

    public final void setSelectedItem(String selectedItem) {
        selectedItemDelegate.setValue(this, delegatedProperties[0], selectedItem);
    }

    public final Function1<String, Unit> getCallbacks() {
        return (Function1<String, Unit>) callbacksDelegate.getValue(this, delegatedProperties[1]);
    }

    public final void setCallbacks(Function1<? super String, Unit> callbacks) {
        callbacksDelegate.setValue(this, delegatedProperties[1], callbacks);
    }

    public final List<String> getColors() {
        return (List<String>) colorsDelegate.getValue(this, delegatedProperties[2]);
    }

    public final void setColors(final List<String> value) {
        // A null list is rejected here; an empty list is allowed and yields no swatches.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        colorsDelegate.setValue(this, delegatedProperties[2], value);
    }

    private final void colorViews() {
        // No colors means no models, so the row renders empty.
        if (this.getColors().isEmpty()) {
            return;
        }
        Iterable colors = this.getColors();

        for (Object item : colors) {
            final String color = (String) item;
            final IxveLioColorItemModel model = new IxveLioColorItemModel();
            // The color string is the model id Epoxy uses to match swatches between rebuilds.
            model.id(color);
            // areEqual handles a null selection, which matches no color.
            model.setItemSelected(Intrinsics.areEqual(color, getSelectedItem()));
            model.setColor(color);
            model.setDefaultIconSize();
            // The lambda captures this color, so each swatch reports its own color regardless of
            // its position.
            model.setClickListener((clicked, itemView, view, position) -> onColorClicked(this, color, clicked, itemView, view, position));
            add(model);
        }
    }

    // Entry point for the click callback attached to each color item.
    public static void onColorClicked(final ProfilePhotoColorEpoxyController controller, final String color, final IxveLioColorItemModel model, final ColorItemView itemView, final View view, final int position) {
        colorViews$lambda$4$lambda$3$lambda$2(controller, color, model, itemView, view, position);
    }

    private static final void colorViews$lambda$4$lambda$3$lambda$2(final ProfilePhotoColorEpoxyController this$0, final String $color, final IxveLioColorItemModel model, final ColorItemView itemView, final View view, final int position) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($color, "$it");

        // Setting the selection first requests the rebuild that moves the selected mark; only then
        // does the callback get the color, and a null callback is skipped.
        this$0.setSelectedItem($color);
        Function1<String, Unit> callbacks = this$0.getCallbacks();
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
        properties[0] = new MutablePropertyReference1Impl(ProfilePhotoColorEpoxyController.class, "selectedItem", "getSelectedItem()Ljava/lang/String;", 0);
        properties[1] = new MutablePropertyReference1Impl(ProfilePhotoColorEpoxyController.class, "callbacks", "getCallbacks()Lkotlin/jvm/functions/Function1;", 0);
        properties[2] = new MutablePropertyReference1Impl(ProfilePhotoColorEpoxyController.class, "colors", "getColors()Ljava/util/List;", 0);
        delegatedProperties = properties;
    }

    /**
     * Delegate for colors, seeded with an empty list. Like the other delegates, it rebuilds the
     * models after each change.
     */
    private static final class ColorsDelegate extends ObservableProperty {
        final ProfilePhotoColorEpoxyController controller;

        ColorsDelegate(final ProfilePhotoColorEpoxyController controller) {
            // Seeded with an empty list rather than null; because the setter refuses null,
            // getColors always has a list to return.
            super(EmptyList.INSTANCE);
            this.controller = controller;
        }

        @Override
        protected final void afterChange(final KProperty property, final Object oldValue, final Object newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            controller.requestModelBuild();
        }
    }
}
