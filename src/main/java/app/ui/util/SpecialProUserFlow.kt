/*
 * A cold flow of the pro flag: each collect starts its own collection of the preferences data.
 */
package app.ui.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The PRO_USER flag of the preferences store (the key setProUser writes), false while unset. It
 * emits the current value first, then each change.
 */
class SpecialProUserFlow(private val data: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Keys match by name, so this reads what PRO_USER writes. distinctUntilChanged drops
        // emissions where only other keys changed.
        data.map { it[booleanPreferencesKey("PRO_USER")] ?: false }
            .distinctUntilChanged()
            .collect(collector)
    }
}
