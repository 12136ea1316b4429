/*
 * Supplies the Koin callback that wraps the Android application object in a new ImageRepository on
 * every invocation. It resolves nothing else from the scope, and the parameter holder only reaches
 * k_2.f.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import org.koin.android.ext.koin.ModuleExtKt;

import app.remove.repository.ImageRepository;
import di.k_2;

public final class ProcessLifecycleDefinition extends Lambda implements Function2 {
    public static final ProcessLifecycleDefinition instance = new ProcessLifecycleDefinition();

    public ProcessLifecycleDefinition() {
        // Lambda receives the arity; two matches the scope and parameter arguments that invoke
        // takes.
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) params;
        k_2.f(scope, "$this$single");
        k_2.f(it, "it");
        // The ImageRepository is built from ModuleExtKt.androidApplication(scope), not the androidContext that the
        // view-model definitions use for their context.
        return new ImageRepository(ModuleExtKt.androidApplication(scope));
    }
}
