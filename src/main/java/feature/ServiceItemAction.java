/*
 * Turns a tile tap into either a screen change or a permission request. The click listener reads
 * the tapped model's ToolItemInfo, logs its name, and then branches on its id. The More tile
 * starts HomeAllServiceActivity directly. Every other tool goes to the activity's pickerCallback,
 * wrapped in a FeatureSelectionHandler that carries the tool id and the activity.
 */
package feature;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.airbnb.epoxy.OnModelClickListener;

import analytics.AnalyticsHub;
import app.home.FeatureSelectionHandler;
import app.tools.bottomsheet.ServiceItem;
import app.tools.bottomsheet.ServiceItemModel;
import model.ToolItemInfo;

import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.home.HomeAllServiceActivity;

/**
 * A tap on a tile of the home tool grid: the More tile opens the all-services list; any other tool
 * asks for the storage permission and, once granted, opens the image picker for that tool (anime
 * opens its effect selection).
 */
public final class ServiceItemAction implements OnModelClickListener<ServiceItemModel, ServiceItem.Holder> {
    public final HomeActivity activity;

    public ServiceItemAction(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(ServiceItemModel model, ServiceItem.Holder holder, View clickedView, int position) {
        ToolItemInfo tool = model.item;
        Bundle params = new Bundle();
        params.putString("service_name", tool.name);
        // The event is logged before the branch, so taps on the More tile are counted too.
        AnalyticsHub.getInstance().logEvent("HOMEPAGE_CLICK_SERVICE", params);
        if (ToolItemInfo.MORE_ITEM.id.equals(tool.id)) {
            activity.startActivity(new Intent(activity, HomeAllServiceActivity.class));
            return;
        }
        activity.pickerCallback.requestStoragePermission(new FeatureSelectionHandler(tool.id, activity));
    }
}
