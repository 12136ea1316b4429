package app.ui.util;

import androidx.lifecycle.w_2;

import di.k_2;

import kotlinx.coroutines.d2_2;
import kotlinx.coroutines.flow.y_2;

import app.enhance.coroutines.ObserveInLifecycleAction;

import qh.l_2;

public final class LifecycleFlowCollector<T> {
    public final kotlinx.coroutines.flow.c_2<T> flow;

    public final ci.p<T, uh.d_2<? super l_2>, Object> collector;

    /**
     * Null while the owner is stopped.
     */
    public d2_2 collectJob;

    /**
     * Registers the lifecycle observer here, so collection follows the owner's start and stop
     * events from construction on. The casts are unchecked.
     */
    public LifecycleFlowCollector(w_2 lifecycleOwner, y_2 observableState, ObserveInLifecycleAction collector) {
        k_2.f(lifecycleOwner, "lifecycleOwner");

        this.flow = (kotlinx.coroutines.flow.c_2<T>) observableState;
        this.collector = (ci.p<T, uh.d_2<? super l_2>, Object>) collector;
        lifecycleOwner.b().a(new LifecycleScopeObserver(this));
    }
}
