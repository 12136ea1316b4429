/*
 * Encodes dotted versions as Ints so that plain integer comparison orders them. The object gives
 * Java callers a static name for the same function.
 */
package util

/**
 * A dotted version as one comparable number, three parts of up to three digits each:
 * "4.5.0" gives 4005000, "4.10" gives 4010000. A part that is not a number counts as 0, so an
 * empty or unset version gives 0.
 */
fun String.toVersionNumber(): Int {
    val parts = trim().split('.').map { it.trim().toIntOrNull()?.coerceIn(0, 999) ?: 0 }
    return (0 until 3).fold(0) { number, index -> number * 1000 + parts.getOrElse(index) { 0 } }
}

/** The same version number, as RemoteConfigRepository calls it. */
object VersionUtils {
    @JvmStatic
    fun parseVersion(version: String): Int = version.toVersionNumber()
}
