package app.ui.util;

import android.view.View;

import androidx.lifecycle.u0_2;

import di.k_2;

import java.util.WeakHashMap;

import kotlinx.coroutines.g0_2;
import kotlinx.coroutines.s0_2;
import kotlinx.coroutines.s1_2;

import o0.h1_2;
import o0.n0_2;

import ixvelio.app.remove.R;

public final class ViewScopeKt {
    /**
     * Returns the scope stored in the view's tag, or creates one on first use. There is one scope
     * per view until it detaches.
     */
    public static final g0_2 getViewScope(View view) {
        Object tag = view.getTag(R.id.view_scope);

        if(tag != null) {
            if(tag instanceof g0_2) {
                return (g0_2)tag;
            }

            // A tag of another type is logged and then replaced by a new scope.
            String message = "check why the value of KEY_VIEW_SCOPE is " + tag.getClass().getName();
            k_2.f(message, "message");

            km.a_2.a_3 logger = km.a_2.a;
            logger.j("ViewScope");
            logger.d(message);
        }

        s1_2 job = u0_2.a();
        kotlinx.coroutines.scheduling.c_2 dispatcher = s0_2.a;
        uh.f_2 context = job.c0(kotlinx.coroutines.internal.n.a.J0());
        ClosableScope scope = new ClosableScope(context);
        view.setTag(R.id.view_scope, scope);

        WeakHashMap<View, h1_2> viewProperties = n0_2.a;

        // Only warns: a view that never attaches never fires the detach callback below, so its
        // scope would not be closed.
        if(!n0_2.g_2.b(view)) {
            String warning = "Creating a CoroutineScope before " + view.getClass().getName() + " attaches to a window. Coroutine jobs won't be canceled if the view has never been attached to a window.";

            k_2.f(warning, "message");
            km.a_2.a_3 warningLogger = km.a_2.a;

            warningLogger.j("ViewScope");
            warningLogger.a(warning);
        }

        // On detach the listener removes itself, clears the tag and closes the scope. A later call
        // creates a fresh scope.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View attachedView) {
                k_2.f(attachedView, "view");
            }

            @Override
            public void onViewDetachedFromWindow(View detachedView) {
                k_2.f(detachedView, "view");
                View scopedView = view;
                scopedView.removeOnAttachStateChangeListener(this);
                scopedView.setTag(R.id.view_scope, null);
                scope.close();
            }
        });

        return (g0_2)scope;
    }
}
