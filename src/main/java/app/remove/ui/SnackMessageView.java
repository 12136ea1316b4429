/*
 * A snack-bar style card built from the snack_message_view layout, with setters for its background
 * colour, icon, message text and close action. The constructor inflates the layout, adds it as
 * this view's child and binds four of its child views. The setters then work through that binding.
 */
package app.remove.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import ixvelio.app.remove.R;

import databinding.SnackMessageViewBinding;

import kotlin.jvm.internal.Intrinsics;

import app.listeners.ActionClickListener3;
import di.k_2;

public final class SnackMessageView extends LinearLayout {
    public static final int DEFAULT_STYLE;
    public final SnackMessageViewBinding binding;

    static {
        DEFAULT_STYLE = 0;
    }

    public SnackMessageView(androidx.fragment.app.FragmentActivity context) {
        super(context);
        k_2.f(context, "context");
        // The layout is inflated with attachToRoot set to false and added by hand, so the inflated
        // root becomes the child whose views are bound below.
        View inflate = LayoutInflater.from(context).inflate(R.layout.snack_message_view, this, false);
        addView(inflate);
        // i tracks the id being looked up, so if a lookup yields null, the exception names that
        // view's resource.
        int i = R.id.tsbIcon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) c0.m_2.c(R.id.tsbIcon, inflate);
        if (appCompatImageView != null) {
            i = R.id.tsbMessage;
            TextView textView = (TextView) c0.m_2.c(R.id.tsbMessage, inflate);
            if (textView != null) {
                i = R.id.tsbPrimaryAction;
                AppCompatImageButton appCompatImageButton = (AppCompatImageButton) c0.m_2.c(R.id.tsbPrimaryAction, inflate);
                if (appCompatImageButton != null) {
                    i = R.id.tsbRoot;
                    CardView cardView = (CardView) c0.m_2.c(R.id.tsbRoot, inflate);
                    if (cardView != null) {
                        // This is reached only when all four lookups return non-null views; any
                        // null falls through to the exception.
                        this.binding = new SnackMessageViewBinding((FrameLayout) inflate, appCompatImageView, textView, appCompatImageButton, cardView);
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it through ContextCompat
     * against this view's context.
     */
    public final void setColor(int i) {
        CardView cardView = this.binding.tsbRoot;
        Context context = getContext();
        cardView.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(context, i));
    }

    /**
     * Takes a drawable resource id.
     */
    public final void setIcon(int i) {
        this.binding.tsbIcon.setImageResource(i);
    }

    public final void setMessage(CharSequence message) {
        k_2.f(message, "message");
        this.binding.tsbMessage.setText(message);
    }

    public final void setOnClosePressedListener(kotlin.jvm.functions.Function0<kotlin.Unit> onClose) {
        k_2.f(onClose, "onClose");
        // Replaces any earlier click listener on the primary action button; ActionClickListener3
        // receives onClose together with 1.
        this.binding.tsbPrimaryAction.setOnClickListener(new ActionClickListener3(onClose, 1));
    }
}
