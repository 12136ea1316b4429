package ixvelio.app.remove.screen.photoeditor.crop;

import com.google.android.gms.internal.ads.im_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Delegate for the selected ratio, seeded with Free. Its override requests a rebuild of the
 * controller's models.
 */
public final class SelectedRatioObserver extends im_2 {
   public final CropMenuEpoxyController controller;

   public SelectedRatioObserver(CropMenuEpoxyController controller) {
      super(CropItem.Free.INSTANCE);
      this.controller = controller;
   }

   @Override
   public final void c(KProperty property) {
      Intrinsics.checkNotNullParameter(property, "property");
      this.controller.requestModelBuild();
   }
}
