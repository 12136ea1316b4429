/*
 * Screen that shows the image passed in through the intent's stream Uri, together with a grid of
 * share services and an optional banner ad. onCreate builds the views through the lazy binding. It
 * removes duplicate services from remote config and hands the remaining list to an Epoxy
 * ModelBuilder on a 12-span grid, then loads the image with Coil and logs an analytics event. The
 * bannerLayout field is shared by the lifecycle callbacks: onResume loads a banner when remote
 * config enables ads, and onPause destroys it.
 */
package ixvelio.app.remove.screen.share;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import ads.AdManager;

import analytics.AnalyticsHub;

import app.remove.base.BaseActivity;

import com.airbnb.epoxy.EpoxyController;
import com.google.android.material.imageview.ShapeableImageView;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import app.remove.repository.RemoteConfigRepository;

import databinding.ActivityShareImageToSnapEditBinding;

import app.feature.MultiTaskHandler;
import app.home.ConstantSpanSizeLookup;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import extensions.IntentExtensions;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.DistinctSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import model.ToolItemInfo;

import fm.BannerAdListener;
import fm.ItemSelector;
import fm.ModelBuilder;

import app.tools.bottomsheet.ServiceItemModel;

import app.remove.ui.NavClickHandler;
import runtime.Checks;

public final class ShareImageToIxveLioActivity extends BaseActivity {
    /**
     * LazyThreadSafetyMode.NONE takes no lock, so this must be read from a single thread; here
     * that is the UI thread, where the lifecycle callbacks run.
     */
    public final Lazy binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingFactory(this));
    /**
     * Banner attached in the most recent onResume, or null when ads are off or loading failed.
     */
    public IronSourceBannerLayout bannerLayout;

    public static final int DEFAULT_POSITION = 0;
    public static final int $stable = 0;

    /**
     * Builds one Epoxy ServiceItemModel for a service, keyed by the service id so Epoxy can match
     * rows between builds, and adds it to the given controller.
     */
    public static final void addServiceView(ShareImageToIxveLioActivity activity, EpoxyController controller, ToolItemInfo serviceInfo, int position, int totalServices) {
        // Acts only as a null check on activity; it throws NullPointerException early if activity
        // is null.
        activity.getClass();
        ServiceItemModel serviceView = new ServiceItemModel();
        serviceView.id("ServiceView", serviceInfo.id);
        serviceView.item = serviceInfo;
        serviceView.viewType = totalServices;
        serviceView.clickListener(new MultiTaskHandler(activity, 7));
        // The position argument becomes the model's span-size override inside the 12-span grid set
        // up in onCreate.
        serviceView.spanSizeOverride(new ConstantSpanSizeLookup(position));
        serviceView.addTo(controller);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first getBinding call here runs BindingFactory; later calls reuse the same binding.
        setContentView(getBinding().rootView);
        getBinding().btnClose.setOnClickListener(new NavClickHandler(this, 9));
        RemoteConfigRepository.INSTANCE.getClass();
        Iterable<ToolItemInfo> services = (Iterable) RemoteConfigRepository.getServices().items;
        Checks.checkParameter(services, "<this>");
        Sequence sequence = CollectionsKt.asSequence(services);
        ItemSelector selector = ItemSelector.INSTANCE;
        Checks.checkParameter(selector, "selector");
        // DistinctSequence keeps the first item for each key the selector produces. For example
        // [A, B, A2], where A and A2 share a key, becomes [A, B].
        List availableServices = SequencesKt.toList(new DistinctSequence<>(sequence, selector));
        // The grid has 12 spans per row, and each item's span size decides how many of these it
        // fills.
        getBinding().rvServices.setLayoutManager(new GridLayoutManager(this, 12));
        getBinding().rvServices.withModels(new ModelBuilder(availableServices, this));

        View viewDivider = getBinding().viewDivider;
        Checks.checkExpression(viewDivider, "binding.viewDivider");
        boolean hasTwoServices = availableServices.size() == 2;
        // The divider shows only when exactly two distinct services remain; 0 is VISIBLE and 8 is
        // GONE.
        viewDivider.setVisibility(hasTwoServices ? 0 : 8);

        ShapeableImageView imgResult = getBinding().imgResult;
        Checks.checkExpression(imgResult, "binding.imgResult");
        Intent intent = getIntent();
        Checks.checkExpression(intent, "intent");
        Uri uriPostEnhance = IntentExtensions.getStreamUri(intent);
        // Throws if the launching intent carried no stream Uri, so this screen requires one.
        Checks.checkNotNull(uriPostEnhance);

        ImageLoader imageLoader = Coil.imageLoader(imgResult.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(imgResult.getContext());
        builder.data(uriPostEnhance);
        builder.target(imgResult);
        // The image loads asynchronously; imgResult is filled when the request completes.
        imageLoader.enqueue(builder.build());

        toolPicked = true;
        getIntent().putExtra("ARG_PICKER_IS_CLOSED", true);
        Bundle params = new Bundle();
        // Runs on every onCreate, so a recreated activity logs the event again.
        AnalyticsHub.getInstance().tracker.logEvent(null, "SHARE_IMAGE_TO_SNAP", params, false);
    }

    @Override
    public final void onPause() {
        super.onPause();
        IronSourceBannerLayout bannerLayout = this.bannerLayout;
        if (bannerLayout != null) {
            AdManager adManager = AdManager.INSTANCE;
            // The banner is destroyed whenever the screen pauses, and the next onResume loads a
            // fresh one.
            AdManager.destroyBanner(bannerLayout);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        RemoteConfigRepository.INSTANCE.getClass();
        // With ads disabled, no banner is loaded and bannerLayout keeps its previous value.
        if (RemoteConfigRepository.isAdsEnabled()) {
            AdManager adManager = AdManager.INSTANCE;
            BannerAdListener listener = new BannerAdListener(this);
            IronSourceBannerLayout bannerLayout = AdManager.loadBanner(this, "Banner_PopupSaved", listener);
            if (bannerLayout != null) {
                // The container is cleared before adding, so a resume after a pause does not stack
                // a second banner.
                getBinding().adView.removeAllViews();
                getBinding().adView.addView(bannerLayout);
            } else {
                bannerLayout = null;
            }
            // Stores the new banner, or null when loadBanner returned none, so onPause knows what
            // to destroy.
            this.bannerLayout = bannerLayout;
        }
    }

    /**
     * Casts the lazily created Object back to the binding type.
     */
    public final ActivityShareImageToSnapEditBinding getBinding() {
        return (ActivityShareImageToSnapEditBinding) binding$delegate.getValue();
    }
}
