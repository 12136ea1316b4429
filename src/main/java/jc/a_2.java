/*
 * One shared instance, reached through a(), holds the sink a, whose b forwards each event to
 * analytics.AnalyticsHub.
 */
package jc;

import android.os.Bundle;

import analytics.AnalyticsHub;

/**
 * The analytics entry under the name the decompiled code logs through:
 * {@code a().a.b(origin, name, params, fromApp)} hands the event to the app's AnalyticsHub.
 */
public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public final a_3 a = new a_3();

    private a_2() {
    }

    public static a_2 a() {
        return INSTANCE;
    }

    /** The event sink. */
    public static final class a_3 {
        /**
         * origin and fromApp are accepted but not forwarded; only name and params reach logEvent.
         */
        public void b(String origin, String name, Bundle params, boolean fromApp) {
            AnalyticsHub.getInstance().logEvent(name, params);
        }
    }
}
