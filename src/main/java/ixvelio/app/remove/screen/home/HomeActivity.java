/*
 * Builds the home screen and routes the user from it into tools, the premium plan and the share
 * flow. onCreate binds the layout, fills a small tool grid and a bottom-sheet grid from
 * remote-config tool lists with duplicate ids dropped, fills the use-case list from a JSON
 * remote-config entry, wires click handlers and coroutines, and starts the view model. A banner
 * lives from each onResume to the next onPause, with the bannerLayout field shared between them.
 * Shared images are forwarded from both onCreate and onNewIntent through handleShareIntent, and
 * back cleans temp files and finishes. Two static helpers build Epoxy tool models with a fixed
 * span size.
 */
package ixvelio.app.remove.screen.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.google.android.gms.internal.measurement.b0_2;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.FilesKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.listeners.NavClickListener;
import app.listeners.ViewClickListener;

import app.remove.repository.RemoteConfigRepository;

import feature.BottomSheetItemAction;
import feature.ServiceItemAction;

import app.home.AdEventObserverCoroutineKt;
import app.home.AdLoadListener;
import app.home.ConstantSpanSizeLookup;
import app.home.EventSetupCoroutineKt;
import app.home.HomeViewModel;
import app.home.NoOpAction;
import app.home.ProBadgeObserverCoroutineKt;
import app.home.RefreshHomeAction;
import app.home.ServiceGridBuilder;
import app.home.ServiceItemClickHandler;
import app.home.SmallServiceGridBuilder;
import app.home.ToolsViewListener;

import app.remove.base.BaseActivity;

import app.dialogs.ActionClickListener;
import app.dialogs.ActionClickListener2;
import app.dialogs.RatingDialogFragment;

import bottomsheet.ServiceBottomSheetEpoxyModel;
import app.tools.bottomsheet.BottomSheetStyle;
import app.tools.bottomsheet.ServiceItemModel;

import app.ui.util.ActivityExtKt;
import app.ui.util.IsProUserCoroutine;

import sticker.ClickHandler;

import extensions.IntentExtensions;

import resources.ResourceExtensions;

import ui.SystemBarColors;

import ads.AdManager;

import visibility.ServiceVisibility;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.customview.BottomSheetToolsView;
import ixvelio.app.remove.customview.RotationFloatingActionButton;
import ixvelio.app.remove.data.HomeService;
import ixvelio.app.remove.data.SubscriptionConfig;
import ixvelio.app.remove.screen.home.service.HomeServiceEpoxyController;
import ixvelio.app.remove.screen.home.service.model.HomeServiceItem;
import ixvelio.app.remove.screen.home.service.model.HomeServiceUseCaseItem;
import ixvelio.app.remove.screen.picker.StoragePermissionHelper;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.share.ShareImageToIxveLioActivity;

import model.ToolItemInfo;

import app.databinding.TutorialAddPhotoBinding;
import databinding.HomeBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import androidx.datastore.preferences.protobuf.k1_2;

