/*
 * Presents a bottom sheet for choosing download quality, with a close button, a high-quality row
 * and a best-quality row. The constructor wires three lazies: the session id from the fragment
 * arguments, the view binding inflated from the layout, and the CallHandler view model supplied by
 * QualityViewModelInit. onCreateView returns the binding root, and onViewCreated attaches a
 * separate click listener class to each of the three controls and starts a coroutine through
 * launchAndRepeatOnLifecycleStarted. onDismiss logs a close event tagged with the session id
 * before the normal dismissal runs.
 */
package app.dialogs;

import analytics.AnalyticsHub;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.LazyKt;

import databinding.DownloadQualityBinding;
import kotlin.jvm.internal.Intrinsics;
import app.ui.util.ActivityExtKt;
import ixvelio.app.remove.R;
import com.google.android.gms.internal.ads.tk0;
import di.k_2;

public final class DownloadQualitySheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public static final int DEFAULT_FLAG = 0;
    public final kotlin.Lazy binding$delegate;
    public kotlin.jvm.functions.Function1<? super Dialog, kotlin.Unit> onQualitySelected;
    public kotlin.jvm.functions.Function0<kotlin.Unit> onUpgradeCallback;
    /**
     * Read on first access, which onDismiss makes; from then on the value stays fixed even if the
     * arguments change.
     */
    public final kotlin.Lazy sessionId$delegate;
    /** The same session-id Lazy, under the name a click handler reads it by. */
    public final kotlin.Lazy sessionId;
    public final kotlin.Lazy viewModel$delegate;

    public DownloadQualitySheet() {
        // Yields the ARG_SESSION_ID argument, or an empty string when the fragment has no
        // arguments or the key is absent, so the session id is never null.
        final class SessionIdReader extends di.l_2 implements ci.a_2 {
            public SessionIdReader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                String result;
                Bundle arguments = DownloadQualitySheet.this.getArguments();
                if (arguments != null) {
                    result = arguments.getString("ARG_SESSION_ID");
                } else {
                    result = null;
                }
                return result == null ? "" : result;
            }
        }

        this.sessionId$delegate = LazyKt.lazy(new SessionIdReader());
        this.sessionId = this.sessionId$delegate;

        // Inflates the layout and looks up every required child view
        final class BindingInflater extends di.l_2 implements ci.a_2 {
            public BindingInflater() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // The view is inflated without a parent; the root is handed back from onCreateView.
                View view = DownloadQualitySheet.this.getLayoutInflater().inflate(R.layout.download_image_selection_dialog, null, false);
                // id is set before each lookup so that, on failure, it still names the view that
                // was missing.
                int id = R.id.divider;
                View divider = c0.m_2.c(R.id.divider, view);
                if (divider != null) {
                    id = R.id.divider2;
                    View divider2 = c0.m_2.c(R.id.divider2, view);
                    if (divider2 != null) {
                        id = R.id.ibClose;
                        ImageButton ibClose = (ImageButton) c0.m_2.c(R.id.ibClose, view);
                        if (ibClose != null) {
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
                                                id = R.id.textDescriptionHigh;
                                                TextView textDescriptionHigh = (TextView) c0.m_2.c(R.id.textDescriptionHigh, view);
                                                if (textDescriptionHigh != null) {
                                                    id = R.id.textHighQuality;
                                                    TextView textHighQuality = (TextView) c0.m_2.c(R.id.textHighQuality, view);
                                                    if (textHighQuality != null) {
                                                        id = R.id.tvSale;
                                                        TextView tvSale = (TextView) c0.m_2.c(R.id.tvSale, view);
                                                        if (tvSale != null) {
                                                            id = R.id.tvSelectQuality;
                                                            TextView tvSelectQuality = (TextView) c0.m_2.c(R.id.tvSelectQuality, view);
                                                            if (tvSelectQuality != null) {
                                                                id = R.id.vBestQuality;
                                                                ConstraintLayout vBestQuality = (ConstraintLayout) c0.m_2.c(R.id.vBestQuality, view);
                                                                if (vBestQuality != null) {
                                                                    id = R.id.vHighQuality;
                                                                    ConstraintLayout vHighQuality = (ConstraintLayout) c0.m_2.c(R.id.vHighQuality, view);
                                                                    if (vHighQuality != null) {
                                                                        // All fourteen lookups must succeed to get here,
                                                                        // although the binding keeps only the root and six
                                                                        // of those views; a layout lacking any of the
                                                                        // fourteen throws below instead.
                                                                        return new DownloadQualityBinding((ConstraintLayout) view, divider, divider2, ibClose, tvSale, vBestQuality, vHighQuality);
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
                }
                // Reports the resource name of the first view not found, for example divider2 when
                // divider exists but divider2 does not.
                String missingId = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        this.binding$delegate = tk0.h(new BindingInflater());
        // The view model comes from QualityViewModelInit, which resolves CallHandler against this
        // fragment's own ViewModelStore.
        this.viewModel$delegate = tk0.g(1, new QualityViewModelInit(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        k_2.f(inflater, "inflater");
        // The first getBinding call inflates the layout; later calls return the same binding, so
        // the views wired in onViewCreated are the ones returned here.
        ConstraintLayout constraintLayout = getBinding().root;
        k_2.e(constraintLayout, "binding.root");
        return constraintLayout;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        k_2.f(view, "view");
        // Each control gets a different listener class, all built with this sheet and type 1; what
        // each click does is decided inside those classes.
        getBinding().ibClose.setOnClickListener(new app.listeners.ActionClickListener(this, 1));
        getBinding().vHighQuality.setOnClickListener(new app.listeners.DialogClickListener(this, 1));
        getBinding().vBestQuality.setOnClickListener(new app.remove.ui.ClickDispatcher(this, 1));
        ActivityExtKt.launchAndRepeatOnLifecycleStarted(this, (scope, continuation) -> DownloadImageSelectionViewLambdaKt.DownloadImageSelectionViewLambda(this, continuation));
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // Uses a BottomSheetDialog themed with ActionSheetStyle in place of the default dialog.
        return new com.google.android.material.bottomsheet.BottomSheetDialog(requireContext(), R.style.ActionSheetStyle);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        k_2.f(dialog, "dialog");
        // An empty string here means no session id was passed in the arguments; the event is
        // logged anyway.
        String sessionId = (String) this.sessionId$delegate.getValue();
        k_2.f(sessionId, "sessionId");
        new Bundle();
        Bundle bundle = new Bundle();
        bundle.putString("session_id", sessionId);
        // Logged for any dismissal that reaches this callback, before the base class finishes its
        // own dismissal handling.
        jc.a_2.a().a.b(null, "POPUP_SELECT_TIER_CLOSE", bundle, false);
        super.onDismiss(dialog);
    }

    public final CallHandler getViewModel() {
        return (CallHandler) this.viewModel$delegate.getValue();
    }

    /**
     * Shared by onCreateView and onViewCreated, so both see the same binding instance.
     */
    public final DownloadQualityBinding getBinding() {
        return (DownloadQualityBinding) this.binding$delegate.getValue();
    }
}
