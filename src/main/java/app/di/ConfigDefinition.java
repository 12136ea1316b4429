/*
 * Supplies the Koin callback that returns RemoteConfigRepository.INSTANCE instead of constructing
 * an object, so each resolution through it yields whatever that static field holds.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;

import app.remove.repository.RemoteConfigRepository;
import di.k_2;

public final class ConfigDefinition extends Lambda implements Function2 {
    public static final ConfigDefinition instance = new ConfigDefinition();

    public ConfigDefinition() {
        // Lambda takes the function arity; two matches invoke's scope and parameter arguments.
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) params;
        k_2.f(scope, "$this$single");
        k_2.f(it, "it");
        return RemoteConfigRepository.INSTANCE;
    }
}
