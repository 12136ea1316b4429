/*
 * Epoxy controller for the photo editor's adjustment menu that builds one AdjustItemViewModel for
 * each AdjustItem. The items, the selected item and the callback live in observable delegates
 * whose afterChange requests a model build, so setting any of them redraws the menu. buildModels
 * marks the row whose item equals the selected one. A click goes through the static helpers to
 * onItemClicked, which stores the new selection and then passes the item to the callback if one is
 * set.
 */
package ixvelio.app.remove.screen.photoeditor.adjustment;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import kotlin.properties.ObservableProperty;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import app.remove.editor.ArgClickListener;

public final class AdjustMenuEpoxyController extends EpoxyController {
   
   private final Context context;
   private final ReadWriteProperty items$delegate;
   private final ReadWriteProperty selectedItem$delegate;
   private final ReadWriteProperty callbacks$delegate;
   /**
    * Property references at index 0 for items, 1 for selectedItem and 2 for callbacks; each
    * accessor passes its own entry to the matching delegate.
    */
   static final KProperty<Object>[] $$delegatedProperties;
   
   static {
      KProperty<Object>[] properties = new KProperty[3];
      MutablePropertyReference1Impl itemsProperty = new MutablePropertyReference1Impl(AdjustMenuEpoxyController.class, "items", "getItems()Ljava/util/List;", 0);
      properties[0] = itemsProperty;
      properties[1] = new MutablePropertyReference1Impl(AdjustMenuEpoxyController.class, "selectedItem", "getSelectedItem()Lsnapedit/app/remove/screen/photoeditor/adjustment/AdjustItem;", 0);
      properties[2] = new MutablePropertyReference1Impl(AdjustMenuEpoxyController.class, "callbacks", "getCallbacks()Lkotlin/jvm/functions/Function1;", 0);
      $$delegatedProperties = properties;
   }
   
   public AdjustMenuEpoxyController(Context context) {
      super();
      this.context = context;
      // Items start in ItemsObserver, which holds an empty list rather than null, so buildModels
      // can iterate before setItems is called.
      this.items$delegate = new ItemsObserver(this);
      // Selection starts as null, so no row is marked. Every set, even one with the same value,
      // requests a rebuild.
      this.selectedItem$delegate = new ObservableProperty(null) {
         
         @Override
         protected final void afterChange(KProperty property, Object oldValue, Object newValue) {
            AdjustMenuEpoxyController.this.requestModelBuild();
         }
      };
      // The callback starts as null, and onItemClicked skips it until one is set.
      this.callbacks$delegate = new ObservableProperty(null) {
         
         @Override
         protected final void afterChange(KProperty property, Object oldValue, Object newValue) {
            AdjustMenuEpoxyController.this.requestModelBuild();
         }
      };
   }
   
   public final Context getContext() {
      return this.context;
   }
   
   public final List<AdjustItem> getItems() {
      return (List<AdjustItem>)this.items$delegate.getValue(this, $$delegatedProperties[0]);
   }
   
   public final void setItems(List<? extends AdjustItem> items) {
      this.items$delegate.setValue(this, $$delegatedProperties[0], items);
   }
   
   public final AdjustItem getSelectedItem() {
      return (AdjustItem)this.selectedItem$delegate.getValue(this, $$delegatedProperties[1]);
   }
   
   public final void setSelectedItem(AdjustItem item) {
      this.selectedItem$delegate.setValue(this, $$delegatedProperties[1], item);
   }
   
   public final Function1<AdjustItem, Unit> getCallbacks() {
      return (Function1<AdjustItem, Unit>)this.callbacks$delegate.getValue(this, $$delegatedProperties[2]);
   }
   
   public final void setCallbacks(Function1<? super AdjustItem, Unit> callbacks) {
      this.callbacks$delegate.setValue(this, $$delegatedProperties[2], callbacks);
   }
   
   @Override
   public void buildModels() {
      int index = 0;
      for (Object element : this.getItems()) {
         int nextIndex = index + 1;
         // Index overflow guard of the indexed iteration
         if (index < 0) {
            kotlin.collections.CollectionsKt.throwIndexOverflow();
            throw null;
         }
         AdjustItem item = (AdjustItem)element;
         // titleRes is a string resource, resolved through the controller's context on each build.
         String itemTitle = context.getString(item.titleRes);
         AdjustItemViewModel model = new AdjustItemViewModel();
         // The item key becomes the Epoxy id, so rows are matched across rebuilds by key.
         model.id(item.key);
         model.setIcon(item.icon);
         model.setTitle(itemTitle);
         // areEqual accepts null, so with no selection every row is built as not selected.
         model.setItemSelected(Intrinsics.areEqual(AdjustMenuEpoxyController.this.getSelectedItem(), item));
         model.setClickListener(new ArgClickListener(AdjustMenuEpoxyController.this, 1, item));
         AdjustMenuEpoxyController.this.add(model);
         index = nextIndex;
      }
   }
   
   // Static bridge to onItemClicked
   public static void invokeItemClicked(AdjustMenuEpoxyController controller, AdjustItem item, View view) {
      onItemClicked(controller, item, view);
   }

   /** invokeItemClicked, under the name the click listeners call. */
   public static void handleItemClick(AdjustMenuEpoxyController controller, AdjustItem item, View view) {
      invokeItemClicked(controller, item, view);
   }
   
   private static final void onItemClicked(AdjustMenuEpoxyController controller, AdjustItem item, View view) {
      // The selection is stored first, which requests a rebuild, and only then is the callback
      // told; with a null callback only the selection changes.
      controller.setSelectedItem(item);
      Function1<AdjustItem, Unit> callbacks = controller.getCallbacks();
      if (callbacks != null) {
         callbacks.invoke(item);
      }
   }
}
