package app.di;

import app.remove.repository.BitmapHandler;
import di.k_2;
import di.l_2;
import dk.a_2;
import gk.f_2;

/**
 * Singleton definition. It needs nothing from the scope and builds a BitmapHandler with the
 * no-argument constructor.
 */
public final class BitmapHandlerDefinition extends l_2 implements ci.p {
    public static final BitmapHandlerDefinition instance = new BitmapHandlerDefinition();

    public BitmapHandlerDefinition() {
        super(2);
    }

    @Override
    public final Object k(Object receiver, Object params) {
        f_2 scope = (f_2) receiver;
        a_2 it = (a_2) params;
        k_2.f(scope, "$this$single");
        k_2.f(it, "it");
        return new BitmapHandler();
    }
}
