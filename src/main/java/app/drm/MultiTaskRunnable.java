/*
 * Runs one of six deferred actions, picked by kind. The actions cover a DRM session reference,
 * analytics logging, an event handler callback, a payload dispatch and a web view script. Kind 0
 * builds a view for a pending session reference and queues it on its owning session. Kinds 2 and 3
 * then log an event and call a map entry's handler, and kind 4 dispatches a payload's key and
 * value. Any other kind above 4 loads a JavaScript snippet into a web view. The analytics path is
 * skipped while CrashReporter flags its class, and its throwables are reported rather than thrown.
 */
package app.drm;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import app.analytics.AnalyticsLogger;
import app.bundle.Format;
import app.context.AppContextHolder;
import app.crash.CrashReporter;
import app.dispatch.Dispatcher;
import app.dispatch.Payload;
import app.handler.EventData;
import app.handler.EventHandler;
import app.logging.Logger;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

// Runs one of several posted tasks, chosen by kind.
public final class MultiTaskRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                DefaultDrmSession.SessionReference this_run = (DefaultDrmSession.SessionReference)this.first;
                Format format = (Format)this.second;
                DefaultDrmSession owner = this_run.this$0;
                // Skips the work when the owning session's state is 0 or the reference was
                // cancelled before this ran, so no view is queued for it.
                if (owner.state == 0 || this_run.cancelled) {
                    return;
                }
                Looper task_looper = owner.looper;
                // Throws NullPointerException if the owner has no looper yet.
                task_looper.getClass();
                this_run.view = owner.buildView(task_looper, this_run.position, format, false);
                // The reference is queued only after its view is set.
                owner.pendingItems.add(this_run);
                return;
            }
            case 1: {
                com.applovin.exoplayer2.d.g_2.a_2.f((com.applovin.exoplayer2.d.g_2.a_2)this.first,
                        (com.applovin.exoplayer2.d.g_2)this.second);
                return;
            }
            case 2: {
                String event_name = (String)this.first;
                Bundle event_params = (Bundle)this.second;

                AnalyticsLogger analytics_logger = AnalyticsLogger.INSTANCE;
                boolean crashing = CrashReporter.isCrashing(AnalyticsLogger.class);

                if (crashing) {
                    return;
                }

                try {
                    Intrinsics.checkNotNullParameter(event_name, "$eventName");
                    Intrinsics.checkNotNullParameter(event_params, "$parameters");
                    Context app_ctx = AppContextHolder.getContext();
                    // Each run builds a fresh logger bound to the application context.
                    com.facebook.appevents.o_2 events = new com.facebook.appevents.o_2(app_ctx, null);
                    events.d(event_params, event_name);
                } catch (Throwable th2) {
                    CrashReporter.handleThrowable(AnalyticsLogger.class, th2);
                }
                return;
            }
            case 3: {
                Map.Entry the_entry = (Map.Entry)this.first;
                EventData data = (EventData)this.second;

                // Only the entry's key is used as the handler; the entry's value is ignored.
                EventHandler entry_handler = (EventHandler)the_entry.getKey();
                entry_handler.handle(data);
                return;
            }
            case 4: {
                Dispatcher payload_dispatcher = (Dispatcher)this.first;
                Payload payload = (Payload)this.second;

                Logger log = Dispatcher.LOG;
                payload_dispatcher.getClass();

                // Throws NullPointerException before dispatch if the dispatcher is null.
                payload_dispatcher.dispatch(payload.key, payload.value);
                return;
            }
            default: break;
        }
        com.ironsource.mediationsdk.testSuite.e.b_2 web_view_holder = (com.ironsource.mediationsdk.testSuite.e.b_2)this.first;
        String data = (String)this.second;

        Intrinsics.checkNotNullParameter(web_view_holder, "this$0");
        Intrinsics.checkNotNullParameter(data, "$script");

        // The script is prefixed with "javascript:" and loaded as a URL. For example, "init()"
        // becomes "javascript:init()".
        web_view_holder.c.loadUrl(Intrinsics.stringPlus("javascript:", data));
    }

    /**
     * Arguments come in the order first, kind, second.
     */
    public MultiTaskRunnable(Object obj, int kind, Object obj2) {
        this.kind = kind;

        this.first = obj;
        this.second = obj2;
    }
}
