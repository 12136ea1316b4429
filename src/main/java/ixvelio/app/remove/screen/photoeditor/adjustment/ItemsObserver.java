package ixvelio.app.remove.screen.photoeditor.adjustment;

import kotlin.properties.ObservableProperty;

import kotlin.collections.EmptyList;
import kotlin.reflect.KProperty;

/**
 * Passes an empty list to ObservableProperty, where the controller's other delegates pass null, and requests a
 * controller model build from c.
 */
public final class ItemsObserver extends ObservableProperty {
   public final AdjustMenuEpoxyController controller;
   
   public ItemsObserver(AdjustMenuEpoxyController controller) {
      super(EmptyList.INSTANCE);
      this.controller = controller;
   }
   
   @Override
   protected final void afterChange(KProperty property, Object oldValue, Object newValue) {
      this.controller.requestModelBuild();
   }
}
