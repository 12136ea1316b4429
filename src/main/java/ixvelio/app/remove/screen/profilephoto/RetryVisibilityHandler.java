/*
 * Shows the retry layout when given true and hides it when given false.
 */
package ixvelio.app.remove.screen.profilephoto;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class RetryVisibilityHandler extends Lambda implements Function1 {
    public final ProfilePhotoActivity activity;

    public RetryVisibilityHandler(
            final ProfilePhotoActivity activity
    ) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        return invoke(((Boolean) value).booleanValue());
    }

    public final Unit invoke(final boolean it) {
        View retryLayout = activity.getBinding().retryLayout;
        Intrinsics.checkNotNullExpressionValue(retryLayout, "binding.retryLayout");
        // The layout is set to GONE rather than INVISIBLE, so the hidden retry layout takes up no
        // space in its parent.
        retryLayout.setVisibility(it ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
