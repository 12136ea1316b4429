/*
 * Runs one of six deferred UI or playback actions on a single target object, picked by kind. These
 * actions clear a selection, send a playback state notification, call two player UI helpers,
 * request an update from a controls view, and signal that a UI is ready.
 */
package app.drm;

import app.listeners.PlayerControlsView;
import app.playback.Period;
import app.playback.Playback;

import kotlin.jvm.internal.Intrinsics;

// Runs one of several posted tasks, chosen by kind.
public final class UiTaskRunnable implements Runnable {
    public final Object target;
    public final int kind;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Category this_run = (Category)this.target;
                // Passing null clears the current selection.
                this_run.setSelected(null);
                return;
            }
            case 1: {
                Playback active_playback = (Playback)this.target;
                // The change is reported only while the playback is not yet marked notified. A
                // null state throws NullPointerException first.
                if (!active_playback.isNotified) {
                    Period.PlaybackState ready_state = active_playback.state;
                    ready_state.getClass();
                    ready_state.notifyChanged(active_playback);
                }
                return;
            }
            case 2: {
                androidx.media3.ui.b_2 player_ui = (androidx.media3.ui.b_2)this.target;
                int r = androidx.media3.ui.b_2.R;
                player_ui.f(false);
                return;
            }
            case 3: {
                PlayerControlsView this_run = (PlayerControlsView)this.target;
                // Requests an update with the argument 2.
                this_run.update(2);
                return;
            }
            case 4: {
                com.applovin.exoplayer2.ui.d_2 this_run = (com.applovin.exoplayer2.ui.d_2)this.target;
                com.applovin.exoplayer2.ui.d_2.a(this_run);
                return;
            }
            default: break;
        }
        // Every kind above 4 ends here and signals that the UI is ready.
        com.ironsource.mediationsdk.testSuite.c.a_2 listener = (com.ironsource.mediationsdk.testSuite.e.b_2.b)this.target;
        Intrinsics.checkNotNullParameter(listener, "this$0");
        listener.onUIReady();
    }

    public UiTaskRunnable(Object obj, int kind) {
        this.kind = kind;

        this.target = obj;
    }
}
