package app.registry;

import app.text.Delimiter;

import com.google.android.gms.internal.ads.is0;

import injection.ServiceFactory;
import injection.ServiceKey;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import runtime.Checks;

public final class FactoryRegistry {

    public final boolean strict;

    public final HashMap<String, ServiceFactory<?>> factories;
    public final HashSet<ServiceKey<?>> keys;
    public final HashSet<Delimiter> observers;

    public FactoryRegistry() {
        this(false);
    }

    public FactoryRegistry(boolean strict) {
        this.strict = strict;
        this.keys = new HashSet<>();
        this.factories = new HashMap<>();
        this.observers = new HashSet<>();
    }

    /**
     * Maps key to factory. A key already present is replaced only when shouldOverride is true;
     * otherwise the map is left unchanged and the call never returns normally.
     */
    public final void register(
            String key,
            ServiceFactory<?> factory,
            boolean shouldOverride
    ) {
        Checks.checkNotNullParameter(key, "mapping");
        Checks.checkNotNullParameter(factory, "factory");
        Map map = this.factories;
        if (shouldOverride || !map.containsKey(key)) {
            map.put(key, factory);
        } else {
            // reports the already registered mapping
            is0.n(factory, key);
            // Throwing null raises a NullPointerException, so a rejected duplicate always ends
            // here.
            throw null;
        }
    }
}
