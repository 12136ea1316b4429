/*
 * A zero-argument action that does nothing but return Unit; the single static instance, created
 * when the class loads, can be shared wherever an empty callback is needed.
 */
package ixvelio.app.remove.screen.premium;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction instance;

    public NoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    static {
        instance = new NoOpAction();
    }
}
