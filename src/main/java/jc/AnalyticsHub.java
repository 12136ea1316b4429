/*
 * A static forwarder: getInstance returns analytics.AnalyticsHub's own instance, and the private
 * constructor keeps this class from being created.
 */
package jc;

/** The app's analytics (analytics.AnalyticsHub) under the name the decompiled code reaches it by. */
public final class AnalyticsHub {
    private AnalyticsHub() {
    }

    public static analytics.AnalyticsHub getInstance() {
        return analytics.AnalyticsHub.getInstance();
    }
}
