/*
 * Looks up the feedback strip's three image views (bad, close, good) inside an inflated view and
 * wraps them in a MagicFillFeedbackBinding. It then gives each view a click listener that holds
 * the activity. If any lookup returns null, it throws instead of returning a partial binding.
 */
package app.remove.editor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import databinding.MagicFillFeedbackBinding;
import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BadGoodFeedbackBinder extends Lambda<Object> implements Function1<Object, Object> {
    public final RemoveObjectActivity activity;

    public BadGoodFeedbackBinder(RemoveObjectActivity removeObjectActivity) {
        super(1);
        activity = removeObjectActivity;
    }

    @Override
    public final Object invoke(Object object) {
        View view = (View) object;
        di.k_2.f(view, "it");
        // i always holds the ID currently being looked up, so the exception can name the first
        // missing view; for example, if bad is found but close_message is not, i equals
        // R.id.close_message when the exception is thrown.
        int i = R.id.bad;
        ImageView imageView = (ImageView) c0.m_2.c(R.id.bad, view);
        if (imageView != null) {
            i = R.id.close_message;
            ImageView imageView2 = (ImageView) c0.m_2.c(R.id.close_message, view);
            if (imageView2 != null) {
                i = R.id.good;
                ImageView imageView3 = (ImageView) c0.m_2.c(R.id.good, view);
                if (imageView3 != null) {
                    LinearLayout root = (LinearLayout) view;
                    MagicFillFeedbackBinding binding = new MagicFillFeedbackBinding(imageView, imageView2, imageView3);
                    imageView2.setOnClickListener(new app.dialogs.FeatureClickListener(activity, 4));
                    imageView3.setOnClickListener(new MagicFillClickListener(activity, 1));
                    imageView.setOnClickListener(new EditorClickListener(activity, 1));
                    return binding;
                }
            }
        }
        // Reached only when one of the three lookups returned null, because each success path
        // returns before this line.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
