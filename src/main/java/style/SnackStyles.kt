/*
 * Returns a colour resource id, not a resolved colour; any unknown code, 0 included, gets the
 * error colour.
 */
package style

import ixvelio.app.remove.R

/**
 * The background colour of a SnackBar by its type: 1 information, 2 warning, any other error.
 */
object SnackStyles {
    @JvmStatic
    fun colorOf(type: Int): Int = when (type) {
        1 -> R.color.info
        2 -> R.color.warning
        else -> R.color.error
    }
}
