/*
 * Startup work that first fetches IP information and stores the returned country code under
 * COUNTRY_CODE in the snap_edit preferences. It then connects to the Play install referrer service
 * so the application can register a token. An OK response registers the referrer string.
 * Not-supported, unavailable, read failures and disconnects register an empty string instead. The
 * result arrives through a callback, so execute can return before registration happens.
 */
package app.remove.startup

import app.network.ApiExecutor
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.network.model.CustomResult
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails

class TokenRegistrationCoroutine(
    private val application: IxveLioApplication,
) {
    suspend fun execute() {
        val ipInfo = ApiExecutor.execute {application.tokenRepository.getIpInfo()}
        // On a non-success result the stored country code is left unchanged, and the referrer step
        // still runs.
        if (ipInfo is CustomResult.Success) {
            val country = ipInfo.data.country
            IxveLioApplication.appContext().getSharedPreferences("snap_edit", 0).edit()
                .putString("COUNTRY_CODE", country).apply()
        }
        application.referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        // Reading the referrer details can throw, and any exception falls back to
                        // registering with an empty string.
                        try {
                            val response: ReferrerDetails = application.referrerClient.installReferrer
                            val referrerUrl: String = response.installReferrer
                            application.registerToken(referrerUrl)
                        } catch (e: Exception) {
                            application.registerToken("")
                        }
                    }

                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        // API not available on the current Play Store app
                        application.registerToken("")
                    }

                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        // Connection couldn't be established
                        application.registerToken("")
                    }
                }
                // The connection is ended after every response code. Codes the when does not match
                // end it without registering a token.
                application.referrerClient.endConnection()
            }

            override fun onInstallReferrerServiceDisconnected() {
                // A lost connection also registers with an empty string before closing.
                application.registerToken("")
                application.referrerClient.endConnection()
            }
        })
    }

}
