/*
 * Shows a fixed-layout dialog whose title, message, icon, text gravity and up to two buttons come
 * from public fields that a caller assigns before the dialog is shown. The view binding is built
 * lazily on the first getBinding call, which onCreateView makes. onViewCreated then copies the
 * fields into the views, so later field changes do not reach a dialog already on screen. Button
 * clicks go to two separate listener classes given this fragment, and dismissAction runs after
 * each dismissal.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import databinding.CommonDialogBinding;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ixvelio.app.remove.R;

public final class CommonDialogFragment extends DialogFragment {

    public String title = "";

    public CharSequence message = "";

    public int gravity = Gravity.CENTER;

    public DialogOption primaryAction;

    public DialogOption secondaryAction;

    @DrawableRes
    public Integer iconRes;

    public Function0<Unit> dismissAction;

    /**
     * Each required child is checked in turn, and missingId is updated before each check, so the
     * thrown exception names the first absent view; for example a layout lacking tvTitle fails
     * with that resource name after ivIcon and tvContent were found.
     */
    public final Lazy binding$delegate =
            LazyKt.lazy(
                    new Function0() {
                        @Override
                        public Object invoke() {
                            View view = CommonDialogFragment.this.getLayoutInflater()
                                    .inflate(R.layout.dialog_common, null, false);
                            int missingId = R.id.ivIcon;
                            ImageView ivIcon = (ImageView) c0.m_2.c(R.id.ivIcon, view);
                            if (ivIcon != null) {
                                missingId = R.id.tvContent;
                                TextView tvContent = (TextView) c0.m_2.c(R.id.tvContent, view);
                                if (tvContent != null) {
                                    missingId = R.id.tvTitle;
                                    TextView tvTitle = (TextView) c0.m_2.c(R.id.tvTitle, view);
                                    if (tvTitle != null) {
                                        missingId = R.id.vPrimary;
                                        AppCompatButton vPrimary = (AppCompatButton) c0.m_2.c(R.id.vPrimary, view);
                                        if (vPrimary != null) {
                                            missingId = R.id.vSecondary;
                                            AppCompatButton vSecondary = (AppCompatButton) c0.m_2.c(R.id.vSecondary, view);
                                            if (vSecondary != null) {
                                                return new CommonDialogBinding(
                                                        (LinearLayout) view, ivIcon, tvContent, tvTitle, vPrimary, vSecondary);
                                            }
                                        }
                                    }
                                }
                            }
                            String resourceName = view.getResources().getResourceName(missingId);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                    });

    @Nullable
    @Override
    public View onCreateView(
            @NotNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
            }
        }
        // Non-cancelable: back presses and outside touches do not close it, so it stays open until
        // something calls dismiss.
        setCancelable(false);
        return this.getBinding().root;
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        TextView tvTitle = getBinding().tvTitle;
        // An empty title hides the title view entirely instead of leaving blank space.
        tvTitle.setVisibility(title.length() > 0 ? View.VISIBLE : View.GONE);
        getBinding().tvTitle.setText(title);
        getBinding().tvContent.setText(message);
        AppCompatButton vSecondary = getBinding().vSecondary;
        // The secondary button shows only for a non-null action whose label is not empty; a null
        // label still counts as visible because Boolean.TRUE.equals(null) is false. For example a
        // label of "" gives GONE, while a null label gives VISIBLE with no text.
        vSecondary.setVisibility(
                secondaryAction != null
                                && !Boolean.TRUE.equals(
                                        secondaryAction.getLabel() != null
                                                ? secondaryAction.getLabel().length() == 0
                                                : null)
                        ? View.VISIBLE
                        : View.GONE);
        AppCompatButton vPrimary = getBinding().vPrimary;
        // Unlike the secondary button, the primary one shows for any non-null action, even with an
        // empty label.
        vPrimary.setVisibility(primaryAction != null ? View.VISIBLE : View.GONE);
        getBinding().vSecondary.setText(secondaryAction != null ? secondaryAction.getLabel() : null);
        getBinding().vPrimary.setText(primaryAction != null ? primaryAction.getLabel() : null);
        Number integer = iconRes;
        // The image is set only when an icon resource is given; the visibility line below then
        // hides the view when it is null.
        if (integer != null) {
            int intValue = integer.intValue();
            getBinding().ivIcon.setImageResource(intValue);
        }
        ImageView ivIcon = getBinding().ivIcon;
        ivIcon.setVisibility(iconRes != null ? View.VISIBLE : View.GONE);
        getBinding().tvTitle.setGravity(gravity);
        getBinding().tvContent.setGravity(gravity);
        getBinding()
                .vSecondary
                .setOnClickListener(
                        new ControlClickListener(
                                CommonDialogFragment.this, 1));
        getBinding()
                .vPrimary
                .setOnClickListener(
                        new FeatureClickListener(
                                CommonDialogFragment.this, 1));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // Width is 80 percent of the screen width, truncated to int: on a 1080-pixel-wide
            // display that is 864 pixels; height wraps the content.
            window.setLayout(
                            (int) (getResources().getDisplayMetrics().widthPixels * 0.8),
                            WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        // The superclass handling runs before the optional dismissAction callback.
        super.onDismiss(dialog);
        Function0<Unit> action = dismissAction;
        if (action != null) {
            action.invoke();
        }
    }

    @NotNull
    public final CommonDialogBinding getBinding() {
        // The first call inflates and checks the layout; later calls return the same binding
        // object.
        return (CommonDialogBinding) this.binding$delegate.getValue();
    }

    public static final int DEFAULT_CODE = 0;
}
