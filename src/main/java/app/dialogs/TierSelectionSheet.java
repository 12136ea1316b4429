package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.ads.tk0;

import databinding.SimpleDownloadImageBinding;
import di.k_2;
import app.ui.util.ActivityExtKt;
import ixvelio.app.remove.R;

/**
 * Bottom sheet that offers a free and a pro choice for one service. The service name travels in
 * the fragment arguments under BUNDLE_SERVICE, so build it through Factory.newInstance.
 */
public final class TierSelectionSheet extends com.google.android.material.bottomsheet.c_2 {

    public interface TierSelectionListener {
        void onDismissRequested();
        void onSubscribeClicked();
    }

    public final qh.i_2 binding$delegate;
    /**
     * Set only when the attached context implements TierSelectionListener; otherwise it stays null
     * and nothing here assigns it.
     */
    public TierSelectionListener listener;

    public static final int $stable;
    public final qh.e_2 viewModel$delegate;

    static {
        $stable = 0;
    }

    @Override
    public final void E(Context context) {
        k_2.f(context, "context");
        super.E(context);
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
            Bundle args = b2.m_2.b(new qh.f_2<>("BUNDLE_SERVICE", service));
            sheet.f0(args);
            return sheet;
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
                // The view is inflated without a parent; the root is handed back from G.
                View view = TierSelectionSheet.this.p().inflate(R.layout.download_enhance_image_selection_dialog, null, false);
                // id always tracks the view being looked up, so the exception below names the
                // first missing view.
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

        this.binding$delegate = tk0.h(new BindingInflater());
        this.viewModel$delegate = tk0.g(1, new EnhanceViewModelInit(this));
    }

    @Override
    public final View G(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        k_2.f(inflater, "inflater");
        ConstraintLayout constraintLayout = ((SimpleDownloadImageBinding) this.binding$delegate.getValue()).root;
        k_2.e(constraintLayout, "binding.root");
        return constraintLayout;
    }

    @Override
    public final void S(View view) {
        k_2.f(view, "view");
        ((SimpleDownloadImageBinding) this.binding$delegate.getValue()).vFree.setOnClickListener(new app.remove.ui.NavClickHandler(this, 2));
        ((SimpleDownloadImageBinding) this.binding$delegate.getValue()).vPro.setOnClickListener(new ScreenActionClickListener(this, 1));
        // An absent service is sent as an empty service_mode rather than being left out.
        String serviceName = getServiceName();
        new Bundle();
        Bundle bundle = new Bundle();
        // session_id and image_id are always empty for this event.
        bundle.putString("session_id", "");
        bundle.putString("image_id", "");
        qh.f_2[] pairs = {new qh.f_2<>("service_mode", serviceName)};
        bundle.putAll(b2.m_2.b(pairs));
        jc.a_2.a().a.b(null, "POPUP_SELECT_TIER_LAUNCH", bundle, false);
        ActivityExtKt.launchAndRepeatOnLifecycleStarted(this, new SimpleDownloadImageViewLambda(this, null));
    }

    @Override
    public final Dialog l0(Bundle savedInstanceState) {
        // The dialog is built with the ActionSheetStyle theme.
        return new com.google.android.material.bottomsheet.b_2(c0(), R.style.ActionSheetStyle);
    }

    /**
     * Returns the service given to newInstance. It falls back to an empty string when there are no
     * arguments or the key is absent, so callers never see null.
     */
    public final String getServiceName() {
        Bundle arguments = this.h;
        String data;
        if (arguments != null) {
            data = arguments.getString("BUNDLE_SERVICE");
        } else {
            data = null;
        }
        return data == null ? "" : data;
    }

}
