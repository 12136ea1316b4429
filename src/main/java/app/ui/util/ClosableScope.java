package app.ui.util;

import java.io.Closeable;

import di.k_2;

import kotlinx.coroutines.g0_2;

/**
 * Coroutine scope with a context fixed at construction. ViewScopeKt closes it when its view
 * detaches.
 */
public final class ClosableScope implements Closeable, g0_2 {
    public final uh.f_2 coroutineContext;

    public ClosableScope(uh.f_2 context) {
        k_2.f(context, "context");

        this.coroutineContext = context;
    }

    @Override
    public final uh.f_2 N() {
        return this.coroutineContext;
    }

    @Override
    public final void close() {
        y9.b_2.d(this.coroutineContext, null);
    }
}
