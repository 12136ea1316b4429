package app.feature;

import android.os.Bundle;
import android.view.View;

import analytics.AnalyticsHub;
import app.dialogs.SaveImageDialogFragment;
import model.ToolItemInfo;
import app.tools.bottomsheet.ServiceItem;
import app.tools.bottomsheet.ServiceItemModel;
import androidx.core.os.BundleKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import kotlin.Pair;


/**
 * A service tile's click in the saved-image dialog. The library code merged in here is kept
 * unbuilt in ListenerAdapter2LibraryCopies.
 */
public final class ListenerAdapter2 implements OnModelClickListener {
  public final Object target;

  public ListenerAdapter2(Object target) {
    this.target = target;
  }

  @Override
  public final void onClick(
      EpoxyModel model,
      Object parentView,
      View clickedView,
      int position) {
    var fragment = (SaveImageDialogFragment) target;
    ServiceItem serviceItem = (ServiceItemModel) model;
    var holder = (ServiceItem.Holder) parentView;
    Intrinsics.checkNotNull(fragment, "this$0");
    ToolItemInfo toolItemInfo = serviceItem.getItem();
    Function1 onSelected = fragment.onServiceSelected;
    if (onSelected != null) {
      // The listener gets the tool's id (the key the screens switch on); a null name below stops
      // only the analytics event.
      onSelected.invoke(toolItemInfo.id);
    }
    String serviceName = serviceItem.getItem().name;
    Intrinsics.checkNotNull(serviceName, "service");
    Bundle b = BundleKt.bundleOf(new Pair<>("service_name", serviceName));
    AnalyticsHub.getInstance().client.logEvent(null, "SELECTOR_CLICK_SERVICE", b, false);
  }
}
