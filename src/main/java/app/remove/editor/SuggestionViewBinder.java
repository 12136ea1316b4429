/*
 * Builds a SuggestionMessageBinding from an inflated suggestion view. It checks that the close
 * button, image, message and title children exist. It then wires the close button to
 * UndoOrCloseClickListener with code 1, which clears suggestions, and sends
 * REMOVE_OBJECT_SUGGESTION_FOUND_LAUNCH. A missing child raises NullPointerException naming its
 * resource.
 */
package app.remove.editor;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import databinding.SuggestionMessageBinding;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import di.k_2;

public final class SuggestionViewBinder extends di.l_2 implements ci.l_2 {
    public final RemoveObjectActivity activity;

    public SuggestionViewBinder(RemoveObjectActivity removeObjectActivity) {
        super(1);
        this.activity = removeObjectActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        k_2.f(view, "it");
        // Each required child is checked in turn; the id of the first missing one is reported.
        int id = ixvelio.app.remove.R.id.close_message;
        ImageView closeButton = (ImageView) c0.m_2.c(ixvelio.app.remove.R.id.close_message, view);
        if (closeButton != null) {
            id = com.applovin.sdk.R.id.image;
            if ((ImageView) c0.m_2.c(com.applovin.sdk.R.id.image, view) != null) {
                // The cast requires the root view itself to be a ConstraintLayout; if it is not, a
                // ClassCastException is thrown before the message and title are checked.
                ConstraintLayout layout = (ConstraintLayout) view;
                id = com.applovin.sdk.R.id.message;
                if ((TextView) c0.m_2.c(com.applovin.sdk.R.id.message, view) != null) {
                    id = com.applovin.sdk.R.id.title;
                    if ((TextView) c0.m_2.c(com.applovin.sdk.R.id.title, view) != null) {
                        // Only the close button goes into the binding; the image, message and
                        // title are looked up just to prove they exist.
                        SuggestionMessageBinding binding = new SuggestionMessageBinding(closeButton);
                        closeButton.setOnClickListener(new UndoOrCloseClickListener(this.activity, 1));
                        Bundle bundle = new Bundle();
                        jc.a_2.a().a.b(null, "REMOVE_OBJECT_SUGGESTION_FOUND_LAUNCH", bundle, false);
                        return binding;
                    }
                }
            }
        }
        // id is only ever set to one of the four child ids above, so getResourceName always
        // receives one of those ids.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
