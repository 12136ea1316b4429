/*
 * Binds the magic-fill message view, which holds a close button and a text view. It sets the close
 * click listener and fills the text with the toast_magic_fill message. In that message, the
 * inserted magic-fill label is shown in bold. It throws if either child view is missing.
 */
package app.remove.editor;

import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import androidx.viewbinding.ViewBindings;

import databinding.MagicFillMessageBinding;
import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class MagicFillMessageBinder extends Lambda<Object> implements Function1<Object, Object> {
    public final RemoveObjectActivity activity;

    public MagicFillMessageBinder(RemoveObjectActivity removeObjectActivity) {
        super(1);
        activity = removeObjectActivity;
    }

    @Override
    public final Object invoke(Object object) {
        View view = (View) object;
        di.k_2.f(view, "it");
        // i tracks the ID being looked up, so the exception names whichever view was missing
        // first.
        int i = R.id.close_message;
        ImageView imageView = (ImageView) c0.m_2.c(R.id.close_message, view);
        if (imageView != null) {
            i = R.id.magic_fill_message;
            TextView textView = (TextView) c0.m_2.c(R.id.magic_fill_message, view);
            if (textView != null) {
                LinearLayout root = (LinearLayout) view;
                MagicFillMessageBinding binding = new MagicFillMessageBinding(imageView, textView);
                imageView.setOnClickListener(new app.dialogs.ControlClickListener(activity, 4));
                RemoveObjectActivity removeObjectActivity = activity;
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                String string = activity.getString(R.string.remove_objects_editor_button_magic_fill);
                di.k_2.e(string, "getString(R.string.remov\u2026editor_button_magic_fill)");
                // The label is passed as the format argument, so the finished message contains the
                // label text inside it.
                String string2 = removeObjectActivity.getString(R.string.toast_magic_fill, string);
                di.k_2.e(string2, "getString(R.string.toast\u2026agic_fill, magicFillText)");
                // Splitting on the label isolates the text before and after it; "Tap X to fill"
                // with label "X" gives the parts "Tap " and " to fill".
                List parts = StringsKt.split(string2, new String[]{string}, false, 0);
                // The empty-string fallbacks cover an empty list; when the label does not appear,
                // the single part is both the first and the last element and is appended on both
                // sides of the label.
                String str = (String) CollectionsKt.firstOrNull(parts);
                if (str == null) {
                    str = "";
                }
                spannableStringBuilder.append((CharSequence) str);
                int length = spannableStringBuilder.length();
                spannableStringBuilder.append((CharSequence) string);
                // StyleSpan(1) is Typeface.BOLD and flag 17 is SPAN_INCLUSIVE_EXCLUSIVE, so only
                // the label's own characters, from length up to the current end, are bold.
                spannableStringBuilder.setSpan(new StyleSpan(1), length, spannableStringBuilder.length(), 17);
                // With more than one occurrence of the label, only the first and last parts are
                // used, and any middle parts are left out.
                String str2 = (String) CollectionsKt.lastOrNull(parts);
                if (str2 == null) {
                    str2 = "";
                }
                spannableStringBuilder.append((CharSequence) str2);
                textView.setText(new SpannedString(spannableStringBuilder));
                return binding;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
