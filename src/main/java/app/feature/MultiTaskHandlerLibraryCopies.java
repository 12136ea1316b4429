/*
 * Lets one class serve several unrelated library callback interfaces. Each instance holds a target
 * object and an int type, and each interface method casts target to the class it needs and acts on
 * it. apply either sends a gzip-compressed JSON POST through a CctTransportBackend and turns the
 * reply into an HttpResponse (type 2), or walks a Cursor and records each row as a dropped event
 * (any other type). getScore rates a codec against a Format, and invoke passes the loading flag to
 * a player listener. run logs an in-app message impression and then queues a task for each
 * registered listener, and sendBytes schedules a payload on a transport.
 */
package app.feature;

/*
 * MultiTaskHandler's members for library code (Google data transport, ExoPlayer codecs, Firebase in-app messaging metrics, and the picker's old
 * tile-click hook) that the shrinker
 * merged into it. No app code reaches them and their libraries are not served here, so this file
 * stays on app/left-out.txt.
 */

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.analytics.Analytics;
import app.backend.CctTransportBackend;
import app.bundle.Format;
import app.bundle.Player;
import app.callbacks.ScheduleCallback;
import app.checks.Intrinsics;
import app.codec.CodecInfo;
import app.codec.CodecUtil;
import app.core.ResultHandler;
import app.encoding.EncodingException;
import app.events.DroppedEvent;
import app.eventstore.EventStore;
import app.intents.IntentUtils;
import app.ktx.BundleKt;
import app.logging.TransportLog;
import app.messaging.DisplayCallbacks;
import app.messaging.ListenerManager;
import app.messaging.MetricsLogger;
import app.model.BannerMessage;
import app.model.CardMessage;
import app.model.ImageOnlyMessage;
import app.model.InAppMessage;
import app.model.ModalMessage;
import app.picker.PickerItemModel;
import app.picker.PickerItemView;
import app.responses.LogResponse;
import app.runtime.TransportImpl;
import app.rx.func.Action;
import app.share.ServiceItemModel;
import app.share.ServiceItemModelImpl;
import app.tasks.ListenerTask;
import app.tools.ToolItemInfo;
import app.transport.Encoding;
import app.transport.Event;
import app.transport.Priority;
import app.transport.Transport;
import app.tuples.Pair;
import app.util.ListenerSet;

import com.airbnb.epoxy.EpoxyModel;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import ixvelio.app.remove.screen.picker.ImagePickerController;
import ixvelio.app.remove.screen.share.ShareImageToIxveLioActivity;

