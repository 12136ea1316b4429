/*
 * Builds a root Koin scope for the given Koin instance and keeps it in the scope field, recording
 * its qualifier in the scopes set. The root scope uses the registry's root qualifier and the id
 * "_root_", and the map it is put into lives only inside the constructor.
 */
package app.koin;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

import org.koin.core.scope.Scope;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;
import di.k_2;

public final class KoinHolder {

    public static final Qualifier DEFAULT_DELIMITER = ScopeRegistry.Companion.getRootScopeQualifier();

    public final HashSet<Qualifier> scopes;

    public final Scope scope;

    public KoinHolder(Koin _koin) {
        k_2.f(_koin, "_koin");
        this.scopes = new HashSet<>();
        ConcurrentHashMap _scopeRegistry = new ConcurrentHashMap<>();
        Scope rootScope = new Scope(DEFAULT_DELIMITER, "_root_", true, _koin);
        scope = rootScope;
        scopes.add(rootScope.getScopeQualifier());
        _scopeRegistry.put(rootScope.getId(), rootScope);
    }

}
