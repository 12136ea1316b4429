/*
 * Two suspend entry points for app start. fetchReferrer runs the referrer lambda as a coroutine
 * body inside a fresh coroutineScope, so it returns only after every child that body launches has
 * finished. fetchReferrerAndRegisterToken simply awaits the token coroutine's execute.
 */
package startup

import app.remove.startup.GetReferrerSuspendLambda
import app.remove.startup.TokenRegistrationCoroutine
import ixvelio.app.remove.IxveLioApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Connects the install-referrer client; ReferrerStateListener stores the referrer. */
suspend fun fetchReferrer(application: IxveLioApplication) = coroutineScope {
    @Suppress("UNCHECKED_CAST")
    (GetReferrerSuspendLambda(application, null) as suspend CoroutineScope.() -> Unit).invoke(this)
}

/** Stores the country, then registers the device token with the install referrer. */
suspend fun fetchReferrerAndRegisterToken(application: IxveLioApplication) =
    TokenRegistrationCoroutine(application).execute()
