package wh;

import kotlin.coroutines.Continuation;

/** Kotlin's SuspendLambda base class under the name the decompiled code extends. */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
