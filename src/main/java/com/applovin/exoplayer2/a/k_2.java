/*
 * Holds three captured objects and uses them three ways. apply inserts one event into a SQLite
 * store. It rejects the event when the database has reached the configured size limit, then finds
 * or creates the row for the event's transport context. It writes the event row with the payload
 * either inline or split into chunks, then writes each metadata entry. e registers a listener
 * through a provider and flushes names queued on a proxy. invoke passes the objects to a static
 * helper.
 */
package com.applovin.exoplayer2.a;

import a9.u_2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.l.p;

import h9.e_2;
import h9.o_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

import td.u0_2;

public final class k_2 implements p.a_2, o_2.a_2, yd.a_2.a_3 {
    public final Object c;
    public final Object d;
    public final Object e;

    public k_2(Object obj, Object obj2, Object obj3) {
        this.c = obj;
        this.d = obj2;
        this.e = obj3;
    }

    @Override
    public final Object apply(Object obj) {
        o_2 store = (o_2) this.c;
        a9.p event = (a9.p) this.d;
        u_2 transportContext = (u_2) this.e;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        x8.b_2 staticValue = o_2.h;
        // Database size is page_count times page_size. For example, 100 pages of 4096 bytes give
        // 409600 bytes, which is compared against config.e().
        long pageCount = store.m().compileStatement("PRAGMA page_count").simpleQueryForLong();
        long size = store.m().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
        e_2 config = store.f;
        if (size >= config.e()) {
            // A full store records one dropped event under this event's transport name and returns
            // -1 instead of a row id.
            store.b(1L, d9.c_2.a_2.CACHE_FULL, event.g());
            return -1L;
        }
        // An existing context row is reused by its id. A new row starts with next_request_ms at 0
        // and stores extras, Base64-encoded, only when they are non-null.
        Long contextId = o_2.n(database, transportContext);
        long longValue;
        if (contextId != null) {
            longValue = contextId.longValue();
        } else {
            ContentValues contextValues = new ContentValues();
            contextValues.put("backend_name", transportContext.b());
            contextValues.put("priority", Integer.valueOf(k9.a_2.a(transportContext.d())));
            contextValues.put("next_request_ms", Integer.valueOf(0));
            if (transportContext.c() != null) {
                contextValues.put("extras", Base64.encodeToString(transportContext.c(), 0));
            }
            longValue = database.insert("transport_contexts", null, contextValues);
        }
        int chunkSize = config.d();
        byte[] payload = event.d().b;
        // Payloads of up to config.d() bytes are stored inline. Larger ones get an empty inline
        // payload and are written to event_payloads instead.
        boolean inline = payload.length <= chunkSize;
        ContentValues contentValues = new ContentValues();
        contentValues.put("context_id", Long.valueOf(longValue));
        contentValues.put("transport_name", event.g());
        contentValues.put("timestamp_ms", Long.valueOf(event.e()));
        contentValues.put("uptime_ms", Long.valueOf(event.h()));
        contentValues.put("payload_encoding", event.d().a.a);
        contentValues.put("code", event.c());
        contentValues.put("num_attempts", Integer.valueOf(0));
        contentValues.put("inline", Boolean.valueOf(inline));
        contentValues.put("payload", inline ? payload : new byte[0]);
        long insert = database.insert("events", null, contentValues);
        if (!inline) {
            // Payloads larger than the inline limit are stored in numbered chunks
            int chunkCount = (int) Math.ceil((double) payload.length / chunkSize);
            for (int i = 1; i <= chunkCount; i++) {
                byte[] chunk = Arrays.copyOfRange(payload, (i - 1) * chunkSize, Math.min(i * chunkSize, payload.length));
                ContentValues chunkValues = new ContentValues();
                chunkValues.put("event_id", Long.valueOf(insert));
                chunkValues.put("sequence_num", Integer.valueOf(i));
                chunkValues.put("bytes", chunk);
                database.insert("event_payloads", null, chunkValues);
            }
        }
        // Each metadata entry becomes its own row, keyed by the id of the event just inserted.
        for (Map.Entry entry : Collections.unmodifiableMap(event.b()).entrySet()) {
            ContentValues metadataValues = new ContentValues();
            metadataValues.put("event_id", Long.valueOf(insert));
            metadataValues.put("name", (String) entry.getKey());
            metadataValues.put("value", (String) entry.getValue());
            database.insert("event_metadata", null, metadataValues);
        }
        return Long.valueOf(insert);
    }

    @Override
    public final void e(yd.b_2 provider) {
        u0_2.a_2 proxy = (u0_2.a_2) this.c;
        String name = (String) this.d;
        hc.a_2.b_2 listener = (hc.a_2.b_2) this.e;
        // Registration is skipped when proxy.b already holds the u0_2.a_2.c instance.
        if (proxy.b != u0_2.a_2.c) {
            hc.a_2.a_3 registration = proxy.b = ((hc.a_2) provider.get()).g(name, listener);
            // Names queued in proxy.a before registration are handed to the registration under the
            // proxy's lock. The set is then replaced, so those names are not handed over twice.
            synchronized (proxy) {
                if (!proxy.a.isEmpty()) {
                    registration.a(proxy.a);
                    proxy.a = new HashSet<>();
                }
            }
        }
    }

    @Override
    public final void invoke(Object obj) {
        a_2.r((b_2.a_2) this.c, (j_2) this.d, (com.applovin.exoplayer2.h.m_2) this.e, (b_2) obj);
    }
}
