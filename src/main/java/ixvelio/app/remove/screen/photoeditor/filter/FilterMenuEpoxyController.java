/*
 * Builds the filter strip's Epoxy models from four observable properties: the filter items, a uri
 * list matched to items by position, the selected item and a callback. Setting any of them
 * requests a model rebuild. buildModels emits a None model for items FilterDefaults flags as none,
 * a full item model for the rest, and a spacer between neighbours. Clicks from either model type
 * end in onItemClick, which updates the item's settings flag and the selection, then reports the
 * item and whether the selection changed to the callback.
 */
package ixvelio.app.remove.screen.photoeditor.filter;

import android.net.Uri;
import android.view.View;

import kotlin.jvm.functions.Function2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import kotlin.properties.ObservableProperty;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;


import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

import java.util.List;

import app.core.FilterMenuCallbacks;
import app.core.ServiceClickHandler;
import app.editor.tasks.FilterDefaults;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import ixvelio.app.remove.screen.removebg.editbackground.SpaceModel;

public final class FilterMenuEpoxyController extends EpoxyController {
    /**
     * Property references handed to each delegate's getValue and setValue; indexes 0 to 3 are
     * items, uris, selectedItem and callbacks, and the accessors below rely on that order.
     */
    static final KProperty<Object>[] delegatedProperties;
    /**
     * Starts as an empty list, so getItems returns a list even before the first setItems.
     */
    private final ReadWriteProperty itemsDelegate = new ItemsDelegate(this);
    /**
     * Starts as null; getUri treats a null list as having no uris.
     */
    private final ReadWriteProperty urisDelegate = new ObservableProperty(null) {
        @Override
        protected final void afterChange(KProperty property, Object oldValue, Object newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            FilterMenuEpoxyController.this.requestModelBuild();
        }
    };
    private final ReadWriteProperty selectedItemDelegate = new ObservableProperty(null) {
        @Override
        protected final void afterChange(KProperty property, Object oldValue, Object newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            // Kotlin's ObservableProperty calls afterChange on every set, even with an equal
            // value, so selecting the same item again still rebuilds.
            FilterMenuEpoxyController.this.requestModelBuild();
        }
    };
    private final ReadWriteProperty callbacksDelegate = new ObservableProperty(null) {
        @Override
        protected final void afterChange(KProperty property, Object oldValue, Object newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            FilterMenuEpoxyController.this.requestModelBuild();
        }
    };

    static {
        KProperty[] properties = new KProperty[4];
        MutablePropertyReference1Impl itemsProperty = new MutablePropertyReference1Impl(FilterMenuEpoxyController.class, "items", "getItems()Ljava/util/List;", 0);
        properties[0] = itemsProperty;
        properties[1] = new MutablePropertyReference1Impl(FilterMenuEpoxyController.class, "uris", "getUris()Ljava/util/List;", 0);
        properties[2] = new MutablePropertyReference1Impl(FilterMenuEpoxyController.class, "selectedItem",
                "getSelectedItem()Lsnapedit/app/remove/screen/photoeditor/filter/FilterItem;", 0);
        properties[3] = new MutablePropertyReference1Impl(FilterMenuEpoxyController.class, "callbacks",
                "getCallbacks()Lkotlin/jvm/functions/Function2;", 0);
        delegatedProperties = properties;
    }

    /**
     * Forwards to the lambda below, so a click on the None model ends in onItemClick.
     */
    public static void bindNoneFilterClick(FilterMenuEpoxyController this$0, FilterItem item, FilterNoneItemViewModel model, FilterNoneItemView filterNoneItemView, View view, int i) {
        filterNoneView$lambda$8$lambda$7(this$0, item, model, filterNoneItemView, view, i);
    }

    public static void bindFilterClick(FilterMenuEpoxyController this$0, FilterItem item, FilterItemViewModel model, FilterItemView filterItemView, View view, int i) {
        filterView$lambda$6$lambda$5(this$0, item, model, filterItemView, view, i);
    }

    /**
     * The None model carries only an id and a click handler, with no uri, selection or settings
     * flag.
     */
    private final void filterNoneView(FilterItem filterItem) {
        FilterNoneItemViewModel filterNoneItemViewModel_ = new FilterNoneItemViewModel();
        filterNoneItemViewModel_.id(filterItem.key);
        filterNoneItemViewModel_.clickListener(new ServiceClickHandler(this, 5, filterItem));
        add(filterNoneItemViewModel_);
    }

