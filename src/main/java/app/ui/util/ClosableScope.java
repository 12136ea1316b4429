/*
 * Coroutine scope over a fixed context that can also be closed: close cancels the Job in that
 * context and with it every child coroutine launched in the scope. ViewScopeKt closes one when its
 * view detaches.
 */
package app.ui.util;

import java.io.Closeable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import di.k_2;

public final class ClosableScope implements Closeable, CoroutineScope {
    public final CoroutineContext coroutineContext;

    public ClosableScope(CoroutineContext context) {
        k_2.f(context, "context");

        this.coroutineContext = context;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final void close() {
        kotlinx.coroutines.JobKt.cancel(this.coroutineContext, null);
    }
}
