/*
 * Looks up a string resource by its name at run time rather than through a compiled R id.
 */
@file:JvmName("ResourceExtensions")

package resources

import android.content.Context

/**
 * The string resource of this app named [name], or null when the name is null or no such string
 * exists. Remote config names titles this way (title_id_name) so they can be translated.
 */
fun Context.getStringByName(name: String?): String? {
    if (name.isNullOrEmpty()) return null
    // getIdentifier returns 0 when no string of that name exists in this package, and that 0 leads
    // to null.
    val id = resources.getIdentifier(name, "string", packageName)
    return if (id != 0) getString(id) else null
}
