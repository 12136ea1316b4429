/*
 * Presents a bottom sheet offering a free and a pro option for a service named in the fragment
 * arguments. Callers create it through Factory.newInstance or Companion.newInstance, which store
 * the service under BUNDLE_SERVICE; getServiceName reads it back on each call. On attach, the host
 * context becomes the listener if it implements TierSelectionListener. The binding is inflated
 * lazily and the CallHandler view model comes from EnhanceViewModelInit; onViewCreated attaches a
 * listener to each option, logs a launch event with the service mode and starts a coroutine
 * through launchAndRepeatOnLifecycleStarted.
 */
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
import com.google.android.gms.internal.ads.tk0;
import di.k_2;

public final class TierSelectionSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    public interface TierSelectionListener {
        void onDismissRequested();
        void onSubscribeClicked();
    }

    public final kotlin.Lazy binding$delegate;
    /**
     * Stays null unless the attached context implements TierSelectionListener, so any code reading
     * it must allow for null.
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
        k_2.f(context, "context");
        super.onAttach(context);
        // A context that does not implement the interface is ignored without error, and any
        // listener set earlier is kept.
        if (context instanceof TierSelectionListener) {
            this.listener = (TierSelectionListener) context;
        }
    }

    /**
     * Returns a fresh sheet with its service argument already set, so the argument is in place
     * before the fragment is added.
     */
    public static final class Factory {
        public static TierSelectionSheet newInstance(String service) {
            TierSelectionSheet sheet = new TierSelectionSheet();
            // A null service is stored as is; getServiceName then returns an empty string.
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
        final class BindingInflater extends di.l_2 implements ci.a_2 {
            public BindingInflater() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // The view is inflated without a parent; the root is handed back from onCreateView.
                View view = TierSelectionSheet.this.getLayoutInflater().inflate(R.layout.download_enhance_image_selection_dialog, null, false);
                // id is assigned before each lookup so the failure message below names the view
                // that was missing.
                int id = R.id.divider;
                View divider = c0.m_2.c(R.id.divider, view);
                if (divider != null) {
                    id = R.id.divider2;
                    View divider2 = c0.m_2.c(R.id.divider2, view);
                    if (divider2 != null) {
                        id = R.id.ivBestIcon;
                        ImageView ivBestIcon = (ImageView) c0.m_2.c(R.id.ivBestIcon, view);
                        if (ivBestIcon != null) {
                            id = R.id.ivIcon;
                            ImageView ivIcon = (ImageView) c0.m_2.c(R.id.ivIcon, view);
                            if (ivIcon != null) {
                                id = R.id.ivProBadge;
                                ImageView ivProBadge = (ImageView) c0.m_2.c(R.id.ivProBadge, view);
                                if (ivProBadge != null) {
                                    id = R.id.textBestQuality;
                                    TextView textBestQuality = (TextView) c0.m_2.c(R.id.textBestQuality, view);
                                    if (textBestQuality != null) {
                                        id = R.id.textDescriptionBest;
                                        TextView textDescriptionBest = (TextView) c0.m_2.c(R.id.textDescriptionBest, view);
                                        if (textDescriptionBest != null) {
                                            id = R.id.textDescriptionFree;
                                            TextView textDescriptionFree = (TextView) c0.m_2.c(R.id.textDescriptionFree, view);
                                            if (textDescriptionFree != null) {
                                                id = R.id.textFree;
                                                TextView textFree = (TextView) c0.m_2.c(R.id.textFree, view);
                                                if (textFree != null) {
                                                    id = R.id.tvFreeBadge;
                                                    TextView tvFreeBadge = (TextView) c0.m_2.c(R.id.tvFreeBadge, view);
                                                    if (tvFreeBadge != null) {
                                                        id = R.id.tvSale;
                                                        TextView tvSale = (TextView) c0.m_2.c(R.id.tvSale, view);
                                                        if (tvSale != null) {
                                                            id = R.id.vFree;
                                                            ConstraintLayout vFree = (ConstraintLayout) c0.m_2.c(R.id.vFree, view);
                                                            if (vFree != null) {
                                                                id = R.id.vPro;
                                                                ConstraintLayout vPro = (ConstraintLayout) c0.m_2.c(R.id.vPro, view);
                                                                if (vPro != null) {
                                                                    // Reached only after all thirteen lookups succeed;
                                                                    // the binding keeps the root and five of those
                                                                    // views.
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
                // For example, a layout lacking tvSale fails here with that view's resource name
                // in the message.
                String missingId = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }

        // Both lazies are created here, but nothing is inflated or resolved until first use.
        this.binding$delegate = tk0.h(new BindingInflater());
        this.viewModel$delegate = tk0.g(1, new EnhanceViewModelInit(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        k_2.f(inflater, "inflater");
        // This first access inflates the layout; onViewCreated and getBinding then reuse the same
        // views.
        ConstraintLayout constraintLayout = ((SimpleDownloadImageBinding) this.binding$delegate.getValue()).root;
        k_2.e(constraintLayout, "binding.root");
        return constraintLayout;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        k_2.f(view, "view");
        ((SimpleDownloadImageBinding) this.binding$delegate.getValue()).vFree.setOnClickListener(new app.remove.ui.NavClickHandler(this, 2));
        ((SimpleDownloadImageBinding) this.binding$delegate.getValue()).vPro.setOnClickListener(new ScreenActionClickListener(this, 1));
        // Empty when no service argument was supplied; the launch event then carries an empty
        // service_mode.
        String serviceName = getServiceName();
        new Bundle();
        Bundle bundle = new Bundle();
        // Session and image ids go out as empty strings; this sheet reads no such values from its
        // arguments.
        bundle.putString("session_id", "");
        bundle.putString("image_id", "");
        kotlin.Pair[] pairs = {new kotlin.Pair<>("service_mode", serviceName)};
        bundle.putAll(b2.m_2.b(pairs));
        // Logged on every view creation, so a recreated view, such as after a configuration
        // change, logs the launch again.
        jc.a_2.a().a.b(null, "POPUP_SELECT_TIER_LAUNCH", bundle, false);
        ActivityExtKt.launchAndRepeatOnLifecycleStarted(this, (scope, continuation) -> SimpleDownloadImageViewLambdaKt.SimpleDownloadImageViewLambda(this, continuation));
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Replaces the default dialog with a BottomSheetDialog themed by ActionSheetStyle.
        return new com.google.android.material.bottomsheet.BottomSheetDialog(requireContext(), R.style.ActionSheetStyle);
    }

    public final SimpleDownloadImageBinding getBinding() {
        return (SimpleDownloadImageBinding) this.binding$delegate.getValue();
    }

    /**
     * Resolved through EnhanceViewModelInit on the first call; later calls get the same instance
     * from the Lazy.
     */
    public final CallHandler getViewModel() {
        return (CallHandler) this.viewModel$delegate.getValue();
    }

    /** getServiceName under the name some click handlers call it by. */
    public final String getServiceMode() {
        return getServiceName();
    }

    /**
     * Reads the arguments on every call instead of caching them, and returns an empty string when
     * there are no arguments or no BUNDLE_SERVICE entry. Example: newInstance("x") gives "x",
     * while an instance made with the plain constructor gives an empty string.
     */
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
