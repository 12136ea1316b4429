/*
 * Collects a flow only while its lifecycle owner is started: the constructor registers a
 * LifecycleScopeObserver that starts a collection Job on ON_START and cancels it on ON_STOP,
 * keeping the current Job in collectJob.
 */
package app.ui.util;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;


import kotlin.Unit;
import di.k_2;

public final class LifecycleFlowCollector<T> {
    public final Flow<T> flow;

    public final kotlin.jvm.functions.Function2<T, Continuation<? super Unit>, Object> collector;

    public Job collectJob;

    public LifecycleFlowCollector(LifecycleOwner lifecycleOwner, Flow<T> observableState, kotlin.jvm.functions.Function2<T, Continuation<? super Unit>, Object> collector) {
        k_2.f(lifecycleOwner, "lifecycleOwner");

        this.flow = (Flow<T>) observableState;
        this.collector = (kotlin.jvm.functions.Function2<T, Continuation<? super Unit>, Object>) collector;
        // An owner that is already started sends ON_START during addObserver, so collection can
        // begin before the constructor returns.
        lifecycleOwner.getLifecycle().addObserver(new LifecycleScopeObserver(this));
    }
}
