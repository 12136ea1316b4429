/*
 * Copies the preferences' map into a new unfrozen MutablePreferences and runs the block on that
 * copy, so the original map is left unchanged.
 */
package app.datastore.preferences

internal suspend fun PreferencesEditLambda(
    prefs: Preferences,
    block: suspend (MutablePreferences) -> Unit
): MutablePreferences {
    val mutablePrefs = MutablePreferences(
        prefs.asMap().toMutableMap(),
        false
    )
    block.invoke(mutablePrefs)

    return mutablePrefs
}
