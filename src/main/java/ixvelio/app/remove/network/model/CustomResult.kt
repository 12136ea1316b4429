/*
 * Callers branch on the two subclasses with when, and the sealed class keeps that match
 * exhaustive. Because of out T, a Success<Int> can be passed as a CustomResult<Number>.
 */
package ixvelio.app.remove.network.model

/**
 * The outcome of an API call made through app.network.ApiExecutor: the parsed body, or an error
 * code for BaseViewModel.reportError (1500 server outage, 1600 no network, any other code an API
 * error; ApiExecutor uses 1400 for those). Error is a CustomResult<Nothing>, so it can be returned
 * as the result of any type unchanged.
 */
sealed class CustomResult<out T> {

    data class Success<out T>(val data: T) : CustomResult<T>()

    data class Error(val errorCode: Int) : CustomResult<Nothing>()
}
