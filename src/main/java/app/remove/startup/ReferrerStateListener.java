/*
 * Receives the outcome of the install referrer connection and stores a string under the key
 * REFERRER in the snap_edit shared preferences. On success it stores the real referrer, or an
 * empty string if that is null. It stores an empty string when setup reports code 1 or 2, when
 * reading throws RemoteException, or when the service disconnects. Both callbacks then end the
 * client's connection, so the application's referrerClient must be set in both.
 */
package app.remove.startup;

import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerStateListener;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.IxveLioApplication;
import di.k_2;

public final class ReferrerStateListener implements InstallReferrerStateListener {
    public final IxveLioApplication application;

    public ReferrerStateListener(IxveLioApplication ixveLioApplication) {
        this.application = ixveLioApplication;
    }

    @Override
    public final void onInstallReferrerSetupFinished(int i) {
        // Response 0 means the connection succeeded; otherwise an empty referrer is stored.
        if (i != 0) {
            if (i == 1) {
                // Codes 1 and 2 are the library's SERVICE_UNAVAILABLE and FEATURE_NOT_SUPPORTED.
                // Any other non-zero code skips the write and leaves an earlier stored value in
                // place.
                IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", 0).edit().putString("REFERRER", "").apply();
            } else if (i == 2) {
                IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", 0).edit().putString("REFERRER", "").apply();
            }
        } else {
            try {
                com.android.installreferrer.api.InstallReferrerClient referrerClient = this.application.referrerClient;
                if (referrerClient == null) {
                    k_2.l("referrerClient");
                    throw null;
                }
                String string = referrerClient.getInstallReferrer().getInstallReferrer();
                // A null referrer is stored as an empty string, so readers see the same value as
                // after a failed setup.
                String referrer = string == null ? "" : string;
                // apply commits to memory at once, writes to disk in the background, and reports
                // no failure.
                IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", 0).edit().putString("REFERRER", referrer).apply();
            } catch (RemoteException unused) {
                IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", 0).edit().putString("REFERRER", "").apply();
            }
        }
        // The connection is ended whichever branch ran, including after a caught RemoteException.
        com.android.installreferrer.api.InstallReferrerClient referrerClient = this.application.referrerClient;
        if (referrerClient == null) {
            k_2.l("referrerClient");
            throw null;
        }
        referrerClient.endConnection();
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
        IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", 0).edit().putString("REFERRER", "").apply();
        com.android.installreferrer.api.InstallReferrerClient referrerClient = this.application.referrerClient;
        if (referrerClient == null) {
            k_2.l("referrerClient");
            throw null;
        }
        referrerClient.endConnection();
    }
}
