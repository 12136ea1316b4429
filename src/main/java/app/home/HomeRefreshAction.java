/*
 * Dismisses the view model's current prompt, then asks it to refresh. The prompt is therefore
 * dismissed before the refresh call begins.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.home.HomeActivity;

public final class HomeRefreshAction extends Lambda implements Function0 {
    public final HomeActivity activity;

    public HomeRefreshAction(HomeActivity homeActivity) {
        super(0);
        this.activity = homeActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.getViewModel().dismissPrompt();
        this.activity.getViewModel().refresh();
        return Unit.INSTANCE;
    }
}
