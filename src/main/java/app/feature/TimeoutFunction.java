/*
 * Guava Function that builds a DefaultAnalyticsCollector for a given Clock, with static helpers
 * for timeouts and string joining.
 */
package app.feature;

import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import com.google.common.base.Function;
import androidx.media3.common.util.Clock;

public final class TimeoutFunction implements Function {
	public static long getTimeoutMs(int type) {
		if (type == 1) {
			return 2000L;
		} else if (type == 2) {
			return 3500L;
		} else if (type != 3) {
			// Types 1, 2 and 3 give 2000, 3500 and 5000 ms; any other type throws
			// NullPointerException.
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
		return new DefaultAnalyticsCollector((Clock) clock);
	}
}
