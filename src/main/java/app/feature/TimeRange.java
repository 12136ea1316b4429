/*
 * Immutable pair of non-negative times with value equality; the constructor rejects a negative
 * start or end through Assertions.checkArgument.
 */
package app.feature;

import androidx.media3.common.util.Assertions;

public final class TimeRange {
	public static final TimeRange ZERO;
	public final long start;
	public final long end;

	public TimeRange(final long start, final long end) {
		Assertions.checkArgument(start >= 0L);
		Assertions.checkArgument(end >= 0L);
		this.start = start;
		this.end = end;
	}

	@Override
	public final boolean equals(final Object o) {
		return this == o || (o != null && TimeRange.class == o.getClass()) && this.start == ((TimeRange) o).start && this.end == ((TimeRange) o).end;
	}

	@Override
	public final int hashCode() {
		// Each long is cast to int, keeping only its low 32 bits; TimeRange(2, 5) hashes to 2 * 31
		// + 5 = 67.
		return (int) this.start * 31 + (int) this.end;
	}

	static {
		ZERO = new TimeRange(0L, 0L);
		final TimeRange timeRange = new TimeRange(Long.MAX_VALUE, Long.MAX_VALUE);
		final TimeRange timeRange2 = new TimeRange(Long.MAX_VALUE, 0L);
		final TimeRange timeRange3 = new TimeRange(0L, Long.MAX_VALUE);
	}
}
