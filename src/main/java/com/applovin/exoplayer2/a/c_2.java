/*
 * Pairs two captured objects and reuses them for two callbacks. invoke hands them, with the event
 * argument, to a static helper. onSuccess treats them as a metrics client and a message, then
 * builds a click-event record for the received id and passes its serialized bytes to the client's
 * sink.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.protobuf.w_2;

import java.util.HashMap;

import jd.i_2;

import app.feature.x_2;

import td.n0_2;

import xd.h_2;

public final class c_2 implements p.a_2, OnSuccessListener {
    public final Object c;
    public final Object d;

    public c_2(Object obj, Object obj2) {
        this.c = obj;
        this.d = obj2;
    }

    @Override
    public final void invoke(Object obj) {
        a_2.K((b_2.a_2) this.c, (Exception) this.d, (b_2) obj);
    }

    @Override
    public final void onSuccess(Object obj) {
        n0_2 client = (n0_2) this.c;
        h_2 message = (h_2) this.d;
        String id = (String) obj;
        HashMap hashMap = n0_2.h;
        i_2 eventType = i_2.CLICK_EVENT_TYPE;
        w_2.a_2 builder = client.a(message, id);
        builder.s();
        // The builder is stamped with the click event type before it is built, so the serialized
        // record reports a click.
        jd.a_2.I((jd.a_2) builder.d, eventType);
        byte[] bytes = ((jd.a_2) builder.q()).p();
        ((x_2) client.a).a(bytes);
    }
}
