/*
 * A suspend lambda written in Java: invoked with a scope and a continuation, it collects the
 * owner's flow into the owner's collector. It returns whatever collect returns, either Unit or the
 * suspension marker, for the coroutine machinery to handle.
 */
package app.ui.util;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The collecting job LifecycleScopeObserver starts on each ON_START: hands every value of the
 * collector's flow to its collector until the job is cancelled on ON_STOP.
 */
public final class FlowObserverCollect implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LifecycleFlowCollector<Object> owner;

    public FlowObserverCollect(LifecycleFlowCollector<Object> owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        LifecycleFlowCollector<Object> owner = this.owner;
        // Each value goes to collector.invoke with the emit's own continuation, so a suspending
        // collector holds back the flow.
        return owner.flow.collect((value, emitContinuation) -> owner.collector.invoke(value, emitContinuation), continuation);
    }
}
