/*
 * A FrameLayout row that inflates editor_text_item_view into itself and keeps a binding to its
 * text view. It also stores the TextStyleBuilder and click listener that TextItemViewModel sets
 * during bind; the model's post-bind step draws the item and attaches the listener.
 */
package ixvelio.app.remove.screen.photoeditor.text.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import databinding.EditorTextItemViewBinding;

import kotlin.jvm.internal.Intrinsics;

import editor.TextStyleBuilder;

import ixvelio.app.remove.R;
import c0.m_2;
import di.k_2;

public final class TextItemView extends FrameLayout {
    public final EditorTextItemViewBinding binding;
    public View.OnClickListener clickListener;
    public TextStyleBuilder item;

    public TextItemView(Context context) {
        super(context, null);
        k_2.f(context, "context");
        // Passing this as the root attaches the inflated layout as this view's child, so the text
        // view is looked up inside this.
        LayoutInflater.from(context).inflate(R.layout.editor_text_item_view, this);
        int i = R.id.text;
        TextView textView = (TextView) m_2.c(R.id.text, this);
        if (textView != null) {
            this.binding = new EditorTextItemViewBinding(this, textView);
            return;
        }
        // Reached only when no child has the text id; the message names that id's resource name.
        String resourceName = getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final TextStyleBuilder getItem() {
        TextStyleBuilder textItem = this.item;
        if (textItem != null) {
            return textItem;
        }
        // Reading item before setItem ends in a throw rather than returning null.
        k_2.l("item");
        throw null;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        // Only stores the listener; TextItemViewModel.handlePostBind passes it to
        // setOnClickListener.
        this.clickListener = onClickListener;
    }

    public final void setItem(TextStyleBuilder textItem) {
        k_2.f(textItem, "<set-?>");
        this.item = textItem;
    }
}
