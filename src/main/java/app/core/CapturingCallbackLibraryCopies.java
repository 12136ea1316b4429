/*
 * Packs one receiver, one argument and an integer kind into one object that serves as several
 * unrelated callback types. Each override casts those two stored objects to the types it expects
 * and forwards to them, so a mismatch shows up as ClassCastException only when that override runs.
 * invoke uses kind to choose among three branches, while apply, displayMessage, run and n ignore
 * it.
 */
package app.core;

/*
 * CapturingCallback's members for library code (ExoPlayer, Google data transport, Firebase in-app
 * messaging display) that the shrinker merged into it. No app code reaches them and their libraries
 * are not served here, so this file stays on app/left-out.txt.
 */

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;

import app.editor.RestyleJob;
import app.editor.RestyleViewModel;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.InAppMessage;

import java.util.List;

import ixvelio.app.remove.data.Effect;
import ixvelio.app.remove.screen.restyle.RestyleActivity;

public final class CapturingCallbackLibraryCopies implements l1.l_2.a_2,
        com.applovin.exoplayer2.l.p.a_2,
        i9.b_2.a_2,
        h9.o_2.a_2,
        FirebaseInAppMessagingDisplay,
        ug.a_2,
        OnModelClickListener {

    /** Selects the branch taken by {@link #invoke}. */
    public final int kind;

    /**
     * The object each override acts on; its expected type differs per override, so it is cast only
     * when one of them runs.
     */
    public final Object receiver;

    /**
     * Second input handed on with the receiver, such as the instance id in apply or the Activity
     * in displayMessage.
     */
    public final Object argument;

    public CapturingCallbackLibraryCopies(
            final Object receiver,
            final int kind,
            final Object argument
    ) {
        this.kind   = kind;
        this.receiver = receiver;
        this.argument  = argument;
    }

    @Override
    public Object apply(final Object database) {

        final h9.o_2 op = (h9.o_2) receiver;
        final a9.u_2  instanceId = (a9.u_2) argument;

        // When this lookup gives null, apply answers FALSE without querying; otherwise it asks
        // whether any events row has that context_id, and LIMIT 1 stops at the first match.
        final Long contextId = h9.o_2.n((SQLiteDatabase) database, instanceId);
        return contextId == null ?
                Boolean.FALSE : (Boolean) h9.o_2.K(op.m().rawQuery(
            "SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                new String[]{
                        contextId.toString()
                }
        ), new j1.l0_2(7));
    }

    @Override
    public void invoke(final Object t) {
        // Kind 0 only null-checks the argument, since getClass throws NullPointerException on
        // null; kind 1 forwards the stored Exception; any other kind, not only 2, takes the
        // default branch.
        switch (kind) {
            case ((byte) (0)) :
                ((p1.b_2) t).getClass();
                return;
            case ((byte) (1)) :
                com.applovin.exoplayer2.a.a_2.o(
                        (com.applovin.exoplayer2.a.b_2.a_2)      receiver,
                        (Exception) argument,
                        (com.applovin.exoplayer2.a.b_2)               t
                );
                return;
            default :
                com.applovin.exoplayer2.a.a_2.h0(
                        (com.applovin.exoplayer2.a.b_2.a_2)      receiver,
                        (com.applovin.exoplayer2.h.m_2) argument,
                        (com.applovin.exoplayer2.a.b_2)               t
                );
                return;
        }
    }

    @Override
    public void displayMessage(
            final InAppMessage inAppMessage,
            final FirebaseInAppMessagingDisplayCallbacks messageType
    ) {

        final ld.a_2 hod = (ld.a_2) receiver;

        // The message and its callbacks are stored only while no message is held, so a message
        // arriving while one is pending is ignored.
        if (hod.l == null) {
            hod.c.getClass();
            hod.l = (inAppMessage);
            hod.m = (messageType);
            hod.b((Activity) argument);
        }
    }


    /**
     * Only writes the argument into a field of the receiver; nothing is returned or checked.
     */
    @Override
    public void run() {
        ((td.i_2) receiver).d = ((gf.e_2) argument);
    }

    /**
     * The argument must be an Iterable; the result of this callback is always null.
     */
    @Override
    public Object n() {
        ((g9.k_2) receiver).c.p((Iterable) argument);
        return null;
    }

}
