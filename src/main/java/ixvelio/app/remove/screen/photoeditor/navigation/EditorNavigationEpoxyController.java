/*
 * Epoxy controller that turns a list of editor tools into navigation item models, marks the
 * selected one and routes taps to a callback. Items, selection and callbacks are observable
 * properties: setting any of them, even to an equal value, requests a model rebuild. Taps on the
 * tool already selected, or made while no callback is set, are dropped.
 */
package ixvelio.app.remove.screen.photoeditor.navigation;

import android.view.View;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyController;
import kotlin.properties.ObservableProperty;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import ixvelio.app.remove.screen.home.service.ControllerClickListener;

public final class EditorNavigationEpoxyController extends EpoxyController {
    /**
     * Index 0 is items, 1 is selectedItem and 2 is callbacks; each getter and setter must pass the
     * matching reference to its delegate.
     */
    static final KProperty<Object>[] delegatedProperties;
    /**
     * Starts as an empty list, so a build before setItems produces no models.
     */
    private final ReadWriteProperty itemsDelegate = new ObservableProperty(EmptyList.INSTANCE) {
        @Override
        protected final void afterChange(KProperty property, Object oldValue, Object newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            EditorNavigationEpoxyController.this.requestModelBuild();
        }
    };
    /**
     * Starts as null, so no item is highlighted until a tool is selected.
     */
    private final ReadWriteProperty selectedItemDelegate = new ObservableProperty(null) {
        @Override
        protected final void afterChange(KProperty property, Object oldValue, Object newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            EditorNavigationEpoxyController.this.requestModelBuild();
        }
    };
    private final ReadWriteProperty callbacksDelegate = new ObservableProperty(null) {
        @Override
        protected final void afterChange(KProperty property, Object oldValue, Object newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            EditorNavigationEpoxyController.this.requestModelBuild();
        }
    };

    static {
        KProperty[] properties = new KProperty[3];
        properties[0] = new MutablePropertyReference1Impl(EditorNavigationEpoxyController.class, "items", "getItems()Ljava/util/List;", 0);
        properties[1] = new MutablePropertyReference1Impl(EditorNavigationEpoxyController.class, "selectedItem",
                "getSelectedItem()Lsnapedit/app/remove/screen/photoeditor/navigation/EditorTool;", 0);
        properties[2] = new MutablePropertyReference1Impl(EditorNavigationEpoxyController.class, "callbacks",
                "getCallbacks()Lkotlin/jvm/functions/Function1;", 0);
        delegatedProperties = properties;
    }

    /**
     * Static entry point that forwards to the private click handler.
     */
    public static void a(EditorNavigationEpoxyController editorNavigationEpoxyController, EditorTool editorTool, View view) {
        handleItemClick(editorNavigationEpoxyController, editorTool, view);
    }

    private static final void handleItemClick(EditorNavigationEpoxyController this$0, EditorTool tool, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(tool, "$tool");
        // The comparison is by identity; tapping the tool already selected does not call the
        // callback again.
        if (this$0.getSelectedItem() == tool) {
            return;
        }
        Function1<EditorTool, Unit> callbacks = this$0.getCallbacks();
        if (callbacks == null) {
            return;
        }
        callbacks.invoke(tool);
    }

    @Override
    public void buildModels() {
        for (final EditorTool tool : getItems()) {
            EditorNavigationItemViewModel editorNavigationItemViewModel = new EditorNavigationItemViewModel();
            // The model id comes from the tool's title resource, so each tool in the list needs
            // its own title for Epoxy to tell its models apart across rebuilds.
            editorNavigationItemViewModel.id(new Number[]{tool.titleRes});
            editorNavigationItemViewModel.item(tool);
            // Selection is matched by identity, so only the very tool object stored as selected is
            // highlighted.
            editorNavigationItemViewModel.itemSelected(tool == getSelectedItem());
            editorNavigationItemViewModel.clickListener(new ControllerClickListener(this, tool, 1));
            add(editorNavigationItemViewModel);
        }
    }

    public final Function1<EditorTool, Unit> getCallbacks() {
        return (Function1) this.callbacksDelegate.getValue(this, delegatedProperties[2]);
    }

    public final List<EditorTool> getItems() {
        return (List) this.itemsDelegate.getValue(this, delegatedProperties[0]);
    }

    public final EditorTool getSelectedItem() {
        return (EditorTool) this.selectedItemDelegate.getValue(this, delegatedProperties[1]);
    }

    public final void setCallbacks(Function1<? super EditorTool, Unit> function1) {
        this.callbacksDelegate.setValue(this, delegatedProperties[2], function1);
    }

    public final void setItems(List<? extends EditorTool> list) {
        // A null list is rejected, so buildModels can always iterate the items.
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.itemsDelegate.setValue(this, delegatedProperties[0], list);
    }

    public final void setSelectedItem(EditorTool editorTool) {
        this.selectedItemDelegate.setValue(this, delegatedProperties[1], editorTool);
    }
}
