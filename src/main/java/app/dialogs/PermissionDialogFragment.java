package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.ads.tk0;

import databinding.PermissionDialogBinding;

import app.remove.ui.ActionClickHandler;
import app.remove.ui.ManualToolsClickHandler;

import ixvelio.app.remove.R;

public final class PermissionDialogFragment extends androidx.fragment.app.m_2 {
    public static final int DEFAULT_CODE = 0;
    /**
     * imgPermission and tvPermission are only checked for presence; the binding keeps just the
     * root, vCancel and vGoSetting. A missing view throws with that view's ID.
     */
    public final qh.i_2 binding$delegate = tk0.h(new ci.a_2() {
        @Override
        public final Object invoke() {
            View view = PermissionDialogFragment.this.p().inflate(R.layout.dialog_permission, null, false);
            int missingId = R.id.imgPermission;
            if ((ImageView) c0.m_2.c(R.id.imgPermission, view) != null) {
                missingId = R.id.tvPermission;
                if ((TextView) c0.m_2.c(R.id.tvPermission, view) != null) {
                    missingId = R.id.vCancel;
                    LinearLayout vCancel = (LinearLayout) c0.m_2.c(R.id.vCancel, view);
                    if (vCancel != null) {
                        missingId = R.id.vGoSetting;
                        LinearLayout vGoSetting = (LinearLayout) c0.m_2.c(R.id.vGoSetting, view);
                        if (vGoSetting != null) {
                            return new PermissionDialogBinding((ConstraintLayout) view, vCancel, vGoSetting);
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    });
    public ci.a_2<qh.l_2> onGoSettings;

    @Override
    public final void F(Bundle bundle) {
        super.F(bundle);
        o0(R.style.CenterDialog);
    }

    @Override
    public final View G(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        di.k_2.f(inflater, "inflater");
        // Skipped if the dialog or its window does not exist yet; otherwise the window background
        // is replaced with the rounded drawable.
        Dialog dialog = I0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
            }
        }
        n0(false);
        ConstraintLayout root = ((PermissionDialogBinding) this.binding$delegate.getValue()).rootView;
        di.k_2.e(root, "binding.root");
        return root;
    }

    @Override
    public final void S(View view) {
        di.k_2.f(view, "view");
        // Both handlers use kind 1, but each class numbers its kinds separately, so the numbers
        // are not interchangeable.
        qh.i_2 bindingLazy = this.binding$delegate;
        ((PermissionDialogBinding) bindingLazy.getValue()).vCancel.setOnClickListener(new ManualToolsClickHandler(this, 1));
        ((PermissionDialogBinding) bindingLazy.getValue()).vGoSetting.setOnClickListener(new ActionClickHandler(this, 1));
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        di.k_2.f(dialog, "dialog");
        super.onDismiss(dialog);
    }
}
