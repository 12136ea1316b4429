/*
 * Shows a centered, non-cancelable confirmation dialog built from a lazily inflated view binding.
 * The caller fills the title, message and both labels and may set the confirm callback; onCreate
 * applies the dialog style, onCreateView sets the window background and returns the binding root,
 * and onViewCreated copies the text into the views and attaches the click listeners. The confirm
 * click is handled by ClickHandler type 0, which dismisses the dialog before invoking
 * onConfirmCallback.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.LazyKt;

import databinding.DialogConfirmBinding;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.R;
import com.google.android.gms.internal.ads.tk0;
import di.k_2;

/**
 * Centered confirmation dialog with an optional title, a message and two labelled actions. Assign
 * the text fields before the view is created, because onViewCreated reads them only once.
 */
public final class ConfirmDialog extends androidx.fragment.app.DialogFragment {
    public static final int DEFAULT_FLAG = 0;
    public kotlin.jvm.functions.Function0<kotlin.Unit> onCancelCallback;
    /**
     * Run by ClickHandler right after dismiss(); when it is null, confirm only closes the dialog.
     */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onConfirmCallback;
    /**
     * Holds a Lazy whose getValue returns the binding; the layout is inflated on the first
     * getBinding call, which onCreateView makes, and every later call reuses the same views.
     */
    public final kotlin.Lazy binding$delegate;
    public String cancelLabel;
    public String confirmLabel;
    public String message;
    public String title;

    public ConfirmDialog() {
        // Inflates the layout and looks up every required child view
        final class BindingInflater extends di.l_2 implements ci.a_2 {
            public BindingInflater() {
                super(0);
            }

            @Override
            public final Object invoke() {
                View view = ConfirmDialog.this.getLayoutInflater().inflate(R.layout.dialog_confirm, null, false);
                int id = R.id.tvCancel;
                TextView tvCancel = (TextView) c0.m_2.c(R.id.tvCancel, view);
                if (tvCancel != null) {
                    id = R.id.tvConfirm;
                    TextView tvConfirm = (TextView) c0.m_2.c(R.id.tvConfirm, view);
                    if (tvConfirm != null) {
                        id = R.id.tvContent;
                        TextView tvContent = (TextView) c0.m_2.c(R.id.tvContent, view);
                        if (tvContent != null) {
                            id = R.id.tvTitle;
                            TextView tvTitle = (TextView) c0.m_2.c(R.id.tvTitle, view);
                            if (tvTitle != null) {
                                id = R.id.vCancel;
                                LinearLayout vCancel = (LinearLayout) c0.m_2.c(R.id.vCancel, view);
                                if (vCancel != null) {
                                    id = R.id.vConfirm;
                                    LinearLayout vConfirm = (LinearLayout) c0.m_2.c(R.id.vConfirm, view);
                                    if (vConfirm != null) {
                                        // Reached only when all six lookups found their view.
                                        return new DialogConfirmBinding((LinearLayout) view, tvCancel, tvConfirm, tvContent, tvTitle, vCancel, vConfirm);
                                    }
                                }
                            }
                        }
                    }
                }
                // id is updated before each lookup, so it still holds the one that failed and the
                // message names the first missing view, for example tvConfirm when tvCancel was
                // found but tvConfirm was not.
                String missingId = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }

        this.binding$delegate = tk0.h(new BindingInflater());
        // Empty defaults keep the text fields non-null; an empty title makes onViewCreated hide
        // the title view instead of showing blank text.
        this.title = "";
        this.message = "";
        this.cancelLabel = "";
        this.confirmLabel = "";
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.CenterDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        k_2.f(inflater, "inflater");
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Skipped without error when the dialog or its window is not available yet.
                window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
            }
        }
        // Back presses and taps outside no longer close the dialog, so it leaves only through its
        // buttons or a dismiss call from code.
        setCancelable(false);
        LinearLayout linearLayout = getBinding().root;
        k_2.e(linearLayout, "binding.root");
        return linearLayout;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        k_2.f(view, "view");
        if (this.title.length() > 0) {
            getBinding().tvTitle.setText(this.title);
        } else {
            // 8 is View.GONE, so the hidden title takes no layout space.
            getBinding().tvTitle.setVisibility(8);
        }
        getBinding().tvContent.setText(this.message);
        getBinding().tvCancel.setText(this.cancelLabel);
        getBinding().tvConfirm.setText(this.confirmLabel);
        // Cancel and confirm use separate listener classes. Confirm goes through ClickHandler type
        // 0, which runs dismiss() and then onConfirmCallback.
        getBinding().vCancel.setOnClickListener(new app.listeners.ActionClickListener3(this, 2));
        getBinding().vConfirm.setOnClickListener(new ClickHandler(this, 0));
    }

    public final DialogConfirmBinding getBinding() {
        return (DialogConfirmBinding) this.binding$delegate.getValue();
    }
}
