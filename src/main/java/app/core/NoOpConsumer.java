package app.core;

import app.util.ListenerList;

/**
 * Keeps no state; invoke only casts the listener and fails on other types.
 */
public final class NoOpConsumer implements ListenerList.Event {
    public NoOpConsumer(AnalyticsListener.EventTime eventTime, boolean bl) {
    }

    @Override
    public final void invoke(Object object) {
        ((AnalyticsListener) object).getClass();
    }
}
