/*
 * Builds the full-screen save dialog: its layout binding is inflated once and then shared by every
 * lifecycle callback. onStart sizes the window and onViewCreated wires the clicks. onViewCreated
 * also fills the services grid through HiddenServiceFilter, ServiceIdSelector and
 * ServiceModelsBuilder, and loads the preview and file size from imageUri. onResume loads a banner
 * when remote config allows it, and SaveBannerAdListener shows or hides the ad slot. onPause
 * destroys that banner, so a new one is loaded on each resume.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyRecyclerView;
import kotlin.LazyKt;
import com.google.android.material.imageview.ShapeableImageView;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import java.io.FileNotFoundException;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Set;

import ads.AdManager;
import app.feature.ListenerAdapter2;
import databinding.SaveFinishBinding;
import app.remove.ui.ClickDispatcher;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.DistinctSequence;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.SequencesKt;
import app.listeners.ActionClickListener2;
import app.listeners.DialogClickListener;
import app.listeners.ViewClickListener;
import app.tools.bottomsheet.ServiceItemModel;
import model.ToolItemInfo;
import app.ui.util.IsProUserCoroutine;
import app.remove.repository.RemoteConfigRepository;
import ixvelio.app.remove.R;
import spans.FixedSpanSizeCallback;
import sticker.ClickHandler;

/**
 * Full-screen dialog shown after an image is saved. It previews the result, shows its pixel size
 * and file size, lists the visible services and can host a banner ad. The public callbacks and
 * image fields are read when the view is set up in onViewCreated(), so set them before that runs.
 */
