/*
 * Reads and writes the pro flag in the app's preferences DataStore. isProUser takes one snapshot
 * of the store, so it gives the value at the time of the call and does not follow later changes.
 * The blocking and class forms wrap that same read.
 */
package app.ui.util

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.datastore.DataStoreUtils
import ixvelio.app.remove.IxveLioApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.Continuation

/** The pro flag in the app's preferences store; set only by a purchase (BaseViewModel). */
val PRO_USER = booleanPreferencesKey("PRO_USER")

/** Whether the user is pro: the stored PRO_USER flag, false while it is unset. */
suspend fun isProUser(): Boolean =
    DataStoreUtils.getDataStore(IxveLioApplication.instance).data.first()[PRO_USER] ?: false

/** isProUser for Java code that can't declare runBlocking's InterruptedException. */
fun isProUserBlocking(): Boolean = runBlocking { isProUser() }

/** Stores the pro flag; called inside the store's `edit { }`. */
fun MutablePreferences.setProUser(isPro: Boolean) {
    // Only valid inside edit's block; the value is written when that block returns.
    this[PRO_USER] = isPro
}

/**
 * The pro check as a coroutine body: Java runs it with `runBlocking(context, new IsProUserCoroutine(null))`,
 * Kotlin with `runBlocking(block = IsProUserCoroutine(null))` or calls `IsProUserCoroutine().invoke()`.
 * The continuation argument of the Java form is not used.
 */
class IsProUserCoroutine @JvmOverloads constructor(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Boolean {
    /**
     * Both invoke forms ignore their input and return the same one-time snapshot read.
     */
    override suspend fun invoke(scope: CoroutineScope): Boolean = isProUser()

    suspend operator fun invoke(): Boolean = isProUser()
}
