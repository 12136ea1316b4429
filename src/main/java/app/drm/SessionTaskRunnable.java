/*
 * Reports a DRM session acquisition to a listener, using the dispatcher's window index and media
 * period id. The stored flag is passed through as the third argument. Kind 0 and every other kind
 * make the same call; only kind 0 first null-checks the listener.
 */
package app.drm;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;

// Runs one of several posted tasks, chosen by kind.
public final class SessionTaskRunnable implements Runnable {
    public final Object target;
    public final Object payload;
    public final int flag;
    public final int kind;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                DrmSessionEventListener.EventDispatcher request = (DrmSessionEventListener.EventDispatcher)this.target;
                DrmSessionEventListener callback_handler = (DrmSessionEventListener)this.payload;
                int window_index = request.windowIndex;

                callback_handler.getClass();

                // The flag set at construction is passed unchanged as the acquisition argument.
                callback_handler.onDrmSessionAcquired(window_index, request.mediaPeriodId, this.flag);
                return;
            }
            default: break;
        }
        DrmSessionEventListener.EventDispatcher dispatcher = (DrmSessionEventListener.EventDispatcher)this.target;
        ((DrmSessionEventListener)this.payload).onDrmSessionAcquired(dispatcher.windowIndex, dispatcher.mediaPeriodId, this.flag);
    }

    /**
     * The argument order differs from the other task runnables: flag, target, payload, then kind.
     */
    public SessionTaskRunnable(int flag, Object obj, Object obj2, int kind) {
        this.kind = kind;

        this.target = obj;
        this.payload = obj2;
        this.flag = flag;
    }
}
