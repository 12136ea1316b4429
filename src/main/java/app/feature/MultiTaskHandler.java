/*
 * Handles a tile tap by reading the shared image's stream URI from the activity's intent. It opens
 * the tool whose id matches the tapped item through the activity's view model, then logs an
 * analytics event with the item's name. Both the target and the type code are fixed at
 * construction.
 */
package app.feature;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import analytics.AnalyticsHub;
import kotlin.jvm.internal.Intrinsics;
import extensions.IntentExtensions;
import androidx.core.os.BundleKt;
import app.tools.bottomsheet.ServiceItem;
import app.tools.bottomsheet.ServiceItemModel;
import model.ToolItemInfo;
import kotlin.Pair;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import ixvelio.app.remove.screen.share.ShareImageToIxveLioActivity;

// The share screen's service-tile click; the library code merged in here is kept unbuilt in
// MultiTaskHandlerLibraryCopies.
public final class MultiTaskHandler implements OnModelClickListener {
    public final Object target;

    /**
     * Read by onClick, but that switch has only a default branch, so every value takes the same
     * path.
     */
    public final int type;

    public MultiTaskHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Handles a tap on a service tile in the share screen; the picker's tiles are handled by its
     * controller itself.
     */
    @Override
    public final void onClick(EpoxyModel model, Object holder, View view, int position) {
        switch (type) {
            default:
                // The target must be the share activity and model and holder must be the service
                // item types, or these casts throw ClassCastException.
                ShareImageToIxveLioActivity activity = (ShareImageToIxveLioActivity) target;
                ServiceItemModel serviceModel = (ServiceItemModel) model;
                ServiceItem.Holder serviceHolder = (ServiceItem.Holder) holder;
                int i2 = ShareImageToIxveLioActivity.$stable;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ToolItemInfo toolInfo = serviceModel.getItem();
                Intent intent = activity.getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "intent");
                Uri uri = IntentExtensions.getStreamUri(intent);
                // The intent must carry a stream URI; without one this throws before any tool
                // opens or the event is logged.
                Intrinsics.checkNotNull(uri);
                String id = toolInfo.id;
                // A null id fails here; the string switch below would throw on it too.
                Intrinsics.checkNotNullParameter(id, "tool");
                // An id with no matching case opens nothing, yet the analytics event below is
                // still logged.
                switch (id) {
                    case "anime":
                        activity.getViewModel().openAnime(uri);
                        break;
                    case "editor":
                        activity.getViewModel().openEditor(uri);
                        break;
                    case "enhance_image":
                        activity.getViewModel().openEnhanceImage(uri);
                        break;
                    // Both "one_touch" and "remove_object" lead to openRemoveObject.
                    case "one_touch":
                        activity.getViewModel().openRemoveObject(uri);
                        break;
                    case "passport_maker":
                        activity.getViewModel().openPassportMaker(uri);
                        break;
                    case "remove_background":
                        activity.getViewModel().openRemoveBackground(uri);
                        break;
                    case "remove_object":
                        activity.getViewModel().openRemoveObject(uri);
                        break;
                    case "restoration":
                        activity.getViewModel().openRestoration(uri);
                        break;
                    case "restyle":
                        activity.getViewModel().openRestyle(uri);
                        break;
                    case "sky_wizard":
                        activity.getViewModel().openSkyWizard(uri);
                        break;
                }
                // The event records the item's name field, not the id used for routing above.
                String service = serviceModel.getItem().name;
                Intrinsics.checkNotNullParameter(service, "service");
                // For example, an item named "Sky" yields a bundle with service_name set to "Sky".
                Bundle bundle = BundleKt.bundleOf(new Pair<>("service_name", service));
                AnalyticsHub.getInstance().logEvent("SHARE_IMAGE_TO_SNAP_CLICK_SERVICE", bundle);
                return;
        }
    }
}
