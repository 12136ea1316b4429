package tracking

/** AnalyticsEvent, under the name the sky wizard's saving toast uses. */
typealias EventTracker = analytics.AnalyticsEvent
