/*
 * Epoxy controller for the crop menu. It holds the ratio list, the selected ratio and an outside
 * listener as observable properties, and any assignment to one of them requests a model rebuild.
 * buildModels turns each ratio into a CropItemViewModel whose selected flag comes from equality
 * with the current selection. A click routes through onRatioClicked to onRatioSelected, which
 * stores the new selection before invoking the listener.
 */
package ixvelio.app.remove.screen.photoeditor.crop;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import kotlin.properties.ObservableProperty;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import app.remove.editor.ToolSpotlightListener;

public final class CropMenuEpoxyController extends EpoxyController {
   /**
    * Property references indexed 0 for ratios, 1 for selectedRatio and 2 for listener, passed to
    * each delegate's getValue and setValue.
    */
   static final KProperty<Object>[] $$delegatedProperties;
   private final Context context;
   private final ReadWriteProperty ratios$delegate;
   private final ReadWriteProperty selectedRatio$delegate;
   private final ReadWriteProperty listener$delegate;

   static {
      KProperty[] properties = new KProperty[3];
      properties[0] = new MutablePropertyReference1Impl(CropMenuEpoxyController.class, "ratios", "getRatios()Ljava/util/List;", 0);
      properties[1] = new MutablePropertyReference1Impl(CropMenuEpoxyController.class, "selectedRatio", "getSelectedRatio()Lsnapedit/app/remove/screen/photoeditor/crop/CropItem;", 0);
      properties[2] = new MutablePropertyReference1Impl(CropMenuEpoxyController.class, "listener", "getListener()Lkotlin/jvm/functions/Function1;", 0);
      $$delegatedProperties = properties;
   }

   public CropMenuEpoxyController(Context context) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
      this.ratios$delegate = new RatiosObserver(this);
      this.selectedRatio$delegate = new SelectedRatioObserver(this);
      // Starts as null. Like the other two delegates, it rebuilds on every assignment, even when
      // the new value equals the old one.
      this.listener$delegate = new ObservableProperty(null) {
         @Override
         protected final void afterChange(KProperty property, Object oldValue, Object newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            CropMenuEpoxyController.this.requestModelBuild();
         }
      };
   }

   public static void dispatchRatioClick(CropMenuEpoxyController controller, CropItem ratio, View view) {
      onRatioSelected(controller, ratio, view);
   }

   /** dispatchRatioClick, under the name the click listeners call. */
   public static void onRatioClicked(CropMenuEpoxyController controller, CropItem ratio, View view) {
      dispatchRatioClick(controller, ratio, view);
   }

   private static final void onRatioSelected(CropMenuEpoxyController controller, CropItem ratio, View view) {
      Intrinsics.checkNotNullParameter(controller, "this$0");
      Intrinsics.checkNotNullParameter(ratio, "$ratio");
      // The selection is stored first, which schedules a rebuild, so a listener that reads
      // getSelectedRatio already sees the clicked ratio.
      controller.setSelectedRatio(ratio);
      Function1<CropItem, Unit> listener = controller.getListener();
      // With no listener set, the click still changes the selection.
      if(listener != null) {
         listener.invoke(ratio);
      }
   }

   @Override
   public final void buildModels() {
      for(CropItem ratio : this.getRatios()) {
         String id = ratio.getId();
         CropItemViewModel model = new CropItemViewModel();
         // The ratio's id keys the row, so Epoxy can match rows across rebuilds.
         model.id(id);
         model.setIcon(ratio.getIconRes());
         model.setTitle(ratio.getTitle(this.context));
         // Uses equals, so a FixedRatio with the same four fields as the selection counts as
         // selected, while a singleton matches only itself.
         model.setItemSelected(Intrinsics.areEqual(this.getSelectedRatio(), ratio));
         model.setClickListener(new ToolSpotlightListener(this, 1, ratio));
         this.add(model);
      }
   }

   public final Context getContext() {
      return this.context;
   }

   public final Function1<CropItem, Unit> getListener() {
      return (Function1) this.listener$delegate.getValue(this, $$delegatedProperties[2]);
   }

   public final List<CropItem> getRatios() {
      return (List) this.ratios$delegate.getValue(this, $$delegatedProperties[0]);
   }

   public final CropItem getSelectedRatio() {
      return (CropItem) this.selectedRatio$delegate.getValue(this, $$delegatedProperties[1]);
   }

   public final void setListener(Function1<? super CropItem, Unit> listener) {
      this.listener$delegate.setValue(this, $$delegatedProperties[2], listener);
   }

   public final void setRatios(List<? extends CropItem> ratios) {
      Intrinsics.checkNotNullParameter(ratios, "<set-?>");
      this.ratios$delegate.setValue(this, $$delegatedProperties[0], ratios);
   }

   /**
    * A null selection is accepted here and leaves no row selected.
    */
   public final void setSelectedRatio(CropItem ratio) {
      this.selectedRatio$delegate.setValue(this, $$delegatedProperties[1], ratio);
   }
}
