/*
 * Click handler for the retry button: it asks the view model to run makePassportPhoto. The clicked
 * view matters only in that it must not be null.
 */
package ixvelio.app.remove.screen.profilephoto;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class RetryClickHandler extends Lambda implements Function1 {
    public final ProfilePhotoActivity activity;

    public RetryClickHandler(
            final ProfilePhotoActivity activity
    ) {
        super(1);
        this.activity = activity;

    }


    @Override
    public final Object invoke(Object value) {
        return invoke( (View) value);
    }

    public final Unit invoke(final View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        activity.getViewModel().makePassportPhoto();
        return Unit.INSTANCE;
    }
}
