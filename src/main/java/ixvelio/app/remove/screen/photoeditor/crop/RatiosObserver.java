/*
 * Observable delegate for the controller's ratio list. It starts as an empty list, so a build
 * before setRatios adds no rows, and every assignment asks the controller to rebuild its models.
 */
package ixvelio.app.remove.screen.photoeditor.crop;

import kotlin.properties.ObservableProperty;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class RatiosObserver extends ObservableProperty {
   public final CropMenuEpoxyController controller;

   public RatiosObserver(CropMenuEpoxyController controller) {
      super(EmptyList.INSTANCE);
      this.controller = controller;
   }

   @Override
   protected final void afterChange(KProperty property, Object oldValue, Object newValue) {
      Intrinsics.checkNotNullParameter(property, "property");
      this.controller.requestModelBuild();
   }
}
