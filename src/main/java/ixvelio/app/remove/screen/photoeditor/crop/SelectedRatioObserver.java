/*
 * Observable delegate for the selected crop ratio. It starts at Free.INSTANCE, so Free shows as
 * selected until something else is set, and every assignment requests a model rebuild.
 */
package ixvelio.app.remove.screen.photoeditor.crop;

import kotlin.properties.ObservableProperty;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class SelectedRatioObserver extends ObservableProperty {
   public final CropMenuEpoxyController controller;

   public SelectedRatioObserver(CropMenuEpoxyController controller) {
      super(CropItem.Free.INSTANCE);
      this.controller = controller;
   }

   @Override
   protected final void afterChange(KProperty property, Object oldValue, Object newValue) {
      Intrinsics.checkNotNullParameter(property, "property");
      this.controller.requestModelBuild();
   }
}
