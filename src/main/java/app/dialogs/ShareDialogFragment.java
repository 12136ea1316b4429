/*
 * Dialog asking the user to share the app, built from a lazily bound layout. onCreate sets the
 * CenterDialog style and logs the launch event. onCreateView gives the window a rounded background
 * and returns the root view, and onViewCreated attaches the button handlers. The views are read
 * through getBinding(), so the layout is inflated on first use, in onCreateView.
 */
package app.dialogs;

import analytics.AnalyticsHub;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import kotlin.LazyKt;

import databinding.ShareBinding;
import app.remove.ui.ActionClickHandler;
import app.remove.ui.ManualToolsClickHandler;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.remove.R;
import com.google.android.gms.internal.ads.tk0;

/**
 * Dialog inviting the user to share the app. The close and share buttons are wired in onViewCreated(), and the
 * exit button is kept hidden.
 */
public final class ShareDialogFragment extends DialogFragment {
    public static final int DEFAULT_STYLE = 0;
    public final Lazy binding = tk0.h(new BindingInflater());
    public Function0<Unit> onDismissCallback;

    /** Inflates the share dialog layout and binds its child views. */
    final class BindingInflater extends Lambda implements Function0 {
        BindingInflater() {
            super(0);
        }

        @Override
        public final Object invoke() {
            View view = ShareDialogFragment.this.getLayoutInflater().inflate(R.layout.dialog_share, null, false);
            int id;
            // The current id is kept so a break out of this block names the first view the layout
            // lacks.
            missingView:
            {
                id = R.id.btnClose;
                ImageButton btnClose = (ImageButton) c0.m_2.c(id, view);
                if (btnClose == null) {
                    break missingView;
                }
                // btnExit must exist in the layout even though onViewCreated hides it.
                id = R.id.btnExit;
                LinearLayout btnExit = (LinearLayout) c0.m_2.c(id, view);
                if (btnExit == null) {
                    break missingView;
                }
                id = R.id.btnShare;
                LinearLayout btnShare = (LinearLayout) c0.m_2.c(id, view);
                if (btnShare == null) {
                    break missingView;
                }
                id = R.id.ivShareImage;
                if ((ImageView) c0.m_2.c(id, view) == null) {
                    break missingView;
                }
                id = R.id.tvCancel;
                if ((TextView) c0.m_2.c(id, view) == null) {
                    break missingView;
                }
                id = R.id.tvConfirm;
                if ((TextView) c0.m_2.c(id, view) == null) {
                    break missingView;
                }
                id = R.id.tvShareBody;
                if ((TextView) c0.m_2.c(id, view) == null) {
                    break missingView;
                }
                id = R.id.tvShareTitle;
                if ((TextView) c0.m_2.c(id, view) == null) {
                    break missingView;
                }
                // Only the root and the three buttons are kept; the image and text views above are
                // checked for presence only.
                return new ShareBinding((ConstraintLayout) view, btnClose, btnExit, btnShare);
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate, before the dialog is built, so the CenterDialog theme applies to the
        // window that is created later.
        this.setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.CenterDialog);
        Bundle bundle2 = new Bundle();
        // Logs "POPUP_SHARE_APP_LAUNCH" with an empty bundle every time onCreate runs, including when the
        // fragment is recreated.
        jc.a_2.a().a.b(null, "POPUP_SHARE_APP_LAUNCH", bundle2, false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog is created before onCreateView runs; the null checks cover a fragment that is
        // not shown as a dialog.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window2 = dialog.getWindow();
            if (window2 != null) {
                // The rounded drawable replaces the window background, so the corners of the sheet
                // come from this drawable.
                window2.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
            }
        }
        ConstraintLayout root = getBinding().root;
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        getBinding().btnClose.setOnClickListener(new ManualToolsClickHandler(this, 2));
        getBinding().btnShare.setOnClickListener(new ActionClickHandler(this, 2));
        View btnExit = getBinding().btnExit;
        // Hidden with GONE (8) but still given a click handler, so making it visible again needs
        // no further wiring.
        btnExit.setVisibility(8);
        getBinding().btnExit.setOnClickListener(new DialogButtonClickListener(this, 1));
    }

    /**
     * All view access goes through this Lazy, so the first call inflates the layout and later
     * calls reuse it.
     */
    public final ShareBinding getBinding() {
        return (ShareBinding) this.binding.getValue();
    }
}
