/*
 * Shows a non-cancellable loading dialog with a spinning icon and optional messages taken from the
 * dialog_title string list in its arguments. The first message appears at once; when there are
 * more, a coroutine tied to the view lifecycle passes them all to LoadingMessageLoop. The message
 * view is hidden when the list is empty, and onStart clears the dimming behind the dialog.
 */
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

import kotlin.LazyKt;

import java.util.List;

import databinding.LoadingDialogBinding;

import ixvelio.app.remove.R;

public final class LoadingDialogFragment extends androidx.fragment.app.DialogFragment {
    public static final int DEFAULT_CODE = 0;
    /**
     * Inflated on the first getBinding call. If vContent or vSpinner is absent, the exception
     * names whichever id was being checked.
     */
    public final kotlin.Lazy binding$delegate = LazyKt.lazy(new kotlin.jvm.functions.Function0() {
        @Override
        public final Object invoke() {
            View view = LoadingDialogFragment.this.getLayoutInflater().inflate(R.layout.loading_dialog, null, false);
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
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The style is set in onCreate, before the dialog exists, so that the dialog uses it.
        setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.LoadingDialogStyle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        di.k_2.f(inflater, "inflater");
        // Back presses and outside touches do not close the dialog, so it stays until it is
        // dismissed from code.
        setCancelable(false);
        ConstraintLayout root = getBinding().rootView;
        di.k_2.e(root, "binding.root");
        return root;
    }

    public final LoadingDialogBinding getBinding() {
        return (LoadingDialogBinding) this.binding$delegate.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        List titles;
        di.k_2.f(view, "view");
        Bundle bundle = this.getArguments();
        // Missing arguments and a missing key both become an empty list, so the code below never
        // sees null.
        if (bundle == null || (titles = bundle.getStringArrayList("dialog_title")) == null) {
            titles = kotlin.collections.EmptyList.INSTANCE;
        }
        View vContent = getBinding().vContent;
        di.k_2.e(vContent, "binding.vContent");
        // 0 is View.VISIBLE and 8 is View.GONE. With ["A", "B"], "A" is shown and the loop starts;
        // with ["A"], "A" is shown and there is no loop; an empty list hides the view and sets
        // empty text.
        vContent.setVisibility(!titles.isEmpty() ? 0 : 8);
        TextView textView = getBinding().vContent;
        String firstTitle = (String) kotlin.collections.CollectionsKt.firstOrNull(titles);
        if (firstTitle == null) {
            firstTitle = "";
        }
        textView.setText(firstTitle);
        // Cycle through the remaining titles while the dialog is shown
        if (titles.size() > 1) {
            final List messages = titles;
            // Runs in the view lifecycle scope, so the loop is cancelled when the dialog's view is
            // destroyed.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> LoadingMessageLoopKt.LoadingMessageLoop(scope, this, messages, continuation));
        }
        getBinding().vSpinner.startAnimation(k1_2.g());
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND. Clearing it leaves the screen
                // behind the dialog undimmed, and this is reapplied every time onStart runs.
                window.clearFlags(2);
            }
        }
    }
}
