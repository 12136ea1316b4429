/*
 * Continuation that yields a task of false when the primary task failed or returned null. It also
 * yields false when the secondary task succeeded with a container whose fetch time matches the
 * primary's. Otherwise it puts the primary container into the activated store and continues on the
 * client's executor with a result handler. invoke only checks its listener's type.
 */
package app.core;

import app.config.RemoteConfigClient;
import app.settings.ConfigContainer;
import app.feature.ResultHandler;
import app.util.ListenerList;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class TaskResultContinuation
implements ListenerList.Event,
Continuation {
    public final Object owner;
    public final Object primaryTask;
    public final Object secondaryTask;

    public TaskResultContinuation(Object object, Object object2, Object object3) {
        this.owner = object;
        this.primaryTask = object2;
        this.secondaryTask = object3;
    }

    @Override
    public final void invoke(Object object) {
        ((AnalyticsListener)object).getClass();
    }

    @Override
    public final Object then(Task task) {
        RemoteConfigClient remoteConfig = (RemoteConfigClient)this.owner;
        Task task2 = (Task)this.primaryTask;
        Task task3 = (Task)this.secondaryTask;
        remoteConfig.getClass();
        if (!task2.isSuccessful() || task2.getResult() == null) {
            return Tasks.forResult(Boolean.FALSE);
        }
        ConfigContainer container = (ConfigContainer)task2.getResult();
        if (task3.isSuccessful()) {
            ConfigContainer other = (ConfigContainer)task3.getResult();
            // A failed secondary task skips this comparison, and a null secondary result compares
            // the fetch time against null, which counts as different; either way the primary
            // container is stored.
            boolean bl = !container.fetchTime.equals(other != null ? other.fetchTime : null);
            if (!bl) {
                return Tasks.forResult(Boolean.FALSE);
            }
        }
        return remoteConfig.activatedStore.put(container).continueWith(remoteConfig.executor, new ResultHandler(remoteConfig, 3));
    }
}
