package ixvelio.app.remove.screen.home;

import androidx.lifecycle.x0_2;

import ci.a_2;

import di.e_2;
import di.l_2;
import di.y_2;

import la.w_2;

import app.home.HomeViewModel;

/* Resolves the home view model for the given store owner. */
public final class ViewModelInitializer extends l_2 implements a_2 {
    /**
     * HomeActivity passes itself here, so the view model is resolved against the activity's own
     * store.
     */
    public final x0_2 owner;

    public ViewModelInitializer(x0_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        e_2 kClassA = y_2.a(HomeViewModel.class);
        return w_2.a(this.owner, null, kClassA, null);
    }
}
