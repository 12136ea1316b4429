package app.ui.util;

import android.view.View;

import di.k_2;

/**
 * Epoxy holder. a() stores the item view that viewById delegates search.
 */
public abstract class ViewBindingHolder extends com.airbnb.epoxy.r_2 {
    public View view;

    public static ViewByIdDelegate viewById(int id) {
        return new ViewByIdDelegate<>(new FindViewByIdLambda(id));
    }

    @Override
    public void a(View view) {
        k_2.f(view, "itemView");

        this.view = view;
    }

    public static final class ViewByIdDelegate<V> {
        public final ci.p<ViewBindingHolder, ji.f_2<?>, V> initializer;
        public Object value;

        public ViewByIdDelegate(FindViewByIdLambda initializer) {
            this.initializer = (ci.p<ViewBindingHolder, ji.f_2<?>, V>) initializer;
            // A distinct sentinel marks "not looked up yet", so any stored result is final.
            this.value = Unset.UNSET;
        }

        /**
         * The lookup runs once. The found view is cached and returned even if the holder's view
         * changes later.
         */
        public final Object getValue(Object thisRef, ji.f_2 property) {
            ViewBindingHolder holder = (ViewBindingHolder) thisRef;
            k_2.f(holder, "thisRef");
            k_2.f(property, "property");

            if(k_2.a(this.value, Unset.UNSET)) {
                this.value = this.initializer.k(holder, property);
            }

            return this.value;
        }

        public static final class Unset {
            public static final Unset UNSET = new Unset();
        }
    }
}
