/*
 * Click callback for an adjustment item. It first points the menu's slider at the chosen item
 * through updateSlider, then reports the item to the menu's adjustListener when one is set, and
 * returns Unit as a Kotlin one-argument function.
 */
package ixvelio.app.remove.screen.photoeditor.adjustment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdjustMenuItemListener extends Lambda implements Function1 {
   public final AdjustMenuView menuView;

   public AdjustMenuItemListener(AdjustMenuView view) {
      super(1);
      this.menuView = view;
   }

   @Override
   public final Object invoke(Object object) {
      AdjustItem item = (AdjustItem) object;
      Intrinsics.checkNotNullParameter(item, "it");
      AdjustMenuView view = this.menuView;
      view.updateSlider(item);
      AdjustMenuView.AdjustListener listener = view.adjustListener;
      if(listener != null) {
         listener.onAdjustChanged(item);
      }

      return Unit.INSTANCE;
   }
}
