/*
 * Builds the row of photo size choices for the profile photo screen from a list of
 * ProfilePhotoRatio items. Observable properties hold the items, the selected ratio and the click
 * callback, and each one requests a model rebuild when set. buildModels then emits one
 * ProfilePhotoRatioViewModel per item. A click selects that ratio, rebuilding the row to move the
 * mark, and then hands the ratio to the callback. ImageLoadedHandler also sets the selection
 * directly, using a custom ratio built from a loaded photo.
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

import ixvelio.app.remove.data.ProfilePhotoConfig;

public final class ProfilePhotoRatioEpoxyController extends EpoxyController {
    /**
     * Indices 0, 1 and 2 hold the references for selectedItem, callbacks and items; each accessor
     * reads its own index, so reordering them breaks the mapping.
     */
    static final KProperty<Object>[] delegatedProperties;
    /**
     * Null at first, so no ratio is marked until one is chosen or set from a loaded photo.
     */
    private final ReadWriteProperty selectedItemDelegate = new ObservableProperty(null) {
        @Override
        protected final void afterChange(final KProperty property, final Object oldValue, final Object newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            requestModelBuild();
        }
    };
    /**
     * Null until it is set; until then, a click only changes the selection.
     */
    private final ReadWriteProperty callbacksDelegate = new ObservableProperty(null) {
        @Override
        protected final void afterChange(final KProperty property, final Object oldValue, final Object newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            requestModelBuild();
        }
    };
    private final ReadWriteProperty itemsDelegate = new ProfilePhotoRatioEpoxyController.ItemsDelegate(this);

    public ProfilePhotoRatioEpoxyController() {

    }

    public final ProfilePhotoConfig.ProfilePhotoRatio getSelectedItem() {
        return (ProfilePhotoConfig.ProfilePhotoRatio) selectedItemDelegate.getValue(this, delegatedProperties[0]);
    }

    public final void setSelectedItem(ProfilePhotoConfig.ProfilePhotoRatio selectedItem) {
        selectedItemDelegate.setValue(this, delegatedProperties[0], selectedItem);
    }

    public final Function1<ProfilePhotoConfig.ProfilePhotoRatio, Unit> getCallbacks() {
        return (Function1<ProfilePhotoConfig.ProfilePhotoRatio, Unit>) callbacksDelegate.getValue(this, delegatedProperties[1]);
    }

    public final void setCallbacks(Function1<? super ProfilePhotoConfig.ProfilePhotoRatio, Unit> callbacks) {
        callbacksDelegate.setValue(this, delegatedProperties[1], callbacks);
    }

    public final List<ProfilePhotoConfig.ProfilePhotoRatio> getItems() {
        return (List<ProfilePhotoConfig.ProfilePhotoRatio>) itemsDelegate.getValue(this, delegatedProperties[2]);
    }

    public final void setItems(final List<ProfilePhotoConfig.ProfilePhotoRatio> value) {
        // null is refused; an empty list builds no items.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        itemsDelegate.setValue(this, delegatedProperties[2], value);
    }

    private final void colorViews() {
        // Returning early keeps the row empty when there are no items.
        if (this.getItems().isEmpty()) {
            return;
        }
        Iterable items = this.getItems();

        for (final ProfilePhotoConfig.ProfilePhotoRatio item : (Iterable<? extends ProfilePhotoConfig.ProfilePhotoRatio>) items) {
            final ProfilePhotoRatioViewModel model = new ProfilePhotoRatioViewModel();
            // The item's toString is the model id, so two items with the same string form share an
            // id.
            model.id(item.toString());
            // The selection matches by equals, so a custom ratio set from a loaded photo is marked
            // only if an item in the list equals it.
            model.itemSelected(Intrinsics.areEqual(item, getSelectedItem()));
            model.item(item);
            // Each lambda captures its own item, so the click reports that ratio and not one
            // looked up by position.
            model.clickListener((clicked, itemView, view, position) -> onRatioClicked(this, item, clicked, itemView, view, position));
            add(model);
        }
    }

    // Entry point for the click callback attached to each ratio item.
    public static void onRatioClicked(final ProfilePhotoRatioEpoxyController controller, final ProfilePhotoConfig.ProfilePhotoRatio ratio, final ProfilePhotoRatioViewModel model, final ProfilePhotoRatioView itemView, final View view, final int position) {
        colorViews$lambda$4$lambda$3$lambda$2(controller, ratio, model, itemView, view, position);
    }

    private static final void colorViews$lambda$4$lambda$3$lambda$2(final ProfilePhotoRatioEpoxyController this$0, final ProfilePhotoConfig.ProfilePhotoRatio $item, final ProfilePhotoRatioViewModel model, final ProfilePhotoRatioView itemView, final View view, final int position) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($item, "$it");

        // Selecting first requests the rebuild that moves the mark; the callback, if set, then
        // receives the same ratio.
        this$0.setSelectedItem($item);
        final Function1<ProfilePhotoConfig.ProfilePhotoRatio, Unit> callbacks = this$0.getCallbacks();
        if (callbacks != null) {
            callbacks.invoke($item);
        }
    }

    @Override
    public void buildModels() {
        this.colorViews();
    }

    static {
        final KProperty[] properties = new KProperty[3];
        properties[0] = new MutablePropertyReference1Impl(ProfilePhotoRatioEpoxyController.class, "selectedItem", "getSelectedItem()Lsnapedit/app/remove/data/ProfilePhotoConfig$ProfilePhotoRatio;", 0);
        properties[1] = new MutablePropertyReference1Impl(ProfilePhotoRatioEpoxyController.class, "callbacks", "getCallbacks()Lkotlin/jvm/functions/Function1;", 0);
        properties[2] = new MutablePropertyReference1Impl(ProfilePhotoRatioEpoxyController.class, "items", "getItems()Ljava/util/List;", 0);
        delegatedProperties = properties;
    }

    /**
     * Delegate for items, seeded with an empty list. It rebuilds the models after each change.
     */
    private static final class ItemsDelegate extends ObservableProperty {
        private final ProfilePhotoRatioEpoxyController controller;

        ItemsDelegate(final ProfilePhotoRatioEpoxyController controller) {
            // Seeded with an empty list, so getItems has a list to read before any setItems call.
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
