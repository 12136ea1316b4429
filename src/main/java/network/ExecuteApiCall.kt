package network

import app.network.ApiExecutor
import ixvelio.app.remove.network.model.CustomResult
import kotlinx.coroutines.Deferred
import retrofit2.Response

/** Runs one request through ApiExecutor: its answer, or the error it maps to. */
suspend fun <T> executeAPICall(call: suspend () -> Deferred<Response<T>>): CustomResult<T> = ApiExecutor.execute(call)
