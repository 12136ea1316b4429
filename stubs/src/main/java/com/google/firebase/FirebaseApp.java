// Stand-in for Firebase Core's FirebaseApp: holds the application context the other Firebase
// stand-ins read from; it connects to nothing.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static final Object LOCK = new Object();
    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * Makes the default app for this context. Called again with another application (each
     * Robolectric test makes a new one), the default app follows the newer application.
     */
    public static FirebaseApp initializeApp(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (LOCK) {
            // Firebase returns any existing default app unchanged, and null when no options are
            // found in resources; this stub reads no options and swaps the app whenever the
            // application context differs.
            if (defaultApp == null || defaultApp.applicationContext != appContext) {
                defaultApp = new FirebaseApp(appContext);
            }
            return defaultApp;
        }
    }

    public static FirebaseApp getInstance() {
        synchronized (LOCK) {
            if (defaultApp == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                        + "Make sure to call FirebaseApp.initializeApp(Context) first.");
            }
            return defaultApp;
        }
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
