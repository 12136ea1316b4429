/*
 * Touch listener for the adjustment slider. When a drag ends it passes the controller's selected
 * item to the menu's adjustListener; starting a drag only checks its argument.
 */
package ixvelio.app.remove.screen.photoeditor.adjustment;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.slider.Slider;

import ixvelio.app.remove.customview.slider.SnapSlider;

public final class AdjustSliderStopListener implements Slider.OnSliderTouchListener {
   public final AdjustMenuView menuView;

   public AdjustSliderStopListener(AdjustMenuView view) {
      this.menuView = view;
   }

   @Override
   public final void onStartTrackingTouch(Slider object) {
      Intrinsics.checkNotNullParameter((SnapSlider) object, "slider");
   }

   @Override
   public final void onStopTrackingTouch(Slider object) {
      Intrinsics.checkNotNullParameter((SnapSlider) object, "slider");
      AdjustMenuView view = this.menuView;
      AdjustMenuView.AdjustListener listener = view.adjustListener;
      if(listener != null) {
         AdjustItem selectedItem = view.controller.getSelectedItem();
         // Throws if no item is selected when the drag ends. The item is looked up only when a
         // listener is set, so without one nothing is checked.
         Intrinsics.checkNotNull(selectedItem);
         listener.onAdjustSelected(selectedItem);
      }
   }
}
