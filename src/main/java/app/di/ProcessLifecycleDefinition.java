package app.di;

import androidx.lifecycle.u0_2;

import app.remove.repository.ImageRepository;
import di.k_2;
import di.l_2;
import dk.a_2;
import gk.f_2;

public final class ProcessLifecycleDefinition extends l_2 implements ci.p {
    public static final ProcessLifecycleDefinition instance = new ProcessLifecycleDefinition();

    public ProcessLifecycleDefinition() {
        super(2);
    }

    @Override
    public final Object k(Object receiver, Object params) {
        f_2 scope = (f_2) receiver;
        a_2 it = (a_2) params;
        k_2.f(scope, "$this$single");
        k_2.f(it, "it");
        // The ImageRepository is built from u0_2.b(scope), not the u0_2.c helper that the
        // view-model definitions use for their context.
        return new ImageRepository(u0_2.b(scope));
    }
}
