/*
 * Drives one LifecycleFlowCollector: each ON_START launches FlowObserverCollect in the source's
 * lifecycleScope and stores its Job, each ON_STOP cancels that Job and clears it, and other events
 * are ignored.
 */
package app.ui.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;
import di.k_2;

public final class LifecycleScopeObserver implements LifecycleEventObserver {
    public final LifecycleFlowCollector owner;

    public LifecycleScopeObserver(LifecycleFlowCollector owner) {
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        LifecycleFlowCollector owner = this.owner;
        k_2.f(owner, "this$0");

        switch (event) {
            case ON_START:
                // Each stop and start cycle creates a new Job; the lifecycleScope also cancels it
                // when the owner is destroyed.
                owner.collectJob = kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(source), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FlowObserverCollect(owner, null));
                break;
            case ON_STOP: {
                Job collectJob = owner.collectJob;
                if(collectJob != null) {
                    collectJob.cancel(null);
                }
                // Cleared so collectJob is null whenever no collection started here is running.
                owner.collectJob = null;
                break;
            }
            default:
                break;
        }
    }
}
