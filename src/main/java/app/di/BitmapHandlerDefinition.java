/*
 * Provides the Koin creation callback that returns a brand-new BitmapHandler on each invocation.
 * The scope and parameter holder go only to k_2.f, since the handler's constructor takes no
 * arguments.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;

import app.remove.repository.BitmapHandler;
import di.k_2;
import di.l_2;

public final class BitmapHandlerDefinition extends l_2 implements ci.p {
    public static final BitmapHandlerDefinition instance = new BitmapHandlerDefinition();

    public BitmapHandlerDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) params;
        k_2.f(scope, "$this$single");
        k_2.f(it, "it");
        return new BitmapHandler();
    }
}
