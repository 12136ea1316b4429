/*
 * Turns a clicked service into a deep link on the app's custom scheme, starts a VIEW activity for
 * it and logs the click with the service id. Other kinds hand the click of the no-filter item to
 * the filter menu controller.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.tools.bottomsheet.ToolBottomSheetItem;

import model.ToolItemInfo;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import ixvelio.app.remove.screen.home.HomeAllServiceActivity;
import ixvelio.app.remove.screen.photoeditor.filter.FilterItem;
import ixvelio.app.remove.screen.photoeditor.filter.FilterMenuEpoxyController;
import ixvelio.app.remove.screen.photoeditor.filter.FilterNoneItemView;
import ixvelio.app.remove.screen.photoeditor.filter.FilterNoneItemViewModel;

import androidx.core.os.BundleKt;

import analytics.AnalyticsHub;

import kotlin.Pair;

/**
 * Clicks on a service in the all-services screen (kind 4) and on the photo editor's no-filter item
 * (any other kind). The library code merged in here is kept unbuilt in
 * ServiceClickHandlerLibraryCopies.
 */
public final class ServiceClickHandler implements OnModelClickListener {
    /**
     * Set at construction and read only in onClick; target and argument are cast to different
     * types for each kind.
     */
    public final int kind;

    public final Object target;

    public final Object argument;

    public ServiceClickHandler(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(EpoxyModel model, Object itemView, View clickedView, int position) {
        int kind = this.kind;
        Object target = this.target;
        Object argument = this.argument;
        switch (kind) {
            case 4:
                // Target must be the activity, which serves here as the Context that starts the
                // link.
                Context context = (HomeAllServiceActivity) target;
                ToolItemInfo service = (ToolItemInfo) argument;
                ToolBottomSheetItem item = (ToolBottomSheetItem) model;
                String serviceId = service.id;
                Uri uri;
                if ("anime".equals(serviceId)) {
                    // The anime service opens its own authority with no query parameters.
                    uri = new Uri.Builder().authority("anime-ai").scheme("ixvelio").build();
                } else {
                    // Both object-removal entries open the picker with the "remove_object" feature.
                    String feature = "remove_object";
                    // For example, one_touch gives feature=remove_object plus tab=1_touch,
                    // remove_object gives feature=remove_object alone, and any other id x gives
                    // feature=x.
                    if (!"remove_object".equals(serviceId) && !"one_touch".equals(serviceId)) {
                        feature = serviceId;
                    }
                    Uri.Builder builder = new Uri.Builder().authority("image-picker").scheme("ixvelio")
                            .appendQueryParameter("feature", feature);
                    if ("one_touch".equals(serviceId)) {
                        builder.appendQueryParameter("tab", "1_touch");
                    }
                    uri = builder.build();
                }
                context.startActivity(new Intent("android.intent.action.VIEW", uri));
                // The logged name comes from the clicked model's service, while the link above was
                // built from the argument's id.
                String serviceName = item.getService().id;
                Bundle bundle = BundleKt.bundleOf(new Pair<>("service_name", serviceName));
                AnalyticsHub.getInstance().client.logEvent(null, "SELECTOR_CLICK_SERVICE", bundle, false);
                return;
            default:
                // Every kind other than 4 is treated as a click on the no-filter item, with target
                // as the controller and argument as the filter item.
                FilterMenuEpoxyController.bindNoneFilterClick((FilterMenuEpoxyController) target, (FilterItem) argument, (FilterNoneItemViewModel) model, (FilterNoneItemView) itemView, clickedView, position);
                return;
        }
    }
}
