package app.di;

import app.remove.repository.RemoteConfigRepository;
import di.k_2;
import di.l_2;
import dk.a_2;
import gk.f_2;

public final class ConfigDefinition extends l_2 implements ci.p {
    public static final ConfigDefinition instance = new ConfigDefinition();

    public ConfigDefinition() {
        super(2);
    }

    @Override
    public final Object k(Object receiver, Object params) {
        f_2 scope = (f_2) receiver;
        a_2 it = (a_2) params;
        k_2.f(scope, "$this$single");
        k_2.f(it, "it");
        // Every call returns the same static RemoteConfigRepository.INSTANCE, so all lookups share
        // one object.
        return RemoteConfigRepository.INSTANCE;
    }
}
