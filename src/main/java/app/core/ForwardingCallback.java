/*
 * Holds an event time and two further values from construction; invoke casts the listener to
 * AnalyticsListener and reads none of the stored fields.
 */
package app.core;

import androidx.media3.common.util.ListenerSet;

public final class ForwardingCallback implements ListenerSet.Event {
    public final Object first;
    public final Object second;
    public final Object third;

    public ForwardingCallback(AnalyticsListener.EventTime eventTime, Object secondValue, Object thirdValue) {
        this.first = eventTime;
        this.second = secondValue;
        this.third = thirdValue;
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }
}
