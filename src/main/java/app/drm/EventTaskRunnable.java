/*
 * Runs one of five deferred actions on whatever thread executes it, picked by kind. Kind 0 reports
 * loaded DRM keys, and kind 1 applies a seek map to a playback. Kind 2 delegates to a static
 * helper. Kind 3 and any other kind pass analytics events on. Those two event paths first check
 * CrashReporter and skip the work when their class is flagged. Any throwable they raise goes to
 * handleThrowable instead of propagating.
 */
package app.drm;

import java.util.List;

import app.crash.CrashReporter;
import app.events.EventForwarder;
import app.events.EventSink;
import app.extractor.SeekMap;
import app.playback.Playback;
import app.playback.Renderer;

import kotlin.jvm.internal.Intrinsics;

// Runs one of several posted tasks, chosen by kind.
public final class EventTaskRunnable implements Runnable {
    /**
     * The meaning and type of first and second depend entirely on kind. run casts them without
     * checking.
     */
    public final Object first;
    public final Object second;
    public final int kind;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                DrmSessionEventListener.EventDispatcher request = (DrmSessionEventListener.EventDispatcher)this.first;
                DrmSessionEventListener callback = (DrmSessionEventListener)this.second;

                callback.onKeysLoaded(request.windowIndex, request.mediaPeriodId);
                return;
            }
            case 1: {
                Playback playback = (Playback)this.first;
                SeekMap seek_map = (SeekMap)this.second;

                // The given seek map is used only when playback.headers is null. Otherwise an
                // unset map is stored, whose value is the same sentinel later compared as the
                // unknown duration.
                playback.seekMap = playback.headers == null ? seek_map : new SeekMap.Unset(-9223372036854775807L);
                playback.durationUs = seek_map.getDurationUs();
                // A stream of unknown length and unknown duration is treated as live.
                boolean current_timeline = !playback.lengthKnown && seek_map.getDurationUs() == -9223372036854775807L;
                playback.live = current_timeline;
                // Live streams get stream type 7 and all others get 1.
                playback.streamType = current_timeline ? 7 : 1;
                ((Renderer)playback.listener).onSourceInfoChanged(playback.durationUs, seek_map.isSeekable(), playback.live);
                // Preparation is finished only once; a playback already marked prepared is left as
                // is.
                if (!playback.prepared) {
                    playback.maybeFinishPrepare();
                }
                return;
            }
            case 2: {
                com.applovin.exoplayer2.d.g_2.a_2.d((com.applovin.exoplayer2.d.g_2.a_2)this.first,
                        (com.applovin.exoplayer2.d.g_2)this.second);
                return;
            }
            case 3: {
                com.facebook.appevents.a_2 access_token = (com.facebook.appevents.a_2)this.first;
                com.facebook.appevents.w_2 session_helper = (com.facebook.appevents.w_2)this.second;

                String tag = com.facebook.appevents.j_2.a;

                boolean crashed = CrashReporter.isCrashing(com.facebook.appevents.j_2.class);
                if (crashed) {
                    return;
                }
                // Any throwable from the argument checks or the call below goes to CrashReporter
                // and is not rethrown.
                try {
                    Intrinsics.checkNotNullParameter(access_token, "$accessTokenAppId");
                    Intrinsics.checkNotNullParameter(session_helper, "$appEvents");
                    com.facebook.appevents.k_2.a(access_token, session_helper);
                } catch (Throwable error) {
                    CrashReporter.handleThrowable(com.facebook.appevents.j_2.class, error);
                }
                return;
            }
            default: break;
        }
        // Every kind other than 0 to 3 reaches this path and forwards a custom app event.
        String event_app_id = (String)this.first;
        com.facebook.appevents.d_2 event_obj = (com.facebook.appevents.d_2)this.second;

        EventForwarder forwarder = EventForwarder.INSTANCE;
        boolean forwarder_crashing = CrashReporter.isCrashing(EventForwarder.class);
        if (forwarder_crashing) {
            return;
        }

        try {
            Intrinsics.checkNotNullParameter(event_app_id, "$applicationId");
            Intrinsics.checkNotNullParameter(event_obj, "$event");
            EventSink event_sink = EventSink.INSTANCE;
            // The single event is turned into a list before sending.
            List sampled_events = androidx.navigation.fragment.b_2.j(event_obj);
            boolean crashed = CrashReporter.isCrashing(EventSink.class);

            // The guards are nested. A failure in send is reported under EventSink, while failures
            // before it are reported under EventForwarder.
            if (!crashed) {
                try {
                    event_sink.send(EventSink.EventType.CUSTOM_APP_EVENTS, event_app_id, sampled_events);
                } catch (Throwable th2) {
                    CrashReporter.handleThrowable(EventSink.class, th2);
                }
            }
        } catch (Throwable th2) {
            CrashReporter.handleThrowable(EventForwarder.class, th2);
        }
    }

    /**
     * Arguments come in the order first, kind, second.
     */
    public EventTaskRunnable(Object obj, int kind, Object obj2) {
        this.kind = kind;

        this.first = obj;
        this.second = obj2;
    }
}
