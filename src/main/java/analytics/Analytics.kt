package analytics

/** The analytics hub under the name the photo editor uses (`Analytics.getInstance().client`). */
typealias Analytics = AnalyticsHub
