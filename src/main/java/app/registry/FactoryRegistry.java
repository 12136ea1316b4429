/*
 * Keeps a map from names to InstanceFactory objects for dependency registration, and refuses to
 * replace an existing entry unless the caller asks for an override.
 */
package app.registry;

import org.koin.core.qualifier.Qualifier;

import org.koin.core.module.ModuleKt;

import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import runtime.Checks;

public final class FactoryRegistry {

    public final boolean strict;

    public final HashMap<String, InstanceFactory<?>> factories;
    public final HashSet<SingleInstanceFactory<?>> keys;
    public final HashSet<Qualifier> observers;

    public FactoryRegistry() {
        this(false);
    }

    public FactoryRegistry(boolean strict) {
        this.strict = strict;
        this.keys = new HashSet<>();
        this.factories = new HashMap<>();
        this.observers = new HashSet<>();
    }

    public final void register(
            String key,
            InstanceFactory<?> factory,
            boolean shouldOverride
    ) {
        Checks.checkNotNullParameter(key, "mapping");
        Checks.checkNotNullParameter(factory, "factory");
        Map map = this.factories;
        // A new key is always stored, but an existing key is replaced only when shouldOverride is
        // true; registering the same key twice without it goes to overrideError.
        if (shouldOverride || !map.containsKey(key)) {
            map.put(key, factory);
        } else {
            // reports the already registered mapping
            ModuleKt.overrideError(factory, key);
            // If overrideError returns, throw null raises a NullPointerException, so the map never
            // changes on this path.
            throw null;
        }
    }
}
