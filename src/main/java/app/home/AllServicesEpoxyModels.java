/*
 * Builds the Epoxy models for the all-services screen. It reads the service keys from remote
 * config, keeps the keys the checks report as supported, maps each one to tool item info, drops
 * later items whose id repeats, and adds one medium-style bottom sheet model per remaining item.
 * Each model gets a click handler bound to the activity and its item, and takes one span.
 */
package app.home;

import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.remove.repository.RemoteConfigRepository;
import app.core.ServiceClickHandler;
import app.tools.bottomsheet.BottomSheetStyle;
import bottomsheet.ServiceBottomSheetEpoxyModel;
import mapping.ServiceNames;
import model.ToolItemInfo;
import services.ServiceChecks;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.home.HomeAllServiceActivity;

public final class AllServicesEpoxyModels extends Lambda implements Function1 {
    public final HomeAllServiceActivity activity;

    public AllServicesEpoxyModels(HomeAllServiceActivity homeAllServiceActivity) {
        super(1);
        this.activity = homeAllServiceActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        com.airbnb.epoxy.EpoxyController controller = (com.airbnb.epoxy.EpoxyController) obj;
        Intrinsics.checkNotNullParameter(controller, "$this$withModels");
        int defaultIndex = HomeAllServiceActivity.DEFAULT_INDEX;
        HomeAllServiceActivity serviceActivity = this.activity;
        List<String> services = RemoteConfigRepository.getServices().services;
        ArrayList<String> supportedServices = new ArrayList<>();
        for (String next : services) {
            // Filtering happens before mapping, so unsupported keys never reach fromKey.
            if (ServiceChecks.isSupported(next)) {
                supportedServices.add(next);
            }
        }
        // The size is only a capacity hint. Since the source is a collection,
        // collectionSizeOrDefault returns its actual size.
        ArrayList<ToolItemInfo> toolItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(supportedServices, 10));
        for (String service : supportedServices) {
            toolItems.add(ServiceNames.fromKey(service));
        }
        // HashSet.add returns false for an id already seen, so only the first item with each id is
        // kept and order is preserved; ids [a, b, a] give [a, b]. This matters because the id also
        // becomes the Epoxy model id, and Epoxy requires model ids to be unique within one
        // controller.
        HashSet<Object> seenIds = new HashSet<>();
        ArrayList<ToolItemInfo> distinctItems = new ArrayList<>();
        for (ToolItemInfo next : toolItems) {
            if (seenIds.add(next.id)) {
                distinctItems.add(next);
            }
        }
        for (ToolItemInfo toolItemInfo : distinctItems) {
            ServiceBottomSheetEpoxyModel category = new ServiceBottomSheetEpoxyModel();
            // The model id joins a fixed class-name prefix with the item id, which the step above
            // has made unique.
            category.id("ServiceBottomSheetEpoxyModel", toolItemInfo.id);
            category.service = toolItemInfo;
            category.style = BottomSheetStyle.MEDIUM;
            category.setClickListener(new WrappedEpoxyModelClickListener<>(new ServiceClickHandler(serviceActivity, 4, toolItemInfo)));
            // Span size is fixed at 1 whatever the grid width, position or item count.
            category.spanSizeOverride(new ConstantSpanSizeLookup(1));
            // The model is registered on the controller passed into this withModels build, so it
            // appears only in the list built by this call.
            category.addTo(controller);
        }
        return Unit.INSTANCE;
    }
}
