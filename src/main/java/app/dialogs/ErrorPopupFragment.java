/*
 * Shows a non-cancellable error dialog whose views come from a lazily inflated binding. By default
 * the layout's own image and text are shown; when errorType is 2 at view creation, they are
 * swapped for the unknown-error image and strings. Its one button dismisses the dialog.
 */
package app.dialogs;

import android.app.Dialog;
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

import databinding.ErrorPopupBinding;

import ixvelio.app.remove.R;

public final class ErrorPopupFragment extends androidx.fragment.app.DialogFragment {
    public static final int DEFAULT_CODE = 0;
    /**
     * Inflated on the first getBinding call; later calls reuse the same binding.
     */
    public final kotlin.Lazy binding$delegate = LazyKt.lazy(new kotlin.jvm.functions.Function0() {
        @Override
        public final Object invoke() {
            View view = ErrorPopupFragment.this.getLayoutInflater().inflate(R.layout.error_popup, null, false);
            // missingId is moved to each id just before that id is checked, so a null result stops
            // the chain and the exception names that id. For example, if imgMain is found but
            // tvContent is not, the message names tvContent.
            int missingId = R.id.imgMain;
            ImageView imgMain = (ImageView) c0.m_2.c(R.id.imgMain, view);
            if (imgMain != null) {
                missingId = R.id.tvContent;
                TextView tvContent = (TextView) c0.m_2.c(R.id.tvContent, view);
                if (tvContent != null) {
                    missingId = R.id.tvTitle;
                    TextView tvTitle = (TextView) c0.m_2.c(R.id.tvTitle, view);
                    if (tvTitle != null) {
                        missingId = R.id.vGoSetting;
                        LinearLayout vGoSetting = (LinearLayout) c0.m_2.c(R.id.vGoSetting, view);
                        if (vGoSetting != null) {
                            return new ErrorPopupBinding((ConstraintLayout) view, imgMain, tvContent, tvTitle, vGoSetting);
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    });
    /**
     * Only 2 changes the content in onViewCreated, to the unknown-error image and strings. 1 and every other
     * value keep the layout's defaults.
     */
    public int errorType = 1;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setStyle has to run before the dialog is created, which is why it is called in onCreate
        // rather than onCreateView.
        setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.CenterDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        di.k_2.f(inflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Applied only when the dialog and its window already exist; otherwise the default
                // window background stays.
                window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
            }
        }
        // With cancelable false, the back button and touches outside the dialog no longer close
        // it, leaving the button to do so.
        setCancelable(false);
        ConstraintLayout root = getBinding().rootView;
        di.k_2.e(root, "binding.root");
        return root;
    }

    public final ErrorPopupBinding getBinding() {
        return (ErrorPopupBinding) this.binding$delegate.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        di.k_2.f(view, "view");
        // errorType is read only here, so it must be set before the view is created to have any
        // effect.
        if (this.errorType == 2) {
            getBinding().imgMain.setImageResource(R.drawable.ic_server_error);
            getBinding().tvTitle.setText(getString(R.string.popup_error_unknown_title));
            getBinding().tvContent.setText(getString(R.string.popup_error_unknown_body));
        }
        // Kind 0 of ActionClickListener2 calls dismiss() on this popup.
        getBinding().vGoSetting.setOnClickListener(new ActionClickListener2(this, 0));
    }
}