// Shared callback whose behaviour is selected by type.
public final class MultiTaskHandlerLibraryCopies implements ListenerSet.Event, CodecUtil.ScoreProvider, EventStore.Function, Action,
        MetricsLogger.EngagementLogger {
    /**
     * Each method casts this to a different class: TransportImpl, CctTransportBackend or
     * EventStore, Format, PlaybackInfo or DisplayCallbacks. Calling a method whose cast does not
     * match the object given here throws ClassCastException.
     */
    public final Object target;
    /**
     * Read only by apply, where 2 selects the HTTP request and every other value selects the
     * cursor walk; the other methods ignore it.
     */
    public final int type;

    public MultiTaskHandlerLibraryCopies(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * target must be a TransportImpl, not just any Transport, because it is cast down before
     * scheduling. The bytes are wrapped in an Event at Priority.DEFAULT.
     */
    public final void sendBytes(byte[] data) {
        Transport transport = (Transport) target;
        TransportImpl t = (TransportImpl) transport;
        // getClass() makes a null target fail with NullPointerException here, before anything is
        // scheduled.
        t.getClass();
        t.schedule(new Event<>(data, Priority.DEFAULT), new ScheduleCallback(5));
    }

    @Override
    public final Object apply(Object x) {
        try {
            switch (type) {
                case 2: {
                    CctTransportBackend backend = (CctTransportBackend) target;
                    CctTransportBackend.HttpRequest request = (CctTransportBackend.HttpRequest) x;
                    // Fails fast with NullPointerException when the backend is null, before any
                    // connection is opened.
                    backend.getClass();
                    URL url = request.url;
                    if (Log.isLoggable(TransportLog.getTag("CctTransportBackend"), 4)) {
                        String.format("Making request to: %s", url);
                    }
                    // A new connection is opened for every request. The connect timeout is fixed
                    // at 30000 ms, while the read timeout comes from the backend.
                    HttpURLConnection conn = (HttpURLConnection) request.url.openConnection();
                    conn.setConnectTimeout(30000);
                    conn.setReadTimeout(backend.readTimeout);
                    conn.setDoOutput(true);
                    // Redirects are not followed here; a 301, 302 or 307 is handed back with its
                    // Location so the caller decides whether to retry elsewhere.
                    conn.setInstanceFollowRedirects(false);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
                    conn.setRequestProperty("Content-Encoding", "gzip");
                    conn.setRequestProperty("Content-Type", "application/json");
                    conn.setRequestProperty("Accept-Encoding", "gzip");
                    // The API key header is sent only when the request carries a key; a null key
                    // leaves the header out.
                    String str = request.apiKey;
                    if (str != null) {
                        conn.setRequestProperty("X-Goog-Api-Key", str);
                    }
                    // The request body is written gzip-compressed.
                    try {
                        // The nested try blocks close the gzip stream and then the raw stream even
                        // when encoding throws. Any failure while closing is attached as a
                        // suppressed exception to the first error rather than replacing it.
                        OutputStream os = conn.getOutputStream();
                        try {
                            GZIPOutputStream gzipOs = new GZIPOutputStream(os);
                            try {
                                backend.encoder.encode(request.body, new BufferedWriter(new OutputStreamWriter(gzipOs)));
                            } catch (Throwable th) {
                                try {
                                    gzipOs.close();
                                } catch (Throwable th2) {
                                    th.addSuppressed(th2);
                                }
                                throw th;
                            }
                            // Closing the gzip stream writes out the rest of the compressed data,
                            // so this must happen before the response is read.
                            gzipOs.close();
                        } catch (Throwable th7) {
                            if (os != null) {
                                try {
                                    os.close();
                                } catch (Throwable th8) {
                                    th7.addSuppressed(th8);
                                }
                            }
                            throw th7;
                        }
                        if (os != null) {
                            os.close();
                        }
                    } catch (ConnectException | UnknownHostException e) {
                        TransportLog.getTag("CctTransportBackend");
                        return new CctTransportBackend.HttpResponse(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        TransportLog.getTag("CctTransportBackend");
                        return new CctTransportBackend.HttpResponse(400, null, 0L);
                    }
                    // This call lies outside the catch above, so an I/O error while reading the
                    // status escapes through sneakyThrow instead of being mapped to 400 or 500.
                    int responseCode = conn.getResponseCode();
                    if (Log.isLoggable(TransportLog.getTag("CctTransportBackend"), 4)) {
                        String.format("Status Code: %d", responseCode);
                    }
                    TransportLog.debug(conn.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
                    TransportLog.debug(conn.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
                    // The status picks the result. A 301, 302 or 307 returns the Location URL, any
                    // other non-200 status returns just the code (for example 404 gives code 404,
                    // null URL and a zero wait), and only 200 reads the body.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new CctTransportBackend.HttpResponse(responseCode, null, 0L);
                        }
                        InputStream inputStream = conn.getInputStream();
                        CctTransportBackend.HttpResponse response;
                        try {
                            // The body is decompressed only when the server marks it gzip;
                            // otherwise the raw stream is parsed.
                            InputStream bodyStream = "gzip".equals(conn.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                            try {
                                // Only nextRequestWaitMillis is kept from the parsed JSON; it
                                // becomes the response's wait value.
                                response = new CctTransportBackend.HttpResponse(responseCode, null, LogResponse.fromJson(new BufferedReader(new InputStreamReader(bodyStream))).nextRequestWaitMillis);
                            } catch (Throwable th3) {
                                if (bodyStream != null) {
                                    try {
                                        bodyStream.close();
                                    } catch (Throwable th4) {
                                        th3.addSuppressed(th4);
                                    }
                                }
                                throw th3;
                            }
                            if (bodyStream != null) {
                                bodyStream.close();
                            }
                        } catch (Throwable th5) {
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (Throwable th6) {
                                    th5.addSuppressed(th6);
                                }
                            }
                            throw th5;
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        return response;
                    }
                    // A redirect carries a zero wait value and the Location header as its URL.
                    return new CctTransportBackend.HttpResponse(responseCode, new URL(conn.getHeaderField("Location")), 0L);
                }
                default: {
                    // Each cursor row gives the event id from column 0 and a string from column 1,
                    // and that row is recorded as dropped with reason MAX_RETRIES_REACHED. An
                    // empty cursor records nothing, and the result is always null.
                    EventStore store = (EventStore) target;
                    Cursor cursor = (Cursor) x;
                    Encoding encoding = EventStore.defaultEncoding;
                    store.getClass();
                    while (cursor.moveToNext()) {
                        int eventId = cursor.getInt(0);
                        String string = cursor.getString(1);
                        store.recordDropped(eventId, DroppedEvent.Reason.MAX_RETRIES_REACHED, string);
                    }
                    return null;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }


    @Override
    public final int getScore(Object value) {
        Format format = (Format) target;
        CodecInfo codecInfo = (CodecInfo) value;
        Pattern pattern = CodecUtil.profilePattern;
        int i = -1;
        try {
            i = codecInfo.isFormatSupported(format) ? 1 : 0;
        } catch (CodecUtil.DecoderQueryException unused) {
        }
        return i;
    }

    @Override
    public final void invoke(Object p1) {
        PlaybackInfo playbackInfo = (PlaybackInfo) target;
        Player.Listener listener = (Player.Listener) p1;
        listener.onLoadingChanged(playbackInfo.isLoading);
        listener.onIsLoadingChanged(playbackInfo.isLoading);
    }

    @Override
    public final void run() {
        DisplayCallbacks callbacks = (DisplayCallbacks) target;
        MetricsLogger metricsLogger = callbacks.metricsLogger;
        metricsLogger.getClass();
        InAppMessage message = callbacks.message;
        if (!message.campaignMetadata.testMessage) {
            // The installation id is fetched asynchronously; ResultHandler is attached to run on
            // the logger's executor only if that lookup succeeds.
            metricsLogger.installations.getId().addOnSuccessListener(metricsLogger.executor, new ResultHandler(metricsLogger, message));
            // True when the message carries no valid action.
            boolean noValidActions = true;
            // A card counts as having an action when either its primary or secondary action is
            // valid (for example an invalid primary with a valid secondary gives false). Modal,
            // banner and image-only messages each check their single action, and any other type
            // counts as having actions.
            switch (message.messageType) {
                case CARD: {
                    CardMessage card = (CardMessage) message;
                    if (MetricsLogger.isValidAction(card.primaryAction) || MetricsLogger.isValidAction(card.secondaryAction)) {
                        noValidActions = false;
                    }
                    break;
                }
                case MODAL:
                    noValidActions = !MetricsLogger.isValidAction(((ModalMessage) message).action);
                    break;
                case BANNER:
                    noValidActions = !MetricsLogger.isValidAction(((BannerMessage) message).action);
                    break;
                case IMAGE_ONLY:
                    noValidActions = !MetricsLogger.isValidAction(((ImageOnlyMessage) message).action);
                    break;
                default:
                    noValidActions = false;
                    break;
            }
            metricsLogger.logEvent(message, "fiam_impression", noValidActions);
        }
        ListenerManager listenerManager = metricsLogger.listenerManager;
        // One ListenerTask per registered listener is handed to the listener manager's executor;
        // getClass() makes a null entry throw before its task is built.
        for (ListenerManager.RegisteredListener listener : (Collection<ListenerManager.RegisteredListener>) listenerManager.listeners.values()) {
            listener.getClass();
            ListenerTask task = new ListenerTask(listener, 4, message);
            listenerManager.executor.execute(task);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast is unchecked and erased at runtime, so the original throwable is thrown as is.
        // The RuntimeException return type exists only so callers can write throw before the call.
        throw (T) throwable;
    }
}
