/*
 * Zero-argument action whose only effect is to ask the home activity to delete its temporary
 * images. It returns Unit and touches no view model state.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.home.HomeActivity;

public final class RefreshHomeAction extends Lambda implements Function0 {
    public final HomeActivity activity;

    public RefreshHomeAction(HomeActivity homeActivity) {
        super(0);
        this.activity = homeActivity;
    }

    @Override
    public final Object invoke() {
        int defaultState = HomeActivity.DEFAULT_STATE;
        this.activity.deleteTempImages();
        return Unit.INSTANCE;
    }
}
