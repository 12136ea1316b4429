/*
 * Serves as one callback object for listener lists, synchronized sections, database queries,
 * mappers and task continuations, with target holding the object each call acts on. Only apply and
 * invoke branch on kind. execute and then ignore kind and always cast target to ContextRescheduler
 * and RemoteSettings. A target that does not match the interface being called fails with a
 * ClassCastException at the cast.
 */
package app.feature;

import android.database.Cursor;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import analytics.AnalyticsObserver;
import app.core.TaskResultContinuation;
import campaigns.Campaign;
import configs.ConfigSnapshot;
import encoding.PayloadEncoding;
import eventstore.EventDatabase;
import media.MediaInfo;
import media.PlayerEvents;
import mediautil.ListenerList;
import metrics.DropRecord;
import reactive.Mapper;
import remoteconfig.RemoteSettings;
import scheduling.ContextRescheduler;
import synchronization.SyncGuard;
import transport.DeliveryContext;

public final class ActionAdapter implements ListenerList.Event, SyncGuard.Section, EventDatabase.Query, Mapper, SuccessContinuation {

	public final int kind;
	public final Object target;

	public ActionAdapter(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object apply(Object value) {
		// Kind 4 treats the value as a cursor of expired rows; any other kind ignores the value
		// and returns the Campaign target unchanged.
		switch (kind) {
			case 4: {
				final EventDatabase target = (EventDatabase) this.target;
				final Cursor cursor = (Cursor) value;
				PayloadEncoding encoding = EventDatabase.DEFAULT_ENCODING;

				target.getClass();
				// Each row gives an int id in column 0 and a string in column 1, and each row is
				// recorded as dropped for being too old; the method then returns null.
				while (cursor.moveToNext()) {
					final int id = cursor.getInt(0);
					final String string = cursor.getString(1);
					target.recordDropped(id, DropRecord.Reason.MESSAGE_TOO_OLD, string);
				}

				return null;
			}
			default: {
				final Campaign target = (Campaign) this.target;

				Boolean flag = (Boolean) value;

				return target;
			}
		}
	}

	@Override
	public final void invoke(Object listener) {
		switch (kind) {
			case 0: {
				final PlayerInfo target = (PlayerInfo) this.target;

				((PlayerEvents.Listener) listener).onStatusChanged(target.status);

				return;
			}
			case 1: {
				((PlayerEvents.Listener) listener).onMediaInfoChanged((MediaInfo) target);

				return;
			}
			default: {
				((AnalyticsObserver) listener).getClass();

				return;
			}
		}
	}

	@Override
	public final Object execute() {
        ContextRescheduler target = (ContextRescheduler) this.target;

        // Every stored delivery context is handed back to the scheduler with the argument 1.
        for (DeliveryContext context : target.store.loadContexts()) {
            target.scheduler.schedule(context, 1);
        }

        return null;
    }

	@Override
	public final Task then(Object result) {
		RemoteSettings target = (RemoteSettings) this.target;

		Void unused = (Void) result;

		final Task<ConfigSnapshot> fetchedTask = target.fetchedCache.get();
		final Task<ConfigSnapshot> activeTask = target.activeCache.get();

		// whenAllComplete finishes once both cache reads settle, whether they succeed or fail, and
		// the continuation then runs on target's executor.
		return Tasks.whenAllComplete(new Task[] { fetchedTask, activeTask })
				.continueWithTask(target.executor, new TaskResultContinuation(target, fetchedTask, activeTask));
	}
}
