/*
 * Editor panel that combines an Epoxy list of adjustments with a slider that edits the selected
 * adjustment's value. The constructor connects an AdjustMenuEpoxyController to the list and
 * registers listener objects on the controller and the slider. Selection goes through
 * setItemSelected, which updates the controller's selection and sets up the slider for that item.
 * AdjustState records the selected key and each item's value; applyAdjustState restores them and
 * reports the full list to the AdjustListener. All lookups go through the controller's item list,
 * so state read or applied before setAdjusts sees an empty list.
 */
package ixvelio.app.remove.screen.photoeditor.adjustment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import databinding.ViewEditorAdjustMenuBinding;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.slider.SnapSlider;

import androidx.viewbinding.ViewBindings;

public final class AdjustMenuView extends ConstraintLayout {
   public final ViewEditorAdjustMenuBinding binding;
   public AdjustListener adjustListener;
   public final AdjustMenuEpoxyController controller;
   public static final int DEFAULT_VALUE = 0;
   
   public AdjustMenuView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      LayoutInflater.from(context).inflate(R.layout.view_editor_adjust_menu, this);
      // id follows the current lookup, so the exception names whichever child view is missing.
      int id = R.id.menu;
      EpoxyRecyclerView recyclerView = (EpoxyRecyclerView)ViewBindings.findChildViewById(this, R.id.menu);
      if (recyclerView != null) {
         id = R.id.slider;
         SnapSlider snapSlider = (SnapSlider)ViewBindings.findChildViewById(this, R.id.slider);
         if (snapSlider != null) {
            this.binding = new ViewEditorAdjustMenuBinding(this, recyclerView, snapSlider);
            AdjustMenuEpoxyController throughController = new AdjustMenuEpoxyController(context);
            // Clicks in the list reach AdjustMenuItemListener through the controller's callback.
            throughController.setCallbacks(new AdjustMenuItemListener(AdjustMenuView.this));
            this.controller = throughController;
            recyclerView.setController(this.controller);
            recyclerView.setItemSpacingDp(8);
            AdjustSliderStopListener listener = new AdjustSliderStopListener(AdjustMenuView.this);
            snapSlider.addOnSliderTouchListener(listener);
            AdjustSliderListener listener1 = new AdjustSliderListener(AdjustMenuView.this);
            snapSlider.addOnChangeListener(listener1);
            return;
         }
      }
      
      String resourceName = this.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
   
   /**
    * Keeps the list and the slider in step: the controller rebuilds its models, then the slider
    * takes the item's value and range.
    */
   private final void setItemSelected(AdjustItem item) {
      this.controller.setSelectedItem(item);
      this.updateSlider(item);
   }
   
   public final List<AdjustItem> getAdjust() {
      return this.controller.getItems();
   }
   
   public final AdjustState getAdjustState() {
      AdjustItem item = this.controller.getSelectedItem();
      // Falls back to an empty id when nothing is selected or the key is null.
      String selectedItemId = "";
      if (item != null) {
         String key = item.key;
         if (key != null) {
            selectedItemId = key;
         }
      }
      
      Iterable<AdjustItem> items = this.controller.getItems();
      // Sizes the map from the item count, with a capacity of at least 16; a short list, such as 3
      // items, gets 16.
      int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(items, 10));
      int capacity;
      if (mapCapacity < 16) {
         capacity = 16;
      } else {
         capacity = mapCapacity;
      }
      
      LinkedHashMap adjustValues = new LinkedHashMap<>(capacity);
      Iterator<AdjustItem> iterator = items.iterator();
      
