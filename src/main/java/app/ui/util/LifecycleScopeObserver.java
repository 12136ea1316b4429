package app.ui.util;

import androidx.lifecycle.u_2;
import androidx.lifecycle.w_2;
import androidx.lifecycle.x_2;

import di.k_2;

import kotlinx.coroutines.s1_2;

public final class LifecycleScopeObserver implements u_2 {
    public final LifecycleFlowCollector owner;

    public LifecycleScopeObserver(LifecycleFlowCollector owner) {
        this.owner = owner;
    }

    @Override
    public final void e(w_2 source, androidx.lifecycle.l_2.b_2 event) {
        LifecycleFlowCollector owner = this.owner;
        k_2.f(owner, "this$0");

        // Collection runs only between ON_START and ON_STOP. Each start launches a new job, and
        // each stop cancels it and clears the field, so a stopped job is never reused.
        switch (event) {
            case ON_START:
                owner.collectJob = kotlinx.coroutines.h_2.g(x_2.g(source), null, 0, new FlowObserverCollect(owner, null), 3);
                break;
            case ON_STOP: {
                s1_2 collectJob = owner.collectJob;
                if(collectJob != null) {
                    collectJob.d(null);
                }
                owner.collectJob = null;
                break;
            }
            default:
                break;
        }
    }
}
