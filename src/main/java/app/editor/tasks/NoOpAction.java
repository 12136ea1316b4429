/*
 * A stateless action whose invoke does nothing but return qh.l_2.a. INSTANCE is created once in
 * the static initializer and can be shared, since the class holds no fields.
 */
package app.editor.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends di.l_2 implements ci.a_2 {
    public static final NoOpAction INSTANCE;

    static {
        INSTANCE = new NoOpAction();
    }

    public NoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return qh.l_2.a;
    }
}