      while(iterator.hasNext()) {
         AdjustItem item1 = iterator.next();
         // Keys keep list order; if two items share a key, the later value replaces the earlier
         // one in the first one's position.
         adjustValues.put(item1.key, item1.value);
      }
      return new AdjustState(selectedItemId, adjustValues);
   }
   
   public final void resetToDefaults() {
      Iterator<AdjustItem> iterator = this.controller.getItems().iterator();
      
      while(iterator.hasNext()) {
         AdjustItem item = iterator.next();
         // Each item goes back to its own defaultValue, and the first item is then selected so the
         // slider shows it.
         item.setValue(item.defaultValue);
      }
      
      // An empty list leaves the selection and the slider as they were.
      AdjustItem firstItem = CollectionsKt.firstOrNull(this.controller.getItems());
      if (firstItem != null) {
         this.setItemSelected(firstItem);
      }
   }
   
   public final void applyAdjustState(AdjustMenuView.AdjustState state) {
      // A null state means there are no saved adjustments, so every item is reset to its default.
      if (state == null) {
         this.resetToDefaults();
      } else {
         Iterator<Map.Entry<String, Float>> entries = state.adjustValues.entrySet().iterator();
         
         while(entries.hasNext()) {
            Map.Entry<String, Float> entry = entries.next();
            String key = entry.getKey();
            float value = ((Number)entry.getValue()).floatValue();
            // Only the first item with a matching key is updated; keys with no matching item are
            // ignored.
            AdjustItem item = CollectionsKt.firstOrNull(this.controller.getItems(), it -> Intrinsics.areEqual(it.key, key));
            if (item != null) {
               item.setValue(value);
            }
         }

         List<AdjustItem> controllerItems = this.controller.getItems();
         AdjustItem selectedItem = CollectionsKt.firstOrNull(controllerItems, it -> Intrinsics.areEqual(it.key, state.selectedAdjustId));
         // If the saved id matches no item, as with the empty id getAdjustState gives when nothing
         // is selected, the current selection stays.
         if (selectedItem != null) {
            this.setItemSelected(selectedItem);
         }
      }
      
      // Runs in both branches, so the listener gets the full list after a reset as well as after a
      // restore.
      AdjustListener listener = this.adjustListener;
      if (listener != null) {
         List<AdjustItem> controllerItems = this.controller.getItems();
         listener.onAdjustsUpdated(controllerItems);
      }
   }
   
   public final void updateSlider(AdjustItem item) {
      // The value and the default are set while the lower bound is -100. The item's minValue and
      // then its maxValue are applied afterwards, so the final range is the item's own.
      this.binding.slider.setValueFrom(-100.0F);
      this.binding.slider.setValue(item.value);
      this.binding.slider.defaultValue = item.defaultValue;
      this.binding.slider.setValueFrom(item.minValue);
      this.binding.slider.setValueTo(item.maxValue);
   }
   
   public final void setAdjustListener(AdjustListener listener) {
      this.adjustListener = listener;
   }
   
   public final void setAdjusts(List<? extends AdjustItem> items) {
      // Setting the items requests a rebuild. The first item is then selected, and an empty list
      // selects nothing.
      this.controller.setItems(items);
      AdjustItem firstItem = CollectionsKt.firstOrNull(items);
      if (firstItem != null) {
         this.setItemSelected(firstItem);
      }
   }
   
   public static final class AdjustState {
      public final String selectedAdjustId;
      public final Map<String, Float> adjustValues;
      
      public AdjustState(String selectedAdjustId, LinkedHashMap adjustValues) {
         this.selectedAdjustId = selectedAdjustId;
         this.adjustValues = adjustValues;
      }
      
      @Override
      public String toString() {
         return "AdjustState(selectedAdjustId=" + this.selectedAdjustId + ", adjustValues=" + this.adjustValues + ")";
      }
      
      @Override
      public int hashCode() {
         // Combines the id hash with the map hash; for example, an empty id hashes to 0, so the
         // result is the map's hash.
         int result = this.selectedAdjustId.hashCode();
         return result * 31 + this.adjustValues.hashCode();
      }
      
      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof AdjustMenuView.AdjustState)) {
            return false;
         } else {
            AdjustMenuView.AdjustState state = (AdjustMenuView.AdjustState)other;
            if (!Intrinsics.areEqual(this.selectedAdjustId, state.selectedAdjustId)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.adjustValues, state.adjustValues);
            }
         }
      }
   }
   
   /**
    * applyAdjustState reports through onAdjustsUpdated with every item in the controller's list.
    */
   public interface AdjustListener {
      public void onAdjustSelected(AdjustItem data);
      
      public void onAdjustChanged(AdjustItem data);
      
      public void onAdjustsUpdated(List<? extends AdjustItem> items);
   }

   /** resetToDefaults and applyAdjustState under the names the editor screen calls. */
   public final void resetAdjusts() {
      resetToDefaults();
   }

   public final void setAdjust(AdjustMenuView.AdjustState state) {
      applyAdjustState(state);
   }
}
