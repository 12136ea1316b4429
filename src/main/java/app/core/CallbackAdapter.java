/*
 * Bundles several single-method callbacks in one object; which one runs depends on the interface
 * it is invoked through, and target and argument are cast to what that path needs. As a database
 * function with kind 2, it loads a batch of stored events, tops it up from other priorities and
 * attaches each event's metadata rows. Other kinds record a rate-limit counter. The remaining
 * paths notify analytics listeners, cache an impression list or forward a finished task.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;

import app.bundle.FlagSet;
import app.bundle.Player;

import app.feature.ListenerAdapter2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import functions.Action;
import functions.Function;

import inappmessaging.ImpressionStore;
import inappmessaging.RateLimitRecord;
import inappmessaging.RateLimiterClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import model.RateLimit;

import persistence.EventStore;
import persistence.PersistedEvent;
import persistence.SimplePersistedEvent;
import persistence.StoreConfig;

import proto.ImpressionList;

import runtime.EventInternal;
import runtime.TransportContext;

import rx.CachedResult;

import transport.Priority;

import util.ListenerSet;

public final class CallbackAdapter implements ListenerSet.IterationFinishedEvent, ListenerSet.Event, EventStore.DatabaseFunction, Action, Function, Continuation {
    public final int kind;
    /**
     * Only apply reads kind, and each path casts target and argument to its own types, so a
     * mismatched pair fails with a ClassCastException when that path runs.
     */
    public final Object target;
    public final Object argument;

    public CallbackAdapter(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 2:
                
                EventStore eventStore = (EventStore) this.target;
                TransportContext transportContext = (TransportContext) this.argument;
                SQLiteDatabase database = (SQLiteDatabase) obj;
                StoreConfig config = eventStore.config;
                // The context's own priority is loaded first, up to the full batch size.
                ArrayList events = eventStore.loadEvents(database, transportContext, config.getLoadBatchSize());
                for (Priority priority : Priority.values()) {
                    if (priority != transportContext.getPriority()) {
                        // Each other priority is tried in enum order: with a batch size of 200 and
                        // 150 already loaded, the next priority may add at most 50, and once
                        // nothing remains the loop stops querying.
                        int remaining = config.getLoadBatchSize() - events.size();
                        if (remaining <= 0) {
                            break;
                        } else {
                            events.addAll(eventStore.loadEvents(database, transportContext.withPriority(priority), remaining));
                        }
                    }
                }
                HashMap map = new HashMap();
                // One IN clause covers every loaded id, so events 7 and 9 give event_id IN (7,9)
                // and all metadata comes back in a single query.
                StringBuilder sb = new StringBuilder("event_id IN (");
                for (int i = 0; i < events.size(); i++) {
                    sb.append(((PersistedEvent) events.get(i)).getId());
                    if (i < events.size() - 1) {
                        sb.append(',');
                    }
                }
                sb.append(')');
                // ListenerAdapter2 fills the map from the cursor, and below it is read as event id
                // to a set of Metadata entries.
                EventStore.tryWithCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null), new ListenerAdapter2(map));
                ListIterator listIterator = events.listIterator();
                while (listIterator.hasNext()) {
                    PersistedEvent event = (PersistedEvent) listIterator.next();
                    if (!map.containsKey(event.getId())) {
                        continue;
                    } else {
                        EventInternal.Builder builder = event.getEvent().toBuilder();
                        for (EventStore.Metadata metadata : (Set<EventStore.Metadata>) map.get(event.getId())) {
                            builder.addMetadata(metadata.key, metadata.value);
                        }
                        long id = event.getId();
                        TransportContext eventContext = event.getTransportContext();
                        EventInternal eventInternal = builder.build();
                        // Replacing through the iterator keeps the list order, id and context
                        // while swapping in the event rebuilt with its metadata.
                        listIterator.set(new SimplePersistedEvent(id, eventContext, eventInternal));
                    }
                }

                return events;
            default:
                // Any kind other than 2 returns the record from putCounter for this limit's key,
                // stamped with the client's current time.
                RateLimiterClient rateLimiterClient = (RateLimiterClient) this.target;
                RateLimit rateLimit = (RateLimit) this.argument;
                RateLimitRecord record = (RateLimitRecord) obj;
                RateLimitRecord emptyLimits = RateLimiterClient.EMPTY_LIMITS;
                return record.putCounter(rateLimit.getKey(), rateLimiterClient.now());
        }
    }

    @Override
    public final void invoke(Object listener, FlagSet flags) {
        SuggestionState suggestionState = (SuggestionState) this.target;
        // The snapshot pairs the given flags with the event times held by the suggestion state.
        Player player = (Player) this.argument;
        ((AnalyticsListener) listener).onEvents(player, new AnalyticsListener.EventSnapshot(flags, suggestionState.eventTimes));
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    @Override
    public final void run() {
        ImpressionStore impressionStore = (ImpressionStore) this.target;
        ImpressionList impressions = (ImpressionList) this.argument;
        ImpressionList emptyImpressions = ImpressionStore.EMPTY_IMPRESSIONS;
        impressionStore.getClass();
        
        // The impression list given at construction replaces the store's cached result.
        impressionStore.cachedImpressions = CachedResult.of(impressions);
        

    }

    @Override
    public final Object then(Task task) {
        // Forwards the task and the map to the target, with a leading 0L.
        return ((com.google.firebase.remoteconfig.internal.b_2) this.target).b(0L, task, (Map) this.argument);
    }
}
