/*
 * A single-method interface, so Kotlin and Java lambdas can stand for it.
 */
package callbacks

/**
 * Run by a SnackBar when it is shown, closed by the user, or dismissed after its time.
 */
fun interface SnackCallback {
    fun invoke()
}
