package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.k1_2;

import com.google.android.gms.internal.ads.tk0;

import java.util.List;

import databinding.LoadingDialogBinding;

import ixvelio.app.remove.R;

public final class LoadingDialogFragment extends androidx.fragment.app.m_2 {
    public static final int DEFAULT_CODE = 0;
    /**
     * Inflated lazily on first use. Both views are required, and the exception names the first one
     * missing.
     */
    public final qh.i_2 binding$delegate = tk0.h(new ci.a_2() {
        @Override
        public final Object invoke() {
            View view = LoadingDialogFragment.this.p().inflate(R.layout.loading_dialog, null, false);
            int missingId = R.id.vContent;
            TextView vContent = (TextView) c0.m_2.c(R.id.vContent, view);
            if (vContent != null) {
                missingId = R.id.vSpinner;
                ImageView vSpinner = (ImageView) c0.m_2.c(R.id.vSpinner, view);
                if (vSpinner != null) {
                    return new LoadingDialogBinding((ConstraintLayout) view, vContent, vSpinner);
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    });

    @Override
    public final void F(Bundle bundle) {
        super.F(bundle);
        o0(R.style.LoadingDialogStyle);
    }

    @Override
    public final View G(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        di.k_2.f(inflater, "inflater");
        n0(false);
        ConstraintLayout root = getBinding().rootView;
        di.k_2.e(root, "binding.root");
        return root;
    }

    public final LoadingDialogBinding getBinding() {
        return (LoadingDialogBinding) this.binding$delegate.getValue();
    }

    @Override
    public final void S(View view) {
        List titles;
        di.k_2.f(view, "view");
        Bundle bundle = this.h;
        // A missing argument bundle or a missing "dialog_title" list both fall back to an empty
        // list, which hides the text view below.
        if (bundle == null || (titles = bundle.getStringArrayList("dialog_title")) == null) {
            titles = rh.p.c;
        }
        View vContent = getBinding().vContent;
        di.k_2.e(vContent, "binding.vContent");
        // 0 is View.VISIBLE and 8 is View.GONE. The text stays visible only when there is at least
        // one title.
        vContent.setVisibility(!titles.isEmpty() ? 0 : 8);
        TextView textView = getBinding().vContent;
        String firstTitle = (String) rh.n.D(titles);
        // A null first title is shown as empty text rather than passing null to setText.
        if (firstTitle == null) {
            firstTitle = "";
        }
        textView.setText(firstTitle);
        // Cycle through the remaining titles while the dialog is shown
        if (titles.size() > 1) {
            // Started only with two or more titles; a single title stays static.
            kotlinx.coroutines.h_2.g(androidx.lifecycle.x_2.g(z()), null, 0, new LoadingDialogFragment$onViewCreated$1(this, titles, null), 3);
        }
        getBinding().vSpinner.startAnimation(k1_2.g());
    }

    @Override
    public final void Q() {
        super.Q();
        Dialog dialog = I0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND. Clearing it leaves the screen
                // behind the dialog undimmed, and this is reapplied every time Q runs.
                window.clearFlags(2);
            }
        }
    }
}
