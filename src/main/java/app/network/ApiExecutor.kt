/*
 * Wraps a call that returns a Retrofit Deferred in one try, turning the result into a
 * CustomResult. The result is the body on success, otherwise one of three integer codes chosen by
 * HTTP status or exception type. safeApiCall runs the same logic on the IO dispatcher.
 */
package app.network

import ixvelio.app.remove.network.model.CustomResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import timber.log.Timber
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Runs one ApiService call and turns its outcome into a CustomResult, so callers never see an
 * exception from the network layer. The error codes are the ones BaseViewModel.reportError maps
 * to its dialogs.
 */
object ApiExecutor {

    /** Any failed request that is neither an outage nor a lost connection. */
    const val ERROR_API = 1400

    /** A server error (HTTP 5xx) or a request that timed out. */
    const val ERROR_SERVER_OUTAGE = 1500

    /** The request could not reach the server. */
    const val ERROR_NETWORK = 1600

    /**
     * Starts the call in the caller's context and awaits it. A 2xx response with a body gives
     * Success; a 2xx without a body, a 4xx or a body that can't be parsed gives ERROR_API.
     * Cancellation of the calling coroutine is passed on, not turned into an error.
     */
    suspend fun <T> execute(call: suspend () -> Deferred<Response<T>>): CustomResult<T> {
        return try {
            val response = call().await()
            val body = response.body()
            when {
                response.isSuccessful && body != null -> CustomResult.Success(body)
                // Checked only after the success case. For example, 503 gives ERROR_SERVER_OUTAGE,
                // while 404 and a 200 with a null body give ERROR_API.
                response.code() >= 500 -> CustomResult.Error(ERROR_SERVER_OUTAGE)
                else -> CustomResult.Error(ERROR_API)
            }
        } catch (e: CancellationException) {
            // This must stay the first catch. CancellationException is an IllegalStateException,
            // so the catch of Exception below would otherwise swallow it, and the cancelled
            // coroutine would carry on with an error result.
            throw e
        } catch (e: SocketTimeoutException) {
            Timber.tag("LogService").e(e, "API call timed out")
            // SocketTimeoutException is an IOException, so this catch must come before the
            // IOException one, or timeouts would be reported as ERROR_NETWORK.
            CustomResult.Error(ERROR_SERVER_OUTAGE)
        } catch (e: IOException) {
            Timber.tag("LogService").e(e, "API call failed to connect")
            CustomResult.Error(ERROR_NETWORK)
        } catch (e: Exception) {
            // Everything else ends here, including exceptions thrown by call() before any Deferred
            // exists. Errors are not caught because they are not Exceptions.
            Timber.tag("LogService").e(e, "API call failed")
            CustomResult.Error(ERROR_API)
        }
    }

    /**
     * execute on Dispatchers.IO, for calls whose block does blocking work (reading files,
     * runBlocking) before the request starts, so it may be called from the main thread.
     */
    suspend fun <T> safeApiCall(call: suspend () -> Deferred<Response<T>>): CustomResult<T> =
        withContext(Dispatchers.IO) { execute(call) }
}
