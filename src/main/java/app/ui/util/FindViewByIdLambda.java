package app.ui.util;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import di.k_2;

public final class FindViewByIdLambda extends Lambda implements kotlin.jvm.functions.Function2 {
    public final int id;

    public FindViewByIdLambda(int id) {
        super(2);

        this.id = id;
    }

    @Override
    public final Object invoke(Object thisRef, Object property) {
        ViewBindingHolder holder = (ViewBindingHolder) thisRef;
        kotlin.reflect.KProperty prop = (kotlin.reflect.KProperty) property;
        k_2.f(holder, "holder");
        k_2.f(prop, "prop");

        // The holder's view must have been set through bindView() first. A missing ID throws with the ID
        // and property name in the message.
        View view = holder.view;

        if(view == null) {
            k_2.l("view");
            throw null;
        } else {
            int id = this.id;
            View found = view.findViewById(id);

            if(found == null) {
                throw new IllegalStateException(new StringBuilder("View ID ").append(id).append(" for '").append(prop.getName()).append("' not found.").toString());
            } else {
                return found;
            }
        }
    }
}
