/*
 * Applies the transform and sets the result's frozen flag; a result that is not MutablePreferences
 * fails the cast.
 */
package app.datastore.preferences

internal suspend fun PreferenceDataStoreUpdateLambda(
    transform: suspend (t: Preferences) -> Preferences,
    prefs: Preferences
): Preferences {
    val newData = transform.invoke(prefs)
    (newData as MutablePreferences).frozen.set(true)
    return newData
}
