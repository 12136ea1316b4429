/*
 * nameOf turns a gravity code into a log label; any value other than 1 or 2 gives the text "null".
 */
package names

/** The names of the profile photo's gravity in its frame, for logs: 1 pins it to the top, 2 to the bottom. */
object PhotoGravityNames {
    fun nameOf(gravity: Int): String = when (gravity) {
        1 -> "TOP"
        2 -> "BOTTOM"
        else -> "null"
    }
}
