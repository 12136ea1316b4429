/*
 * Shows a cancelable, centered announcement dialog from a fixed layout. Its close and primary
 * buttons are wired to listener classes that receive this fragment with codes 2 and 1. The binding
 * is created lazily: onCreateView triggers it and returns its root, and onViewCreated reuses the
 * same instance to attach the listeners. Cancelling the dialog runs confirmAction if one was
 * assigned.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.listeners.ActionClickListener2;
import databinding.UndoRedoController;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ixvelio.app.remove.R;
import sticker.ClickHandler;

public final class EnhanceAnnouncementDialogFragment extends DialogFragment {

    public Function0<Unit> confirmAction;

    public Function0<Unit> showAction;

    /**
     * Seven child views are required and checked in order, with missingId naming the first absent
     * one in the thrown exception, but only ibClose and vPrimary are passed to the resulting
     * binding along with the root.
     */
    public final Lazy binding$delegate =
            LazyKt.lazy(
                    new Function0() {
                        @Override
                        public Object invoke() {
                            View view = EnhanceAnnouncementDialogFragment.this.getLayoutInflater()
                                    .inflate(R.layout.enhance_image_announcement_dialog, null, false);
                            int missingId = R.id.ibClose;
                            ImageButton ibClose = (ImageButton) c0.m_2.c(R.id.ibClose, view);
                            if (ibClose != null) {
                                missingId = R.id.ivAfter;
                                if ((ImageView) c0.m_2.c(R.id.ivAfter, view) != null) {
                                    missingId = R.id.ivBefore;
                                    if ((ImageView) c0.m_2.c(R.id.ivBefore, view) != null) {
                                        missingId = R.id.ivThumb;
                                        if ((ImageView) c0.m_2.c(R.id.ivThumb, view) != null) {
                                            missingId = R.id.layoutImage;
                                            if ((LinearLayout) c0.m_2.c(R.id.layoutImage, view) != null) {
                                                missingId = R.id.tvMessage;
                                                if ((TextView) c0.m_2.c(R.id.tvMessage, view) != null) {
                                                    missingId = R.id.vPrimary;
                                                    AppCompatButton vPrimary = (AppCompatButton) c0.m_2.c(R.id.vPrimary, view);
                                                    if (vPrimary != null) {
                                                        return new UndoRedoController((ConstraintLayout) view, ibClose, vPrimary);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            String resourceName = view.getResources().getResourceName(missingId);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                    });

    public EnhanceAnnouncementDialogFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so it is in place before onCreateDialog builds the dialog,
        // giving it the CenterDialog theme.
        this.setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.CenterDialog);
    }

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
                // The rounded background drawable replaces the window's default background.
                window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
            }
        }
        // Cancelable, so back presses and outside touches cancel the dialog and reach onCancel
        // below.
        setCancelable(true);
        // Reading the lazy value here inflates and checks the layout on first use.
        return ((UndoRedoController) this.binding$delegate.getValue()).root;
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        // Both listeners are attached to the same lazily created binding whose root onCreateView
        // returned.
        Lazy binding = binding$delegate;
        ((UndoRedoController) binding.getValue()).ibClose.setOnClickListener(new ActionClickListener2(EnhanceAnnouncementDialogFragment.this, 2));
        ((UndoRedoController) binding.getValue()).vPrimary.setOnClickListener(new ClickHandler(EnhanceAnnouncementDialogFragment.this, 1));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // Width is 80 percent of the screen width, so a 720-pixel-wide display gives 576
            // pixels; height wraps the content.
            window.setLayout(
                            (int) (getResources().getDisplayMetrics().widthPixels * 0.8),
                            WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    @Override
    public void onCancel(@NotNull DialogInterface dialog) {
        // Runs on cancellation only, not on every dismissal; a null confirmAction means nothing
        // happens.
        Function0<Unit> action = confirmAction;
        if (action != null) {
            action.invoke();
        }
    }

    public static final int DEFAULT_CODE = 0;
    public static final int DEFAULT_VALUE = 0;
}
