package ixvelio.app.remove.screen.photoeditor.crop;

import com.google.android.gms.internal.ads.im_2;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Delegate for the ratio list, seeded with an empty list. Its override asks the owning controller
 * to rebuild its models.
 */
public final class RatiosObserver extends im_2 {
   public final CropMenuEpoxyController controller;

   public RatiosObserver(CropMenuEpoxyController controller) {
      super(EmptyList.INSTANCE);
      this.controller = controller;
   }

   @Override
   public final void c(KProperty property) {
      Intrinsics.checkNotNullParameter(property, "property");
      this.controller.requestModelBuild();
   }
}
