/*
 * Slider change listener that writes each new slider value into the menu controller's selected
 * item, then reports the controller's full item list to the menu's adjustListener.
 */
package ixvelio.app.remove.screen.photoeditor.adjustment;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.slider.Slider;

import ixvelio.app.remove.customview.slider.SnapSlider;

import ixvelio.app.remove.screen.photoeditor.filter.FilterItem;

public final class AdjustSliderListener implements Slider.OnChangeListener {
   public final AdjustMenuView menuView;

   public AdjustSliderListener(AdjustMenuView menuView) {
      this.menuView = menuView;
   }

   @Override
   public final void onValueChange(Slider object, float value, boolean fromUser) {
      SnapSlider slider = (SnapSlider) object;
      AdjustMenuView view = this.menuView;
      Intrinsics.checkNotNullParameter(view, "this$0");
      Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
      AdjustMenuEpoxyController controller = view.controller;
      FilterItem selectedItem = controller.getSelectedItem();
      // With nothing selected the value is dropped, yet the listener below still receives the item
      // list. fromUser is ignored, so programmatic moves land here too.
      if(selectedItem != null) {
         selectedItem.setValue(value);
      }

      AdjustMenuView.AdjustListener listener = view.adjustListener;
      if(listener != null) {
         listener.onAdjustsUpdated(controller.getItems());
      }
   }
}
