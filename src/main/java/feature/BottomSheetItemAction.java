/*
 * Handles taps on the home tool sheet's tiles. Each tap logs SELECTOR_CLICK_SERVICE with the
 * tool's name, hides the sheet through the activity's binding, and then asks the picker callback
 * for storage permission with a FeatureSelectionHandler built for the tapped tool's id.
 */
package feature;

import android.os.Bundle;
import android.view.View;

import com.airbnb.epoxy.OnModelClickListener;

import analytics.AnalyticsHub;
import app.home.FeatureSelectionHandler;
import app.tools.bottomsheet.ToolBottomSheetItem;
import bottomsheet.ServiceBottomSheetEpoxyModel;
import model.ToolItemInfo;

import ixvelio.app.remove.screen.home.HomeActivity;

/**
 * A tap on a tile of the home tools sheet (the sheet the add-photo button opens): the sheet
 * closes and the image picker opens for that tool (anime opens its effect selection). kind is the
 * click kind the caller passes; the home sheet passes 4, as the all-services list does for its
 * tiles.
 */
public final class BottomSheetItemAction implements OnModelClickListener<ServiceBottomSheetEpoxyModel, ToolBottomSheetItem.Holder> {
    public final HomeActivity activity;
    public final int kind;

    public BottomSheetItemAction(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(ServiceBottomSheetEpoxyModel model, ToolBottomSheetItem.Holder holder, View clickedView, int position) {
        // model.service supplies both the name logged below and the id passed to the handler.
        ToolItemInfo tool = model.service;
        Bundle params = new Bundle();
        // Analytics receives the tool's name under service_name, not its id.
        params.putString("service_name", tool.name);
        AnalyticsHub.getInstance().logEvent("SELECTOR_CLICK_SERVICE", params);
        activity.binding.toolsView.hide();
        activity.pickerCallback.requestStoragePermission(new FeatureSelectionHandler(tool.id, activity));
    }
}
