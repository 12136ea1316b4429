package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** The app's one preferences store (DataStoreUtils.getDataStore). */
fun Context.getDataStore2(): DataStore<Preferences> = DataStoreUtils.getDataStore(this)
