/*
 * Holds a target and an integer kind and serves as several callback types, each casting target to
 * what it needs. onAvailable wires an analytics connector to the target's breadcrumb and event
 * receivers once the connector is provided. test decides whether a campaign is triggered by a
 * given event name, invoke forwards metadata or null-checks by kind, and the remaining overrides
 * forward to or wrap the target.
 */
package app.feature;

/*
 * EventHandler's members for library code (Firebase analytics connector and in-app messaging, ExoPlayer, remote config) that the shrinker
 * merged into it. No app code reaches them and their libraries are not served here, so this file
 * stays on app/left-out.txt.
 */

import com.google.android.gms.internal.ads.tg_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.TimeUnit;

import analytics.AnalyticsObserver;
import analyticsbridge.AnalyticsBridge;
import analyticsbridge.ConnectorListener;
import breadcrumbs.BreadcrumbListener;
import campaigns.Campaign;
import configs.ConfigSnapshot;
import connector.Connector;
import crashlog.BreadcrumbHandler;
import crashlog.EventLogger;
import deferred.DeferredValue;
import deferred.ValueProvider;
import media.PlayerEvents;
import mediautil.ListenerList;
import reactive.Condition;
import ixvelio.app.remove.customview.BottomToolsView;
import triggers.Trigger;

public final class EventHandlerLibraryCopies implements ListenerList.Event, com.applovin.exoplayer2.e.a_2.d_2, DeferredValue.Handler,
        Condition, SuccessContinuation, BottomToolsView.OnToolSelectedListener, com.google.android.material.tabs.e_2.b_2 {

	public final int kind;
	public final Object target;

	public EventHandlerLibraryCopies(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onAvailable(ValueProvider provider) {
		AnalyticsBridge target = (AnalyticsBridge) this.target;

		target.getClass();

		final Connector connector = (Connector) provider.get();
		final tg_2 wrapper = new tg_2(connector);
		final ConnectorListener listener = new ConnectorListener();

		// Registration is tried under "clx" first and falls back to "crash" only when that gives
		// null; with no handle at all nothing is wired and the target keeps its receivers.
		Connector.Handle handle = connector.register("clx", listener);
		if (handle == null) {
			handle = connector.register("crash", listener);
		}

		if (handle != null) {
			BreadcrumbHandler breadcrumbHandler = new BreadcrumbHandler();
			EventLogger eventLogger = new EventLogger(wrapper, TimeUnit.MILLISECONDS);

			// The listener and the target get the same handler and logger while the target's lock
			// is held.
			synchronized (target) {
				// Each breadcrumb listener overwrites the previous one, so the handler ends up
				// with the last listener in iteration order; with none, it is left as constructed.
				for (BreadcrumbListener breadcrumbListener : target.breadcrumbListeners) {
					breadcrumbHandler.listener = breadcrumbListener;
				}

				listener.breadcrumbReceiver = breadcrumbHandler;
				listener.eventReceiver = eventLogger;
				target.breadcrumbHandler = breadcrumbHandler;
				target.eventReceiver = eventLogger;
			}
		}
	}

	@Override
	public final void invoke(Object listener) {
		// Kind 0 passes the owning player's metadata to the listener; any other kind only
		// null-checks it.
		switch (kind) {
			case 0: {
				PlayerController.ComponentListener target = (PlayerController.ComponentListener) this.target;
				((PlayerEvents.Listener) listener).onMetadataChanged(target.this$0.metadata);
				return;
			}
			default: {
				((AnalyticsObserver) listener).getClass();
			}
		}
	}

	@Override
	public final long timeUsToTargetTime(long timeUs) {
		// The time conversion is delegated entirely to the target.
		return ((com.applovin.exoplayer2.e.p) target).a(timeUs);
	}

	/**
	 * E.g. with s = "ON_FOREGROUND" and a test campaign the result is true without looking at
	 * triggers; otherwise the campaign matches when any trigger's kind text or event name equals
	 * s, and a campaign with no triggers gives false.
	 */
	@Override
	public final boolean test(Object value) {
        String s = (String) target;
        Campaign campaign = (Campaign) value;

        boolean contained = true;

        // a test campaign always matches the foreground event
        if (!s.equals("ON_FOREGROUND") || !campaign.isTestCampaign()) {
            contained = false;

            for (Trigger trigger : campaign.getTriggers()) {
                if (trigger.getKind().toString().equals(s) || trigger.getEvent().getName().equals(s)) {
                    contained = true;

                    String.format("The event %s is contained in the list of triggers", s);

                    break;
                }
            }
        }

        return contained;
	}

	/**
	 * The returned task is already complete and carries the target itself, not the incoming
	 * result.
	 */
	@Override
	public final Task then(Object result) {
		com.google.firebase.remoteconfig.internal.b_2.a_2 target = (com.google.firebase.remoteconfig.internal.b_2.a_2) this.target;

		ConfigSnapshot snapshot = (ConfigSnapshot) result;

		final int[] durations = com.google.firebase.remoteconfig.internal.b_2.j;

		return Tasks.forResult(target);
	}
}
