/*
 * Timeout in milliseconds: code 1 gives 2000, code 2 gives 3500, and 0 or any other code gives
 * 5000.
 */
package timing

/**
 * How long a SnackBar stays up, by its duration code: 1 short, 2 long, any other longer still.
 */
object SnackDurations {
    @JvmStatic
    fun getTimeoutMs(duration: Int): Long = when (duration) {
        1 -> 2000L
        2 -> 3500L
        else -> 5000L
    }
}
