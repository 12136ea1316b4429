package app.ui.util;

import android.view.View;

import di.k_2;
import di.l_2;

import app.bundle.s0_2;

public final class FindViewByIdLambda extends l_2 implements ci.p {
    public final int id;

    public FindViewByIdLambda(int id) {
        super(2);

        this.id = id;
    }

    @Override
    public final Object k(Object thisRef, Object property) {
        ViewBindingHolder holder = (ViewBindingHolder) thisRef;
        ji.a_2 prop = (ji.f_2) property;
        k_2.f(holder, "holder");
        k_2.f(prop, "prop");

        // The holder's view must have been set through a() first. A missing ID throws with the ID
        // and property name in the message.
        View view = holder.view;

        if(view == null) {
            k_2.l("view");
            throw null;
        } else {
            int id = this.id;
            View found = view.findViewById(id);

            if(found == null) {
                throw new IllegalStateException(s0_2.b("View ID ", id, " for '").append(prop.getName()).append("' not found.").toString());
            } else {
                return found;
            }
        }
    }
}
