/*
 * Listener-set event that ignores its constructor arguments and only checks that each invoked
 * object is a non-null AnalyticsListener.
 */
package app.core;

import androidx.media3.common.util.ListenerSet;

public final class NoOpConsumer implements ListenerSet.Event {
    public NoOpConsumer(AnalyticsListener.EventTime eventTime, boolean bl) {
    }

    @Override
    public final void invoke(Object object) {
        ((AnalyticsListener) object).getClass();
    }
}
