/*
 * The permission result is only logged under the LogService tag, so nothing here reacts to a
 * refusal. Callers start a request with d.launch and the permission name.
 */
package com.google.android.gms.internal.measurement;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import timber.log.Timber;

/**
 * A runtime-permission requester for one activity (the home screen asks it for
 * POST_NOTIFICATIONS): c is the activity, d the launcher registered for it, which asks the system
 * for the permission it is given. It must be built before the activity is started, as every
 * result launcher must.
 */
public final class b0_2 {
    public final ComponentActivity c;
    public final ActivityResultLauncher<String> d;

    public b0_2(ComponentActivity activity) {
        this.c = activity;
        // The callback receives true when the permission is granted and false when it is refused.
        this.d = activity.registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                granted -> Timber.Forest.tag("LogService").d("Permission granted: %s", granted));
    }
}
