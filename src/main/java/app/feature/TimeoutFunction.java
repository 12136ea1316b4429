package app.feature;

import analytics.AnalyticsCollector;
import functional.Transformer;
import mediautil.TimeSource;

public final class TimeoutFunction implements Transformer {
	/**
	 * Types 1, 2 and 3 map to 2000, 3500 and 5000 ms. Any other type throws NullPointerException.
	 */
	public static long getTimeoutMs(int type) {
		if (type == 1) {
			return 2000L;
		} else if (type == 2) {
			return 3500L;
		} else if (type != 3) {
			throw null;
		} else {
			return 5000L;
		}
	}

	public static StringBuilder concat(String str, String str2) {
		return new StringBuilder().append(str).append(str2);
	}

	@Override
	public Object apply(Object clock) {
		// Each call builds a new collector on the given clock.
		return new AnalyticsCollector((TimeSource) clock);
	}
}
