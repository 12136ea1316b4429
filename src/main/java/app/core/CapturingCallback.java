package app.core;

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

/**
 * One instance holds a receiver and an argument fixed at construction. Each interface method casts
 * them to its own types, so only the method matching how the instance was built can be called; any
 * other throws ClassCastException.
 */
public final class CapturingCallback implements l1.l_2.a_2,
        com.applovin.exoplayer2.l.p.a_2,
        i9.b_2.a_2,
        h9.o_2.a_2,
        FirebaseInAppMessagingDisplay,
        ug.a_2,
        OnModelClickListener {

    /** Selects the branch taken by {@link #invoke}. */
    public final int kind;

    public final Object receiver;

    public final Object argument;

    public CapturingCallback(
            final Object receiver,
            final int kind,
            final Object argument
    ) {
        this.kind   = kind;
        this.receiver = receiver;
        this.argument  = argument;
    }

    /**
     * Returns FALSE without querying when no context id is found for the instance. Otherwise the
     * answer comes from a one-row existence query on events for that id.
     */
    @Override
    public Object apply(final Object database) {

        final h9.o_2 op = (h9.o_2) receiver;
        final a9.u_2  instanceId = (a9.u_2) argument;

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
        switch (kind) {
            // The cast and getClass only check t: null throws NullPointerException, and a wrong
            // type throws ClassCastException.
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
            // Every kind other than 0 and 1, negative ones included, takes this branch.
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

        // A message that arrives while one is already held is dropped, not queued. Both fields are
        // set before the Activity call.
        if (hod.l == null) {
            hod.c.getClass();
            hod.l = (inAppMessage);
            hod.m = (messageType);
            hod.b((Activity) argument);
        }
    }

    @Override
    public void onClick(
            final EpoxyModel model,
            final Object o,
            final View view,
            final int position
    ) {


        final List styles = (List) receiver;
        final RestyleActivity activity = (RestyleActivity) argument;

        // Position indexes the list directly, so an out-of-range position throws. A null style id
        // becomes an empty string in the logged event and again in the job.
        String styleKey = ((Effect) rh.n.y(styles).get(position)).getStyleId();
        if (styleKey == null) styleKey = "";

        Bundle bundle = new Bundle();
        bundle.putAll(b2.m_2.b(new qh.f_2<>("style_id", styleKey)));
        // The click event is logged before the restyle job is launched.
        jc.a_2.a().a.b(null, "EDITOR_RESTYLE_CLICK_STYLE", bundle, false);

        final RestyleViewModel viewModel = activity.getViewModel();
        String styleKey1 = ((Effect) rh.n.y(styles).get(position)).getStyleId();
        if (styleKey1 == null) styleKey1 = "";
        kotlinx.coroutines.h_2.g(androidx.navigation.fragment.b_2.h(viewModel), null, 0,
                new RestyleJob(viewModel, styleKey1, null), 3);
    }

    @Override
    public void run() {
        ((td.i_2) receiver).d = ((gf.e_2) argument);
    }

    @Override
    public Object n() {
        ((g9.k_2) receiver).c.p((Iterable) argument);
        return null;
    }

}
