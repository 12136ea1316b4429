package ixvelio.app.remove.screen.photoeditor.adjustment;

import com.google.android.gms.internal.ads.im_2;

import kotlincollections.EmptyList;
import kotlinreflect.KProperty;

/**
 * Passes an empty list to im_2, where the controller's other delegates pass null, and requests a
 * controller model build from c.
 */
public final class ItemsObserver extends im_2 {
   public final AdjustMenuEpoxyController controller;
   
   public ItemsObserver(AdjustMenuEpoxyController controller) {
      super(EmptyList.INSTANCE);
      this.controller = controller;
   }
   
   @Override
   public final void c(KProperty property) {
      this.controller.requestModelBuild();
   }
}
