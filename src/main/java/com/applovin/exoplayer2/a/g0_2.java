/*
 * Serves two callbacks from three captured objects. As a database step, it runs a statement,
 * passes the cursor from a query to a handler bound to the store, deletes events with 16 or more
 * attempts and returns null. invoke passes the objects and the event argument to a static helper.
 */
package com.applovin.exoplayer2.a;

import android.database.sqlite.SQLiteDatabase;

import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.j.h_2;
import com.applovin.exoplayer2.l.p;

import h9.o_2;

import app.feature.x_2;

public final class g0_2 implements p.a_2, o_2.a_2 {
    public final Object c;
    public final Object d;
    public final Object e;

    public g0_2(Object obj, Object obj2, Object obj3) {
        this.c = obj;
        this.d = obj2;
        this.e = obj3;
    }

    @Override
    public final Object apply(Object obj) {
        o_2 store = (o_2) this.c;
        String statement = (String) this.d;
        String query = (String) this.e;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        x8.b_2 staticValue = o_2.h;
        store.getClass();
        database.compileStatement(statement).execute();
        o_2.K(database.rawQuery(query, null), new x_2(store, 3));
        // The purge runs last, so the cursor handler still sees rows that this statement removes.
        database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        a_2.N((b_2.a_2) this.c, (ad_2) this.d, (h_2) this.e, (b_2) obj);
    }
}
