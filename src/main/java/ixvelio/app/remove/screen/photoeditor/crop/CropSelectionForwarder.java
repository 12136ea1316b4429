/*
 * Adapts a CropSelectionListener to a Kotlin one-argument function. Each call casts its argument
 * to CropItem, checks that it is non-null, passes it to onCropSelected and returns Unit.
 */
package ixvelio.app.remove.screen.photoeditor.crop;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CropSelectionForwarder extends Lambda implements Function1 {
   public final CropMenuView.CropSelectionListener listener;

   public CropSelectionForwarder(CropMenuView.CropSelectionListener listener) {
      super(1);
      this.listener = listener;
   }

   @Override
   public final Object invoke(Object object) {
      CropItem item = (CropItem) object;
      Intrinsics.checkNotNullParameter(item, "it");
      this.listener.onCropSelected(item);
      return Unit.INSTANCE;
   }
}
