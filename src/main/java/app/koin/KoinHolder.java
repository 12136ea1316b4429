package app.koin;

import di.k_2;

import app.text.b_2;

import gk.f_2;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the root scope; its a field joins scopes and its b field keys a registry that stays local
 * to the constructor.
 */
public final class KoinHolder {

    public static final b_2 DEFAULT_DELIMITER = new b_2();

    public final HashSet<ek.a_2> scopes;

    public final f_2 scope;

    public KoinHolder(vj.b_2 _koin) {
        k_2.f(_koin, "_koin");
        this.scopes = new HashSet<>();
        ConcurrentHashMap _scopeRegistry = new ConcurrentHashMap<>();
        f_2 rootScope = new f_2(DEFAULT_DELIMITER, _koin);
        scope = rootScope;
        scopes.add(rootScope.a);
        _scopeRegistry.put(rootScope.b, rootScope);
    }

}
