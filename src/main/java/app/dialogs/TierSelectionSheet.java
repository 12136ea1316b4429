package app.dialogs;

import analytics.AnalyticsHub;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.LazyKt;

import databinding.SimpleDownloadImageBinding;
import kotlin.jvm.internal.Intrinsics;
import app.ui.util.ActivityExtKt;
import ixvelio.app.remove.R;

/**
 * Bottom sheet that offers a free and a pro choice for one service. The service name travels in
 * the fragment arguments under BUNDLE_SERVICE, so build it through Factory.newInstance.
 */
public final class TierSelectionSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    public interface TierSelectionListener {
        void onDismissRequested();
        void onSubscribeClicked();
    }

    public final kotlin.Lazy binding$delegate;
    /**
     * Set only when the attached context implements TierSelectionListener; otherwise it stays null
     * and nothing here assigns it.
     */
    public TierSelectionListener listener;

    public static final int $stable;
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_VALUE = 0;
    public final kotlin.Lazy viewModel$delegate;

    static {
        $stable = 0;
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // A host that does not implement the interface is accepted silently and leaves listener
        // unset.
        if (context instanceof TierSelectionListener) {
            this.listener = (TierSelectionListener) context;
        }
    }

    public static final class Factory {
        /**
         * The service is stored under BUNDLE_SERVICE; a null service later reads back as an empty
         * string.
         */
        public static TierSelectionSheet newInstance(String service) {
            TierSelectionSheet sheet = new TierSelectionSheet();
            Bundle args = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("BUNDLE_SERVICE", service));
            sheet.setArguments(args);
            return sheet;
        }
    }

    /** The same factory under the name some callers reach it by. */
    public static final class Companion {
        public static TierSelectionSheet newInstance(String service) {
            return Factory.newInstance(service);
        }
    }

    public TierSelectionSheet() {
        // Inflates the layout and looks up every required child view
        final class BindingInflater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            public BindingInflater() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // The view is inflated without a parent; the root is handed back from onCreateView.
                View view = TierSelectionSheet.this.getLayoutInflater().inflate(R.layout.download_enhance_image_selection_dialog, null, false);
                // id always tracks the view being looked up, so the exception below names the
                // first missing view.
                int id = R.id.divider;
                View divider = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.divider);
                if (divider != null) {
                    id = R.id.divider2;
                    View divider2 = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.divider2);
                    if (divider2 != null) {
                        id = R.id.ivBestIcon;
                        ImageView ivBestIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivBestIcon);
                        if (ivBestIcon != null) {
                            id = R.id.ivIcon;
                            ImageView ivIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivIcon);
                            if (ivIcon != null) {
                                id = R.id.ivProBadge;
                                ImageView ivProBadge = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivProBadge);
                                if (ivProBadge != null) {
                                    id = R.id.textBestQuality;
                                    TextView textBestQuality = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.textBestQuality);
                                    if (textBestQuality != null) {
                                        id = R.id.textDescriptionBest;
                                        TextView textDescriptionBest = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.textDescriptionBest);
                                        if (textDescriptionBest != null) {
                                            id = R.id.textDescriptionFree;
                                            TextView textDescriptionFree = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.textDescriptionFree);
                                            if (textDescriptionFree != null) {
                                                id = R.id.textFree;
                                                TextView textFree = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.textFree);
                                                if (textFree != null) {
                                                    id = R.id.tvFreeBadge;
                                                    TextView tvFreeBadge = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvFreeBadge);
                                                    if (tvFreeBadge != null) {
                                                        id = R.id.tvSale;
                                                        TextView tvSale = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvSale);
                                                        if (tvSale != null) {
                                                            id = R.id.vFree;
                                                            ConstraintLayout vFree = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.vFree);
                                                            if (vFree != null) {
                                                                id = R.id.vPro;
                                                                ConstraintLayout vPro = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.vPro);
                                                                if (vPro != null) {
                                                                    // Only these views are kept in the binding. The
                                                                    // other lookups exist just to require that the
                                                                    // layout contains them.
                                                                    return new SimpleDownloadImageBinding((ConstraintLayout) view, divider, divider2, tvSale, vFree, vPro);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null. The resource name makes the message
                // readable.
                String missingId = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }

        this.binding$delegate = LazyKt.lazy(new BindingInflater());
        this.viewModel$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new EnhanceViewModelInit(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ConstraintLayout constraintLayout = ((SimpleDownloadImageBinding) this.binding$delegate.getValue()).root;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
        return constraintLayout;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((SimpleDownloadImageBinding) this.binding$delegate.getValue()).vFree.setOnClickListener(new app.remove.ui.NavClickHandler(this, 2));
        ((SimpleDownloadImageBinding) this.binding$delegate.getValue()).vPro.setOnClickListener(new ScreenActionClickListener(this, 1));
        // An absent service is sent as an empty service_mode rather than being left out.
        String serviceName = getServiceName();
        new Bundle();
        Bundle bundle = new Bundle();
        // session_id and image_id are always empty for this event.
        bundle.putString("session_id", "");
        bundle.putString("image_id", "");
        kotlin.Pair[] pairs = {new kotlin.Pair<>("service_mode", serviceName)};
        bundle.putAll(androidx.core.os.BundleKt.bundleOf(pairs));
        AnalyticsHub.getInstance().logEvent("POPUP_SELECT_TIER_LAUNCH", bundle);
        ActivityExtKt.launchAndRepeatOnLifecycleStarted(this, (scope, continuation) -> SimpleDownloadImageViewLambdaKt.SimpleDownloadImageViewLambda(this, continuation));
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built with the ActionSheetStyle theme.
        return new com.google.android.material.bottomsheet.BottomSheetDialog(requireContext(), R.style.ActionSheetStyle);
    }

    public final SimpleDownloadImageBinding getBinding() {
        return (SimpleDownloadImageBinding) this.binding$delegate.getValue();
    }

    public final CallHandler getViewModel() {
        return (CallHandler) this.viewModel$delegate.getValue();
    }

    /**
     * Returns the service given to newInstance. It falls back to an empty string when there are no
     * arguments or the key is absent, so callers never see null.
     */
    /** getServiceName under the name some click handlers call it by. */
    public final String getServiceMode() {
        return getServiceName();
    }

    public final String getServiceName() {
        Bundle arguments = this.getArguments();
        String data;
        if (arguments != null) {
            data = arguments.getString("BUNDLE_SERVICE");
        } else {
            data = null;
        }
        return data == null ? "" : data;
    }

}
