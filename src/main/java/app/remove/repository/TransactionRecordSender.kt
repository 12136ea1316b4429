/*
 * Posts a completed transaction to the backend with the device id, country, timestamp, model, OS
 * and version, plus an MD5 digest over those fields; any exception is logged and not rethrown.
 */
package app.remove.repository

import android.content.Context
import android.os.Build
import android.provider.Settings
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale
import app.network.ApiExecutor
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.repository.SubscriptionRepository
import timber.log.Timber

/** Send a success transaction. */
internal suspend fun SubscriptionRepository.sendTransactionRecord(transactionId: String) {
    try {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        // Prefers the saved COUNTRY_CODE, falling back to the default locale's country.
        val country = IxveLioApplication.InstanceProvider.getInstance().getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
            .getString(
            "COUNTRY_CODE",
            null
        ) ?: Locale.getDefault().country
        val now = System.currentTimeMillis() / 1000L
        val device = Build.MODEL
        val os = Build.VERSION.RELEASE
        val type = "android"

        // The digest covers these fields in this exact order.
        val message = "$androidId|android|$transactionId|$country|$now|$device|$os|4.5.0"
        val digester = MessageDigest.getInstance("MD5")
        // Positive BigInteger hex can lose leading zeros, so padding restores 32 digits.
        val deviceHash = BigInteger(1, digester.digest(message.toByteArray())).toString(16).padStart(32, '0')

        ApiExecutor.execute { call.postTransaction(androidId, type, transactionId, country, now, device, os, "4.5.0", 0, deviceHash) }
    } catch (e: Exception) {
        Timber.tag("LogService")
        Timber.e(e, "Unable to submit acknowledgePurchase")
        Timber.e(e)
    }
}
