/*
 * Epoxy holder whose subclasses declare views with viewById delegates. Each delegate looks its
 * view up in the bound item view on first read and caches it, so bindView must run before any
 * delegated property is read.
 */
package app.ui.util;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import di.k_2;

/**
 * Epoxy holder. bindView() stores the item view that viewById delegates search.
 */
public abstract class ViewBindingHolder extends com.airbnb.epoxy.EpoxyHolder {
    public View view;

    /**
     * Each call creates a separate delegate with its own cache, tied to one resource id.
     */
    public static <V> ViewByIdDelegate<V> viewById(int id) {
        return new ViewByIdDelegate<>(new FindViewByIdLambda(id));
    }

    @Override
    public void bindView(View view) {
        k_2.f(view, "itemView");

        this.view = view;
    }

    public static final class ViewByIdDelegate<V> {
        public final kotlin.jvm.functions.Function2<ViewBindingHolder, kotlin.reflect.KProperty<?>, V> initializer;
        /**
         * Unset marks a value not yet looked up, distinct from any real value; once filled it is
         * kept for the delegate's lifetime, and bindView does not reset it.
         */
        public Object value;

        public ViewByIdDelegate(FindViewByIdLambda initializer) {
            this.initializer = (kotlin.jvm.functions.Function2<ViewBindingHolder, kotlin.reflect.KProperty<?>, V>) initializer;
            this.value = Unset.UNSET;
        }

        public final V getValue(Object thisRef, kotlin.reflect.KProperty property) {
            ViewBindingHolder holder = (ViewBindingHolder) thisRef;
            k_2.f(holder, "thisRef");
            k_2.f(property, "property");

            if(k_2.a(this.value, Unset.UNSET)) {
                this.value = this.initializer.invoke(holder, property);
            }

            return (V) this.value;
        }

        public static final class Unset {
            public static final Unset UNSET = new Unset();
        }
    }
}