    private static final void filterNoneView$lambda$8$lambda$7(FilterMenuEpoxyController this$0, FilterItem item, FilterNoneItemViewModel model, FilterNoneItemView filterNoneItemView, View view, int i) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        this$0.onItemClick(item);
    }

    private final void filterView(FilterItem filterItem, int i) {
        // Selection is decided by equality with getSelectedItem, not by identity.
        boolean isSelected = Intrinsics.areEqual(filterItem, getSelectedItem());
        // Example: a selected item with an adjuster shows its settings only while initialized is
        // true, and toggleSetting flips that flag on each repeat click.
        boolean showSetting = isSelected && (filterItem.adjuster != null) && filterItem.initialized;
        FilterItemViewModel filterItemViewModel_ = new FilterItemViewModel();
        filterItemViewModel_.id(filterItem.key);
        filterItemViewModel_.item(filterItem);
        // The uri is looked up by the item's position in getItems, so the uri list must follow the
        // same order.
        filterItemViewModel_.uri(getUri(i));
        filterItemViewModel_.itemSelected(isSelected);
        filterItemViewModel_.shouldShowSetting(showSetting);
        filterItemViewModel_.clickListener(new FilterMenuCallbacks(this, filterItem));
        add(filterItemViewModel_);
    }

    private static final void filterView$lambda$6$lambda$5(FilterMenuEpoxyController this$0, FilterItem item, FilterItemViewModel model, FilterItemView filterItemView, View view, int i) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        this$0.onItemClick(item);
    }

    private final Uri getUri(int i) {
        List<Uri> list;
        List<Uri> uris = getUris();
        // Example: with three uris, index 3 gives null, as does any index when the uri list is
        // null.
        if ((uris != null ? uris : EmptyList.INSTANCE).size() <= i || (list = getUris()) == null) {
            return null;
        }
        return list.get(i);
    }

    private final void onItemClick(FilterItem item) {
        // Re-clicking the selected item does nothing when it is the "None" entry.
        if (Intrinsics.areEqual(item, getSelectedItem()) && FilterDefaults.isNoneFilter(item)) {
            return;
        }
        // Runs before setSelectedItem because toggleSetting compares the item with the previous
        // selection; run afterwards, every click would count as a repeat click.
        toggleSetting(item);
        // Also worked out before the selection is replaced, so changed is true only when switching
        // to a different item.
        boolean changed = !Intrinsics.areEqual(item, getSelectedItem());
        // This set requests a rebuild even for the same item, which makes the toggled initialized
        // flag visible.
        setSelectedItem(item);
        Function2<FilterItem, Boolean, Unit> callbacks = getCallbacks();
        if (callbacks != null) {
            callbacks.invoke(item, Boolean.valueOf(changed));
        }
    }

    private final void toggleSetting(FilterItem item) {
        // On a repeat click on the selected item, initialized flips only for items with an
        // adjuster; a newly selected item always starts with initialized set to true.
        if (Intrinsics.areEqual(getSelectedItem(), item)) {
            if (item.adjuster != null) {
                item.initialized ^= true;
            }
            return;
        }
        item.initialized = true;
    }

    @Override
    public void buildModels() {
        int index = 0;
        // Example: items a, b, c yield a, space_a, b, space_b, c, and the last item gets no
        // spacer.
        for (FilterItem filterItem : getItems()) {
            int nextIndex = index + 1;
            // Index overflow guard.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            if (FilterDefaults.isNoneFilter(filterItem)) {
                filterNoneView(filterItem);
            } else {
                filterView(filterItem, index);
            }
            if (index < getItems().size() - 1) {
                EpoxyModel<?> spaceModel = new SpaceModel();
                // The prefix keeps the spacer's id apart from its item's id, which is the bare
                // key.
                spaceModel.id("space_" + filterItem.key);
                add(spaceModel);
            }
            index = nextIndex;
        }
    }

    public final Function2<FilterItem, Boolean, Unit> getCallbacks() {
        return (Function2) this.callbacksDelegate.getValue(this, delegatedProperties[3]);
    }

    public final List<FilterItem> getItems() {
        return (List) this.itemsDelegate.getValue(this, delegatedProperties[0]);
    }

    public final FilterItem getSelectedItem() {
        return (FilterItem) this.selectedItemDelegate.getValue(this, delegatedProperties[2]);
    }

    public final List<Uri> getUris() {
        return (List) this.urisDelegate.getValue(this, delegatedProperties[1]);
    }

    public final void setCallbacks(Function2<? super FilterItem, ? super Boolean, Unit> function2) {
        this.callbacksDelegate.setValue(this, delegatedProperties[3], function2);
    }

    public final void setItems(List<? extends FilterItem> list) {
        // Only the item list is checked for null; uris, selection and callbacks accept null.
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.itemsDelegate.setValue(this, delegatedProperties[0], list);
    }

    public final void setSelectedItem(FilterItem filterItem) {
        this.selectedItemDelegate.setValue(this, delegatedProperties[2], filterItem);
    }

    public final void setUris(List<? extends Uri> list) {
        this.urisDelegate.setValue(this, delegatedProperties[1], list);
    }
}