public final class SaveImageDialogFragment extends DialogFragment {
    public static final int DEFAULT_FLAGS = 0;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Created on the first getBinding() call; every later call returns the same binding, so the
     * layout is inflated once per fragment instance.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new BindingInflater());
    /**
     * Banner currently placed in adView; it is replaced on each onResume and handed to
     * destroyBanner in onPause.
     */
    public IronSourceBannerLayout bannerAd;
    public Function0<Unit> onCloseClick;
    public Function0<Unit> onHomeClick;
    public Function0<Unit> onShareClick;
    /**
     * Run from onCancel; when null, cancelling the dialog runs nothing extra.
     */
    public Function0<Unit> onDismissCallback;
    public Function1<? super String, Unit> onServiceSelected;
    /**
     * Drives both the preview and the size text; when null, onViewCreated skips both and
     * tvOutputSize keeps the text from the layout.
     */
    public Uri imageUri;
    /**
     * Any service whose id is in this list is left out of the services grid.
     */
    public List<String> hiddenServiceIds;
    /**
     * Width and height printed as "WxH"; when null, both print as 0, giving "0x0".
     */
    public Pair<Integer, Integer> imageSize;

    /** Inflates the dialog layout and binds its child views. */
    final class BindingInflater extends Lambda implements Function0 {
        BindingInflater() {
            super(0);
        }

        @Override
        public final Object invoke() {
            View view = SaveImageDialogFragment.this.getLayoutInflater().inflate(R.layout.dialog_save_finish, null, false);
            int id;
            // The id is stored before each lookup, so breaking out of this block reports the
            // resource name of the first view that is missing.
            missingView:
            {
                id = R.id.adView;
                FrameLayout adView = (FrameLayout) c0.m_2.c(id, view);
                if (adView == null) {
                    break missingView;
                }
                id = R.id.btnClose;
                ImageView btnClose = (ImageView) c0.m_2.c(id, view);
                if (btnClose == null) {
                    break missingView;
                }
                id = R.id.btnHome;
                ImageView btnHome = (ImageView) c0.m_2.c(id, view);
                if (btnHome == null) {
                    break missingView;
                }
                // The inflated view is itself the root LinearLayout; it is passed to the binding
                // twice, as root and as rootLayout.
                LinearLayout root = (LinearLayout) view;
                id = R.id.content_layout;
                ConstraintLayout contentLayout = (ConstraintLayout) c0.m_2.c(id, view);
                if (contentLayout == null) {
                    break missingView;
                }
                // Some views are checked only for presence and are not kept in the binding.
                id = R.id.imgNew;
                if ((ImageView) c0.m_2.c(id, view) == null) {
                    break missingView;
                }
                id = R.id.imgResult;
                ShapeableImageView imgResult = (ShapeableImageView) c0.m_2.c(id, view);
                if (imgResult == null) {
                    break missingView;
                }
                id = R.id.imgSave;
                if ((ImageView) c0.m_2.c(id, view) == null) {
                    break missingView;
                }
                id = R.id.ivAction;
                if ((AppCompatImageView) c0.m_2.c(id, view) == null) {
                    break missingView;
                }
                id = R.id.rvServices;
                EpoxyRecyclerView rvServices = (EpoxyRecyclerView) c0.m_2.c(id, view);
                if (rvServices == null) {
                    break missingView;
                }
                id = R.id.status_bar;
                View statusBar = c0.m_2.c(id, view);
                if (statusBar == null) {
                    break missingView;
                }
                id = R.id.tvAction;
                if ((TextView) c0.m_2.c(id, view) == null) {
                    break missingView;
                }
                id = R.id.tvNewImage;
                if ((TextView) c0.m_2.c(id, view) == null) {
                    break missingView;
                }
                id = R.id.tvOutputSize;
                TextView tvOutputSize = (TextView) c0.m_2.c(id, view);
                if (tvOutputSize == null) {
                    break missingView;
                }
                id = R.id.tvSave;
                if ((TextView) c0.m_2.c(id, view) == null) {
                    break missingView;
                }
                id = R.id.tvShare;
                TextView tvShare = (TextView) c0.m_2.c(id, view);
                if (tvShare == null) {
                    break missingView;
                }
                id = R.id.unlock_pro;
                LinearLayout unlockPro = (LinearLayout) c0.m_2.c(id, view);
                if (unlockPro == null) {
                    break missingView;
                }
                id = R.id.vBottom;
                if ((LinearLayout) c0.m_2.c(id, view) == null) {
                    break missingView;
                }
                id = R.id.vNew;
                LinearLayout vNew = (LinearLayout) c0.m_2.c(id, view);
                if (vNew == null) {
                    break missingView;
                }
                id = R.id.viewDivider;
                View viewDivider = c0.m_2.c(id, view);
                if (viewDivider == null) {
                    break missingView;
                }
                return new SaveFinishBinding(root, adView, btnClose, btnHome, root, contentLayout, imgResult,
                        rvServices, statusBar, tvOutputSize, tvShare, unlockPro, vNew, viewDivider);
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Adds one service cell to the Epoxy controller. Epoxy needs model ids that are unique within
     * a build, which the distinct-by-id step in onViewCreated provides. spanSize is the cell's
     * width out of the grid's 12 columns, and viewType selects the cell style that
     * ServiceModelsBuilder passes in.
     */
    public static final void addServiceModel(SaveImageDialogFragment saveImageDialogFragment, EpoxyController controller, ToolItemInfo toolItemInfo, int spanSize, int viewType) {
        ServiceItemModel model = new ServiceItemModel();
        model.id("ServiceView", toolItemInfo.id);
        model.item = toolItemInfo;
        model.viewType = viewType;
        model.clickListener(new ListenerAdapter2(saveImageDialogFragment));
        model.spanSizeOverride(new FixedSpanSizeCallback(spanSize));
        controller.add(model);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call here inflates the layout through the lazy binding, so later callbacks see
        // the same views.
        LinearLayout root = getBinding().root;
        return root;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Each pause destroys the current banner and each resume loads a new one, so a banner is
        // not kept running while the dialog is paused.
        IronSourceBannerLayout ironSourceBannerLayout = this.bannerAd;
        if (ironSourceBannerLayout != null) {
            AdManager.INSTANCE.destroyBanner(ironSourceBannerLayout);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        RemoteConfigRepository.INSTANCE.getClass();
        // When the remote flag is off, no banner loads and bannerAd keeps whatever it held before.
        if (RemoteConfigRepository.isBannerAdEnabled()) {
            IronSourceBannerLayout ironSourceBannerLayout = AdManager.INSTANCE.loadBanner(requireActivity(), "Banner_PopupSaved", new SaveBannerAdListener(this));
            if (ironSourceBannerLayout != null) {
                // Clearing first stops a banner from an earlier resume from staying in the
                // container beside the new one.
                getBinding().adView.removeAllViews();
                getBinding().adView.addView(ironSourceBannerLayout);
            }
            // Stored even when null, so after a failed load onPause has no banner to destroy.
            this.bannerAd = ironSourceBannerLayout;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT for both width and height, so the dialog window fills the
                // screen.
                window.setLayout(-1, -1);
            }
        }
        Dialog dialog2 = this.getDialog();
        if (dialog2 != null) {
            Window window = dialog2.getWindow();
            if (window != null) {
                // Color 0 is fully transparent, so only the layout's own background shows.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Integer.MIN_VALUE is the FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS bit, which
                // setStatusBarColor needs in order to take effect.
                window.addFlags(Integer.MIN_VALUE);
            }
        }
        Dialog dialog2 = this.getDialog();
        Window window = dialog2 != null ? dialog2.getWindow() : null;
        if (window != null) {
            Context context = requireContext();
            window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(context, R.color.white));
        }
        // 1280 is SYSTEM_UI_FLAG_LAYOUT_STABLE (256) plus SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN (1024),
        // so content lays out behind the status bar; the insets listener set next receives the
        // resulting insets.
        getBinding().rootLayout.setSystemUiVisibility(1280);
        getBinding().rootLayout.setOnApplyWindowInsetsListener(new InsetsListener(this));
        getBinding().btnClose.setOnClickListener(new DialogClickListener(this, 2));
        getBinding().vNew.setOnClickListener(new ClickDispatcher(this, 2));
        getBinding().tvShare.setOnClickListener(new ActionClickListener2(this, 3));
        getBinding().unlockPro.setOnClickListener(new ClickHandler(this, 2));
        RemoteConfigRepository.INSTANCE.getClass();
        // The sequence is lazy: hidden ids are dropped, then only the first service for each id is
        // kept, and toList runs it once. For A, B (hidden), A2, C, where A and A2 share an id, the
        // list becomes A, C.
        Iterable<ToolItemInfo> services = (Iterable) RemoteConfigRepository.getServices().items;
        kotlin.sequences.Sequence serviceSequence = kotlin.collections.CollectionsKt.asSequence(services);
        HiddenServiceFilter hiddenServiceFilter = new HiddenServiceFilter(this);
        // With true as the second argument the sequence keeps items for which HiddenServiceFilter
        // returns true, which means services that are not hidden.
        FilteringSequence visibleServices = new FilteringSequence(serviceSequence, true, hiddenServiceFilter);
        ServiceIdSelector serviceIdSelector = ServiceIdSelector.INSTANCE;
        DistinctSequence distinctServices = new DistinctSequence(visibleServices, serviceIdSelector);
        List list = SequencesKt.toList(distinctServices);
        EpoxyRecyclerView rvServices = getBinding().rvServices;
        // 12 columns divide evenly by the spans ServiceModelsBuilder uses: 12, 6, 4 and 3 give
        // one, two, three or four cells per row.
        rvServices.setLayoutManager(new GridLayoutManager(requireContext(), 12));
        getBinding().rvServices.withModels(new ServiceModelsBuilder(list, this));
        View viewDivider = getBinding().viewDivider;
        // The divider shows only when exactly two services are listed; 0 is VISIBLE and 8 is GONE.
        viewDivider.setVisibility(list.size() == 2 ? 0 : 8);
        Uri uri = this.imageUri;
        if (uri != null) {
            ShapeableImageView imgResult = getBinding().imgResult;
            coil.ImageLoader imageLoader = coil.Coil.imageLoader(imgResult.getContext());
            coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(imgResult.getContext());
            requestBuilder.data(uri);
            requestBuilder.target(imgResult);
            // Coil loads in the background; the size text below is filled without waiting for the
            // image.
            imageLoader.enqueue(requestBuilder.build());
            TextView tvOutputSize = getBinding().tvOutputSize;
            Object[] outputArgs = new Object[2];
            Object[] dimensionArgs = new Object[2];
            dimensionArgs[0] = this.imageSize != null ? this.imageSize.getFirst().intValue() : 0;
            dimensionArgs[1] = this.imageSize != null ? this.imageSize.getSecond().intValue() : 0;
            // For an imageSize of (1080, 1920) this gives "1080x1920".
            outputArgs[0] = String.format("%dx%d", dimensionArgs);
            ContentResolver contentResolver = requireContext().getContentResolver();
            AssetFileDescriptor descriptor = null;
            try {
                // A missing file leaves descriptor null, so length becomes -1 and the cursor query
                // below is tried.
                descriptor = contentResolver.openAssetFileDescriptor(uri, "r");
            } catch (FileNotFoundException e) {
            }
            long queriedSize = -1L;
            long length;
            if (descriptor != null) {
                try {
                    // getLength() returns -1, AssetFileDescriptor.UNKNOWN_LENGTH, when the
                    // provider does not know the size, and that value also leads to the cursor
                    // query.
                    length = descriptor.getLength();
                } catch (Throwable e) {
                    try {
                        // The descriptor is closed and the error is thrown again, so a failure
                        // here ends onViewCreated.
                        throw e;
                    } finally {
                        kotlin.io.CloseableKt.closeFinally(descriptor, e);
                    }
                }
                // Closes the descriptor after a successful read; only the length is needed from
                // it.
                kotlin.io.CloseableKt.closeFinally(descriptor, null);
            } else {
                length = -1L;
            }
            // Fall back to the provider's size column when the descriptor gives no length.
            if (length == -1L) {
                sizeQuery:
                {
                    // Only "content" URIs are queried, and the match is case-sensitive; for other
                    // schemes queriedSize stays -1 and the text shows "0".
                    if (kotlin.text.StringsKt.equals(uri.getScheme(), "content", false)) {
                        Cursor cursor = contentResolver.query(uri, new String[]{"_size"}, null, null, null);
                        if (cursor != null) {
                            noSizeColumn:
                            {
                                int columnIndex;
                                try {
                                    columnIndex = cursor.getColumnIndex("_size");
                                    // Without a _size column the cursor is closed and length stays
                                    // -1.
                                    if (columnIndex == -1) {
                                        break noSizeColumn;
                                    }
                                    // The result of moveToFirst is not checked; if the cursor has
                                    // no row, the exception from getLong is caught below and
                                    // queriedSize stays -1.
                                    cursor.moveToFirst();
                                } catch (Throwable e) {
                                    try {
                                        throw e;
                                    } finally {
                                        kotlin.io.CloseableKt.closeFinally(cursor, e);
                                    }
                                }
                                try {
                                    queriedSize = cursor.getLong(columnIndex);
                                } catch (Throwable e) {
                                }
                                kotlin.io.CloseableKt.closeFinally(cursor, null);
                                break sizeQuery;
                            }
                            kotlin.io.CloseableKt.closeFinally(cursor, null);
                        }
                    }
                }
                length = queriedSize;
            }
            String output;
            // Zero, negative or unknown sizes print as "0" with no unit.
            if (length <= 0L) {
                output = "0";
            } else {
                String[] units = {"B", "KB", "MB", "GB", "TB"};
                double bytes = length;
                // unitIndex is the whole part of log base 1024 of the byte count. For 1,572,864
                // bytes the ratio is about 2.06, so the index is 2; 1572864 / 1024² = 1.5, giving
                // "1.5 MB". For 500 bytes the index is 0 and the text is "500 B".
                int unitIndex = (int) (Math.log10(bytes) / Math.log10(1024.0));
                // "#,##0.#" keeps at most one decimal and groups thousands, so 1,536 bytes prints
                // as "1.5 KB".
                output = new DecimalFormat("#,##0.#").format(bytes / Math.pow(1024.0, unitIndex)) + " " + units[unitIndex];
            }
            outputArgs[1] = output;
            // The format string receives the pixel size first and the file size second.
            tvOutputSize.setText(getString(R.string.popup_saved_image_output_format, outputArgs));
        }
        View unlockPro = getBinding().unlockPro;
        // The upgrade row is VISIBLE (0) only when isProUserBlocking() returns false; otherwise it
        // is GONE.
        unlockPro.setVisibility(!app.ui.util.IsProUserCoroutineKt.isProUserBlocking() ? 0 : 8);
        getBinding().btnHome.setOnClickListener(new ViewClickListener(this, 3));
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // onCancel runs when the dialog is cancelled, for example by back press or an outside
        // touch, and not on other dismissals; a null callback is skipped.
        Function0<Unit> function0 = this.onDismissCallback;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * Every view access in this class goes through here, so the first caller triggers inflation.
     */
    public final SaveFinishBinding getBinding() {
        return (SaveFinishBinding) this.binding$delegate.getValue();
    }
}
