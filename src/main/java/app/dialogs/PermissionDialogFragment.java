/*
 * Shows a non-cancellable permission dialog with a cancel button and a go-to-settings button. Each
 * button is wired to a different handler class that receives this fragment and kind 1. The binding
 * is inflated lazily on first use.
 */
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

import kotlin.LazyKt;

import databinding.PermissionDialogBinding;

import app.remove.ui.ActionClickHandler;
import app.remove.ui.ManualToolsClickHandler;

import ixvelio.app.remove.R;

public final class PermissionDialogFragment extends androidx.fragment.app.DialogFragment {
    public static final int DEFAULT_CODE = 0;
    public final kotlin.Lazy binding$delegate = LazyKt.lazy(new kotlin.jvm.functions.Function0() {
        @Override
        public final Object invoke() {
            View view = PermissionDialogFragment.this.getLayoutInflater().inflate(R.layout.dialog_permission, null, false);
            int missingId = R.id.imgPermission;
            // imgPermission and tvPermission must exist for inflation to succeed, but the binding
            // keeps only the root, vCancel and vGoSetting.
            if ((ImageView) c0.m_2.c(R.id.imgPermission, view) != null) {
                missingId = R.id.tvPermission;
                if ((TextView) c0.m_2.c(R.id.tvPermission, view) != null) {
                    // missingId moves to each id just before its check, so the exception names the
                    // first id that is absent.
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
    /**
     * Callback taking no arguments; it is public so that code holding the fragment can set it.
     */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onGoSettings;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The style is set in onCreate so that it is in place before the dialog is built.
        setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.CenterDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        di.k_2.f(inflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // The background is applied only when the dialog and its window exist at this point.
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
            }
        }
        // Not cancelable, so the back button and outside touches leave the dialog open.
        setCancelable(false);
        // This first access inflates the binding; onViewCreated reuses it.
        ConstraintLayout root = ((PermissionDialogBinding) this.binding$delegate.getValue()).rootView;
        di.k_2.e(root, "binding.root");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        di.k_2.f(view, "view");
        kotlin.Lazy bindingLazy = this.binding$delegate;
        ((PermissionDialogBinding) bindingLazy.getValue()).vCancel.setOnClickListener(new ManualToolsClickHandler(this, 1));
        ((PermissionDialogBinding) bindingLazy.getValue()).vGoSetting.setOnClickListener(new ActionClickHandler(this, 1));
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        di.k_2.f(dialog, "dialog");
        // Adds nothing beyond the base DialogFragment handling of dismissal.
        super.onDismiss(dialog);
    }
}
