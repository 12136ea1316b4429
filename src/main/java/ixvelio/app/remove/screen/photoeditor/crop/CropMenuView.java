/*
 * EpoxyRecyclerView that owns a CropMenuEpoxyController held in a Lazy and forwards the crop
 * options, the selected crop and a selection listener to it. Items are spaced 8 dp apart.
 * resetSelection returns the selection to Free, the value the controller starts with.
 */
package ixvelio.app.remove.screen.photoeditor.crop;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.epoxy.EpoxyRecyclerView;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.internal.ads.tk0;

public final class CropMenuView extends EpoxyRecyclerView {
   public final Lazy cropEpoxyControllerLazy;

   public CropMenuView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      Intrinsics.checkNotNullParameter(context, "context");
      this.cropEpoxyControllerLazy = tk0.h(new CropMenuControllerProvider(context));
      this.setItemSpacingDp(8);
      // This first read of the lazy value creates the controller that every later setter reuses.
      this.setController(this.getCropEpoxyController());
   }

   private final CropMenuEpoxyController getCropEpoxyController() {
      return (CropMenuEpoxyController) this.cropEpoxyControllerLazy.getValue();
   }

   public final void setCropListener(CropSelectionListener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      // Wraps the listener in a CropSelectionForwarder to fit the controller's one-argument
      // function type; each call replaces the previous listener.
      this.getCropEpoxyController().setListener(new CropSelectionForwarder(listener));
   }

   public final void setCropOptions(List<? extends CropItem> items) {
      Intrinsics.checkNotNullParameter(items, "items");
      this.getCropEpoxyController().setRatios(items);
   }

   public final void setSelectedCrop(CropItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      this.getCropEpoxyController().setSelectedRatio(item);
   }

   public final void resetSelection() {
      this.getCropEpoxyController().setSelectedRatio(CropItem.Free.INSTANCE);
   }

   public interface CropSelectionListener {
      void onCropSelected(CropItem item);
   }
}
