/*
 * Gives each View one coroutine scope, kept in its tag under R.id.view_scope and reused on later
 * calls. A new scope runs on a SupervisorJob with the immediate main dispatcher. It is closed and
 * the tag cleared on the view's first detach from a window, so the next call makes a fresh scope.
 */
package app.ui.util;

import android.view.View;

import androidx.core.view.ViewCompat;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import ixvelio.app.remove.R;
import di.k_2;

public final class ViewScopeKt {
    public static final CoroutineScope getViewScope(View view) {
        Object tag = view.getTag(R.id.view_scope);

        if(tag != null) {
            if(tag instanceof CoroutineScope) {
                return (CoroutineScope)tag;
            }

            // Any other object under the tag is logged as a warning and then replaced by the new
            // scope.
            String message = "check why the value of KEY_VIEW_SCOPE is " + tag.getClass().getName();
            k_2.f(message, "message");

            timber.log.Timber.Forest logger = timber.log.Timber.Forest;
            logger.tag("ViewScope");
            logger.w(message, new Object[0]);
        }

        // With a SupervisorJob a failing child does not cancel its siblings or the scope; the
        // immediate dispatcher runs work without re-posting when already on the main thread.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineContext context = job.plus(Dispatchers.getMain().getImmediate());
        ClosableScope scope = new ClosableScope(context);
        view.setTag(R.id.view_scope, scope);

        // Only a detach event closes the scope, so a view that never attaches keeps its scope's
        // jobs running; this case is logged at debug level.
        if(!ViewCompat.isAttachedToWindow(view)) {
            String warning = "Creating a CoroutineScope before " + view.getClass().getName() + " attaches to a window. Coroutine jobs won't be canceled if the view has never been attached to a window.";

            k_2.f(warning, "message");
            timber.log.Timber.Forest warningLogger = timber.log.Timber.Forest;

            warningLogger.tag("ViewScope");
            warningLogger.d(warning, new Object[0]);
        }

        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View attachedView) {
                k_2.f(attachedView, "view");
            }

            @Override
            public void onViewDetachedFromWindow(View detachedView) {
                k_2.f(detachedView, "view");
                View scopedView = view;
                // The listener removes itself so it runs once, and clearing the tag keeps the
                // closed, cancelled scope from being returned again.
                scopedView.removeOnAttachStateChangeListener(this);
                scopedView.setTag(R.id.view_scope, null);
                scope.close();
            }
        });

        return (CoroutineScope)scope;
    }
}
