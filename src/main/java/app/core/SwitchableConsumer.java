/*
 * Dispatches one listener event chosen by mode. Mode 0 only checks the listener's type. Mode 1
 * reports the PlaybackSettings held in argument as changed playback parameters. Every other mode
 * passes target, argument and the listener to a static method of another class.
 */
package app.core;

import app.bundle.PlaybackSettings;
import app.util.ListenerList;

public final class SwitchableConsumer
implements ListenerList.Event,
com.applovin.exoplayer2.l.p.a_2 {
    public final int mode;
    public final Object target;
    public final Object argument;

    public SwitchableConsumer(Object object, int mode, Object object2) {
        this.mode = mode;
        this.target = object;
        this.argument = object2;
    }

    @Override
    public final void invoke(Object object) {
        int mode = this.mode;
        Object argument = this.argument;
        switch (mode) {
            case 0: {
                ((AnalyticsListener)object).getClass();
                return;
            }
            case 1: {
                PlaybackSettings settings = (PlaybackSettings)argument;
                ((AnalyticsListener)object).onPlaybackParametersChanged(settings);
                return;
            }
            default: {
                com.applovin.exoplayer2.a.a_2.j0((com.applovin.exoplayer2.a.b_2.a_2)this.target, (com.applovin.exoplayer2.c.e_2)argument, (com.applovin.exoplayer2.a.b_2)object);
                return;
            }
        }
    }
}
