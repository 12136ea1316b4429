/*
 * Handles a click on a restyle style item. It finds the clicked Effect in the captured style list,
 * sends an "EDITOR_RESTYLE_CLICK_STYLE" event carrying that Effect's style id, then launches a
 * RestyleJob in the activity's view-model scope. The constructor's receiver must be a List of
 * Effect and its argument a RestyleActivity, because onClick casts both.
 */
package app.core;

import android.os.Bundle;
import android.view.View;

import app.editor.RestyleJob;
import app.editor.RestyleViewModel;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import java.util.List;

import ixvelio.app.remove.data.Effect;
import ixvelio.app.remove.screen.restyle.RestyleActivity;

/**
 * A style's click in the restyle screen: receiver is the style list, argument the screen. The
 * library code merged in here is kept unbuilt in CapturingCallbackLibraryCopies.
 */
public final class CapturingCallback implements OnModelClickListener {
    /** Which callback this instance was built for (7: a style click). */
    public final int kind;

    public final Object receiver;

    public final Object argument;

    public CapturingCallback(
            final Object receiver,
            final int kind,
            final Object argument
    ) {
        this.kind   = kind;
        this.receiver = receiver;
        this.argument  = argument;
    }

    @Override
    public void onClick(
            final EpoxyModel model,
            final Object o,
            final View view,
            final int position
    ) {
        final List styles = (List) receiver;
        final RestyleActivity activity = (RestyleActivity) argument;

        // The position indexes the list after filterNotNull drops nulls, so with styles [A, null,
        // B] position 1 selects B. A position at or past the filtered size throws.
        String styleKey = ((Effect) kotlin.collections.CollectionsKt.filterNotNull(styles).get(position)).getStyleId();
        if (styleKey == null) styleKey = "";

        Bundle bundle = new Bundle();
        // bundleOf builds a one-entry bundle with the key "style_id", and putAll copies that entry
        // into the bundle sent with the event.
        bundle.putAll(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("style_id", styleKey)));
        jc.a_2.a().a.b(null, "EDITOR_RESTYLE_CLICK_STYLE", bundle, false);

        final RestyleViewModel viewModel = activity.getViewModel();
        // The style id is resolved again with the same filtering and empty-string default, so the
        // job receives the same key that the event carried.
        String styleKey1 = ((Effect) kotlin.collections.CollectionsKt.filterNotNull(styles).get(position)).getStyleId();
        if (styleKey1 == null) styleKey1 = "";
        // The job runs in viewModelScope, so it is cancelled when the view model is cleared.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new RestyleJob(viewModel, styleKey1));
    }
}
