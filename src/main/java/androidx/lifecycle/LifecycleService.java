/*
 * Turns Service callbacks into Lifecycle events on the dispatcher c, whose Lifecycle b() exposes
 * to observers.
 */
package androidx.lifecycle;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class LifecycleService extends Service implements LifecycleOwner {
    public final s0_2 c = new s0_2(this);

    @Override
    public final Lifecycle b() {
        return this.c.a;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding counts as a start; returning null offers no binding interface.
        this.c.a(Lifecycle.Event.ON_START);
        return null;
    }

    @Override
    public void onCreate() {
        this.c.a(Lifecycle.Event.ON_CREATE);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        s0_2 dispatcher = this.c;
        // ON_STOP is sent before ON_DESTROY, so observers see the states in order.
        dispatcher.a(Lifecycle.Event.ON_STOP);
        dispatcher.a(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    public final void onStart(Intent intent, int startId) {
        this.c.a(Lifecycle.Event.ON_START);
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Dispatches nothing itself; the default Service implementation calls onStart, which sends
        // ON_START.
        return super.onStartCommand(intent, flags, startId);
    }
}