public final class HomeActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    /**
     * Set once in onCreate; every method that reads views through it relies on onCreate having
     * bound the layout first.
     */
    public HomeBinding binding;
    /**
     * Non-null only from a banner created in onResume until onPause destroys it and clears the
     * field; it stays null while the remote config disables banners.
     */
    public IronSourceBannerLayout bannerLayout;
    /**
     * Null-checked before use, so hideTutorialView leaves the views alone while no tutorial
     * binding exists.
     */
    public TutorialAddPhotoBinding sheetBinding;
    /**
     * Created on the first getViewModel call by ViewModelInitializer; the synchronized mode makes
     * concurrent first calls resolve it only once.
     */
    private final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(this));
    public final ActivityResultLauncher<Intent> premiumLauncher;
    public final ActivityResultLauncher<Intent> pickRemoveObjectLauncher;
    public final ActivityResultLauncher<Intent> pickEnhanceLauncher;
    public final ActivityResultLauncher<Intent> pickEditorLauncher;
    public final ActivityResultLauncher<Intent> pickBackgroundLauncher;
    public final ActivityResultLauncher<Intent> pickSkyWizardLauncher;
    /**
     * Used in onCreate only on API 33 and above, where its c field is read as the activity and its
     * d field is launched as a permission launcher.
     */
    public final b0_2 permissionRequester;
    public final StoragePermissionHelper pickerCallback;
    /**
     * Created in onCreate; onPause dereferences it without a null check, relying on onCreate
     * having run.
     */
    public HomeServiceEpoxyController controller;

    /**
     * The result launchers and helpers are created at construction, before onCreate runs. The
     * pickers open their tool themselves, so the results are not read.
     */
    public HomeActivity() {
        // One contract instance is shared by all six launchers. The Activity Result API throws if
        // registration happens after the activity reaches STARTED, which is why registration sits
        // in the constructor instead of a click handler.
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        premiumLauncher = registerForActivityResult(contract, result -> { });
        pickRemoveObjectLauncher = registerForActivityResult(contract, result -> { });
        pickEnhanceLauncher = registerForActivityResult(contract, result -> { });
        pickEditorLauncher = registerForActivityResult(contract, result -> { });
        pickBackgroundLauncher = registerForActivityResult(contract, result -> { });
        pickSkyWizardLauncher = registerForActivityResult(contract, result -> { });
        permissionRequester = new b0_2(this);
        pickerCallback = new StoragePermissionHelper(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate the activity_home layout and bind its views, failing on the first missing one.
        View root = getLayoutInflater().inflate(R.layout.activity_home, null, false);
        int missingId;
        ImageButton ibMenu;
        TextView imgLogo;
        TextView ivProBadge;
        TextView ivProBadgeSetting;
        EpoxyRecyclerView rcvHomeService;
        EpoxyRecyclerView rvServices;
        BottomSheetToolsView toolsView;
        RotationFloatingActionButton vAddPhoto;
        ViewStub viewStubTutorial;
        if ((ibMenu = (ImageButton) c0.m_2.c(missingId = R.id.ibMenu, root)) == null
                || (imgLogo = (TextView) c0.m_2.c(missingId = R.id.imgLogo, root)) == null
                || (ivProBadge = (TextView) c0.m_2.c(missingId = R.id.ivProBadge, root)) == null
                || (ivProBadgeSetting = (TextView) c0.m_2.c(missingId = R.id.ivProBadgeSetting, root)) == null
                || (rcvHomeService = (EpoxyRecyclerView) c0.m_2.c(missingId = R.id.rcv_home_service, root)) == null
                || (rvServices = (EpoxyRecyclerView) c0.m_2.c(missingId = R.id.rvServices, root)) == null
                || (toolsView = (BottomSheetToolsView) c0.m_2.c(missingId = R.id.tools_view, root)) == null
                || (vAddPhoto = (RotationFloatingActionButton) c0.m_2.c(missingId = R.id.vAddPhoto, root)) == null
                || (viewStubTutorial = (ViewStub) c0.m_2.c(missingId = R.id.viewStubTutorial, root)) == null) {
            // Each lookup first stores its id in missingId, so the message names the view that
            // failed; for example, if rvServices is absent, missingId holds R.id.rvServices and
            // its resource name is appended. Views after the failing one are never looked up.
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        binding = new HomeBinding(rootLayout, ibMenu, imgLogo, ivProBadge, ivProBadgeSetting, rcvHomeService,
                rvServices, toolsView, vAddPhoto, viewStubTutorial);
        setContentView(rootLayout);

        // Track analytics event.
        Bundle params = new Bundle();
        jc.a_2.a().a.b(null, "HOMEPAGE_LAUNCH", params, false);

        // Configure the window for edge-to-edge display.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(Integer.MIN_VALUE);
        
        // Set system UI visibility and colors.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
        // Color 0 is fully transparent ARGB, so the layout drawn under the status bar by the
        // fullscreen-layout flag shows through.
        window.setStatusBarColor(0);

        // Setup the main services list.
        Iterable mainTools = (Iterable) RemoteConfigRepository.getServices().homeTools;
        HashSet seenIds = new HashSet();
        ArrayList arrayList = new ArrayList();
        // HashSet.add returns false for an id already seen, so only the first tool with each id is
        // kept and the config order is preserved.
        for (Object obj : mainTools) {
            if (seenIds.add(((ToolItemInfo) obj).id)) {
                arrayList.add(obj);
            }
        }
        List filteredMainTools = arrayList;
        // More than eight tools are cut to the first seven plus a More entry, keeping the grid at
        // eight cells: twelve unique tools become seven plus More, while exactly eight stay as
        // they are.
        if (filteredMainTools.size() > 8) {
            filteredMainTools = CollectionsKt.toMutableList(filteredMainTools.subList(0, 7));
            filteredMainTools.add(ToolItemInfo.MORE_ITEM);
        }

        HomeBinding binding2 = this.binding;
        // Twelve spans per row, so a model with span size 3 takes a quarter of a row and one with
        // span size 4 a third.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 12);
        binding2.rvServices.setLayoutManager(gridLayoutManager);

        HomeBinding binding3 = this.binding;
        EpoxyRecyclerView recyclerView = binding3.rvServices;
        SmallServiceGridBuilder smallServiceGridBuilder = new SmallServiceGridBuilder(filteredMainTools, this);
        recyclerView.withModels(smallServiceGridBuilder);

        // Setup the service bottom sheet.
        Iterable sheetTools = (Iterable) RemoteConfigRepository.getServices().moreTools;
        HashSet seenSheetIds = new HashSet();
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : sheetTools) {
            if (seenSheetIds.add(((ToolItemInfo) obj2).id)) {
                arrayList2.add(obj2);
            }
        }
        // Unlike the main grid, the sheet gets no More entry; after the same dedup it simply keeps
        // at most the first seven tools.
        List sheetItems = CollectionsKt.take(arrayList2, 7);
        HomeBinding binding4 = this.binding;
        // The list lives inside the custom tools view; if that view has no such child, the
        // bottom-sheet grid is left unconfigured instead of failing.
        EpoxyRecyclerView bottomSheetList = (EpoxyRecyclerView) binding4.toolsView.findViewById(R.id.rvServicesBottomSheet);
        if (bottomSheetList != null) {
            // Six spans here, so a span size of 2 puts three items on a row.
            GridLayoutManager bottomSheetGridLayoutManager = new GridLayoutManager(this, 6);
            bottomSheetList.setLayoutManager(bottomSheetGridLayoutManager);
            ServiceGridBuilder serviceGridBuilder = new ServiceGridBuilder(sheetItems, this);
            bottomSheetList.withModels(serviceGridBuilder);
        }

        // Setup the home service epoxy controller.
        controller = new HomeServiceEpoxyController();
        HomeBinding binding5 = this.binding;
        HomeServiceEpoxyController homeServiceEpoxyController = controller;
        binding5.rcvHomeService.setController(homeServiceEpoxyController);
        HomeBinding binding6 = this.binding;
        // Spacing is given in dp; Epoxy converts it to pixels for the current screen density.
        binding6.rcvHomeService.setItemSpacingDp(12);

        HomeServiceEpoxyController homeServiceEpoxyController2 = controller;

        // When parseConfig returns null, servicesList stays null, arrayList3 becomes null and the
        // controller receives an empty list.
        HomeService homeServiceDtos = (HomeService) RemoteConfigRepository.parseConfig(HomeService.class,
                FirebaseRemoteConfig.getInstance().getString("HOME_USECASES_CONFIG"));
        List servicesList = homeServiceDtos != null ? homeServiceDtos.getServices() : null;
        // This one empty list stands in both for a missing item list inside a service and for a
        // missing service list.
        List itemsUseCaseList = (List) EmptyList.INSTANCE;
        ArrayList arrayList3;
        if (servicesList != null) {
            // collectionSizeOrDefault presizes the list with the source size, or ten when the
            // source is not a Collection.
            arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(servicesList, 10));
            Iterator serviceIterator = servicesList.iterator();
            while (serviceIterator.hasNext()) {
                HomeService.ServiceItem itemServiceDto = (HomeService.ServiceItem) serviceIterator.next();
                String id = itemServiceDto.getId();
                // The title falls back in three steps: a string resource whose name the config
                // gives, then the literal config title, then an empty string.
                String serviceTitle = ResourceExtensions.getStringByName(this, itemServiceDto.getTitleIdName());
                if (serviceTitle == null)
                    serviceTitle = itemServiceDto.getTitle();
                if (serviceTitle == null)
                    serviceTitle = "";
                List serviceItemList = itemServiceDto.getItems();
                if (serviceItemList == null)
                    serviceItemList = itemsUseCaseList;
                ArrayList useCaseArrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(serviceItemList, 10));
                Iterator useCaseItemIterator = serviceItemList.iterator();
                while (useCaseItemIterator.hasNext()) {
                    HomeService.ServiceItem.ServiceUseCaseItem itemUseCase = (HomeService.ServiceItem.ServiceUseCaseItem) useCaseItemIterator.next();
                    String id2 = itemUseCase.getId();
                    Boolean showTitle = itemUseCase.getShowTitle();
                    // A missing showTitle flag means the title is shown.
                    boolean showTitleBundle = showTitle != null ? showTitle.booleanValue() : true;
                    String itemUseCaseTitle = ResourceExtensions.getStringByName(this, itemUseCase.getTitleIdName());
                    if (itemUseCaseTitle == null)
                        itemUseCaseTitle = itemUseCase.getTitle();
                    if (itemUseCaseTitle == null) {
                        itemUseCaseTitle = "";
                    }
                    String itemUseCaseImageUrl = itemUseCase.getImageUrl();
                    // Missing image, GIF and deep-link values become empty strings, so the item
                    // receives no nulls for these; the ratio, by contrast, is passed on as given
                    // and may be null.
                    String itemUseCaseImageUrl2 = itemUseCaseImageUrl == null ? "" : itemUseCaseImageUrl;
                    String itemUseCaseGifUrl = itemUseCase.getGifUrl();
                    String itemUseCaseGifUrl2 = itemUseCaseGifUrl == null ? "" : itemUseCaseGifUrl;
                    String itemUseCaseDeepLink = itemUseCase.getDeepLink();
                    String itemUseCaseDeepLink2 = itemUseCaseDeepLink == null ? "" : itemUseCaseDeepLink;
                    boolean itemUseCaseIsPro = k1_2.e(itemUseCase.getProIcon());
                    // Column count and ratio come from the parent service, so every use case in
                    // one service carries the same layout values.
                    String gridCol = itemServiceDto.getGridCol();
                    String itemServiceDtoGridCol = gridCol == null ? "" : gridCol;
                    String itemServiceDtoRatio = itemServiceDto.getRatio();
                    useCaseArrayList.add(
                        new HomeServiceUseCaseItem(
                                id2,
                                itemUseCaseTitle,
                                showTitleBundle,
                                itemUseCaseImageUrl2,
                                itemUseCaseGifUrl2,
                                itemUseCaseIsPro,
                                itemUseCaseDeepLink2,
                                itemServiceDtoGridCol,
                                itemServiceDtoRatio)
                    );
                }
                String badge = itemServiceDto.getBadge();
                // A null badge becomes an empty string, so the service item never carries a null
                // badge.
                arrayList3.add(
                    new HomeServiceItem(
                            id, serviceTitle, useCaseArrayList, badge == null ? "" : badge));
            }
        } else {
            arrayList3 = null;
        }
        ArrayList arrayList4 = new ArrayList();
        List displayServices = arrayList3 != null ? arrayList3 : itemsUseCaseList;
        Iterator displayIterator = displayServices.iterator();
        while (displayIterator.hasNext()) {
            Object next = displayIterator.next();
            HomeServiceItem item = (HomeServiceItem) next;
            // Items flagged by ServiceVisibility are left out for pro users.
            if (!(ServiceVisibility.isHiddenForPro(item) && (!ServiceVisibility.isHiddenForPro(item) || app.ui.util.IsProUserCoroutineKt.isProUserBlocking()))) {
                arrayList4.add(next);
            }
        }
        homeServiceEpoxyController2.setItems(arrayList4);
        HomeServiceEpoxyController homeServiceEpoxyController3 = controller;
        homeServiceEpoxyController3.setCallback(new ServiceItemClickHandler(this));

        // Setup all the button listeners.
        HomeBinding binding7 = this.binding;
        binding7.vAddPhoto.setOnClickListener(new ClickHandler(this, 6));
        HomeBinding binding8 = this.binding;
        binding8.ivProBadge.setOnClickListener(new NavClickListener(this, 3));
        HomeBinding binding9 = this.binding;
        binding9.ivProBadgeSetting.setOnClickListener(new ViewClickListener(this, 7));

        // Launch coroutines in the lifecycle scope.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ProBadgeObserverCoroutineKt.proBadgeObserverCoroutine(this, continuation));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> AdEventObserverCoroutineKt.adEventObserverCoroutine(this, continuation));

        HomeBinding binding10 = this.binding;
        binding10.imgLogo.setOnClickListener(new ActionClickListener(this, 2));
        HomeBinding binding11 = this.binding;
        binding11.ibMenu.setOnClickListener(new ActionClickListener2(this, 1));
        HomeBinding binding12 = this.binding;
        binding12.toolsView.setCallback(new ToolsViewListener(this));

        // Launch a coroutine that repeats while the activity is started.
        ActivityExtKt.launchAndRepeatOnLifecycleStarted(this, (scope, continuation) -> EventSetupCoroutineKt.eventSetupCoroutine(this, continuation));

        HomeViewModel homeViewModel = getViewModel();
        Lifecycle lifecycle = getLifecycle();
        // Adding the observer brings it up to the current lifecycle state and lets it follow later
        // events; start() is called only once it is attached.
        lifecycle.addObserver(homeViewModel.getLifecycleObserver());

        getViewModel().start();

        Intent receivedIntent = getIntent();
        // A shared image takes precedence: when the launch intent carries a stream, the premium
        // popup check is skipped entirely.
        if (IntentExtensions.getStreamUri(receivedIntent) != null) {
            handleShareIntent(getIntent());
        } else if (savedInstanceState == null) {
            SubscriptionConfig config = (SubscriptionConfig) RemoteConfigRepository.subscriptionConfig.getValue();
            // Boolean.TRUE.equals treats both a missing config and a false flag as no popup.
            if (Boolean.TRUE.equals(config != null
                        ? Boolean.valueOf(config.getShouldShowPremiumPopup())
                        : null)) {
                Intent premiumIntent = new Intent(this, PremiumPlanActivity.class);
                premiumIntent.putExtra("source", "splash_screen");
                premiumIntent.putExtra("enable_popup", true);
                startActivity(premiumIntent);
                // The popup's show time is stored in the "snap_edit" preferences under
                // LAST_TIME_SHOW_POPUP_PREMIUM; apply writes it asynchronously.
                long currentTimeMillis = System.currentTimeMillis();
                IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", 0)
                        .edit()
                        .putLong("LAST_TIME_SHOW_POPUP_PREMIUM", currentTimeMillis)
                        .apply();
            }
        }

        b0_2 requester = this.permissionRequester;
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // request.
        if (Build.VERSION.SDK_INT >= 33) {
            boolean granted = false;
            // Check if the permission has already been granted
            if (ContextCompat.checkSelfPermission((ComponentActivity) requester.c, "android.permission.POST_NOTIFICATIONS") == 0) {
                granted = true;
            }
            // Request permission only if it has not been granted yet
            if (!granted) {
                ((ActivityResultLauncher) requester.d).launch("android.permission.POST_NOTIFICATIONS");
            }
        }
    }

    @Override
    public final void onDelayedInit() {
        // Passes the delayed-init hook straight to the view model's checkAndShowNextContent.
        getViewModel().checkAndShowNextContent();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An already-running home screen receives new shares here instead of through onCreate, so
        // both paths go through handleShareIntent.
        handleShareIntent(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The remote flag is checked on every resume, so a new banner is created each time the
        // screen returns to the foreground while the flag holds.
        if (RemoteConfigRepository.shouldShowBanner()) {
            this.bannerLayout = AdManager.createBanner(this, "Banner_Home", new AdLoadListener(this));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        IronSourceBannerLayout ironSourceBannerLayout = this.bannerLayout;
        // Destroying and nulling the field pairs each banner created on resume with exactly one
        // destroy; the controller's ad view is cleared so it stops referring to the destroyed
        // banner.
        if (ironSourceBannerLayout != null) {
            AdManager.destroyBanner(ironSourceBannerLayout);
            HomeServiceEpoxyController homeServiceEpoxyController = this.controller;
            homeServiceEpoxyController.setAdView(null);
            this.bannerLayout = null;
        }
    }

    public final void handleShareIntent(Intent intent) {
        // A null intent, or one without a stream, leaves everything unchanged.
        if ((intent != null ? IntentExtensions.getStreamUri(intent) : null) != null) {
            Intent intentToOpen = new Intent(this, ShareImageToIxveLioActivity.class);
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // All extras, including the stream URI, are copied so the share screen receives
                // the same data.
                intentToOpen.putExtras(extras);
            }
            startActivity(intentToOpen);
            // Removing the stream from this Intent object means a later check of the same intent,
            // such as the activity's own intent, finds no stream and does not forward it again.
            intent.removeExtra("android.intent.extra.STREAM");
        }
    }

    @Override
    public final HomeViewModel getViewModel() {
        // The first call resolves the view model through ViewModelInitializer; later calls return
        // the same instance from the lazy holder.
        return (HomeViewModel) this.viewModel.getValue();
    }

    public final void hideTutorialView() {
        TutorialAddPhotoBinding tutorialBinding = this.sheetBinding;
        ConstraintLayout constraintLayout = tutorialBinding != null ? (ConstraintLayout) tutorialBinding.root : null;
        if (constraintLayout != null) {
            // 8 is View.GONE, so the tutorial stops taking layout space as well as being hidden.
            constraintLayout.setVisibility(8);
        }
        // Resets the status bar to transparent once the tutorial is gone.
        SystemBarColors.setStatusBarColor(this, android.R.color.transparent, true);
    }

    public final void deleteTempImages() {
        File imagesFolder = new File(getViewModel().getBitmapHandler().tempDirectory());
        File[] files = imagesFolder.listFiles();
        ArrayList<File> tempFiles = new ArrayList<>();
        for (File tempFile : files) {
            String name = tempFile.getName();
            // Matching is case-sensitive, so only names starting with lowercase "temp_" are
            // removed; "Temp_1.jpg" stays.
            if (StringsKt.startsWith(name, "temp_", false)) {
                tempFiles.add(tempFile);
            }
        }
        for (File f2 : tempFiles) {
            // deleteRecursively also removes directories whose names match, together with their
            // contents.
            FilesKt.deleteRecursively(f2);
        }
        // finish() runs after cleanup, so leaving through back always closes the screen once the
        // temp files are removed.
        finish();
    }

    @Override
    public final void onBackPressed() {
        IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", 0)
                .getBoolean("submitted_rating", false);
        // The rating prompt is switched off: back always cleans up and closes.
        if (1 == 0) {
            dismissDialogs();
            RatingDialogFragment dialogFragmentRatingDialogFragment = new RatingDialogFragment();
            dialogFragmentRatingDialogFragment.onSubmitListener = NoOpAction.INSTANCE;
            dialogFragmentRatingDialogFragment.onExitListener = new RefreshHomeAction(this);
            dialogFragmentRatingDialogFragment.show(getSupportFragmentManager(), "");
        } else {
            deleteTempImages();
        }
    }

    @Override
    public final void onDestroy() {
        // Resets BaseActivity's static sharePromptShown flag, which outlives this instance, and
        // marks first_launch false so later launches see it as not first.
        BaseActivity.sharePromptShown = false;
        IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", 0).edit()
                .putBoolean("first_launch", false).apply();
        super.onDestroy();
    }

    public static final void addBottomSheetModel(HomeActivity activity, EpoxyController controller, ToolItemInfo toolItem, int gridSize, int displayType) {
        ServiceBottomSheetEpoxyModel serviceBottomSheetEpoxyModel = new ServiceBottomSheetEpoxyModel();
        // The model id combines a fixed prefix with the tool id, so two tools sharing an id would
        // produce duplicate model ids within one controller.
        serviceBottomSheetEpoxyModel.id("ServiceBottomSheetEpoxyModel", toolItem.id);
        serviceBottomSheetEpoxyModel.service = toolItem;
        // displayType is 1-based here: 1 selects the first BottomSheetStyle constant and 2 the
        // second, while 0 or a value above the constant count throws
        // ArrayIndexOutOfBoundsException.
        serviceBottomSheetEpoxyModel.style = BottomSheetStyle.values()[displayType - 1];
        BottomSheetItemAction action = new BottomSheetItemAction(activity, 4);
        // Wrapping the action lets Epoxy hand the clicked model and its view to it.
        serviceBottomSheetEpoxyModel.setClickListener(new WrappedEpoxyModelClickListener<>(action));
        serviceBottomSheetEpoxyModel.spanSizeOverride(new ConstantSpanSizeLookup(gridSize));
        serviceBottomSheetEpoxyModel.addTo(controller);
    }

    public static final void addServiceModel(HomeActivity activity, EpoxyController controller, ToolItemInfo toolItem, int gridSize, int displayType) {
        ServiceItemModel serviceViewEpoxyModel = new ServiceItemModel();
        serviceViewEpoxyModel.id("ServiceView", toolItem.id);
        serviceViewEpoxyModel.item = toolItem;
        // Unlike addBottomSheetModel, displayType is stored unchanged as the view type, not
        // shifted to a zero-based index.
        serviceViewEpoxyModel.viewType = displayType;
        serviceViewEpoxyModel.clickListener(new ServiceItemAction(activity));
        serviceViewEpoxyModel.spanSizeOverride(new ConstantSpanSizeLookup(gridSize));
        // Epoxy allows addTo only while the controller is building its models.
        serviceViewEpoxyModel.addTo(controller);
    }
}
