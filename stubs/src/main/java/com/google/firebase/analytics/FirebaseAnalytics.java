// Stand-in for Firebase Analytics: nothing leaves the device. Logged events and user properties
// are kept in memory, where a test reads them through the getTest...() hooks below.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class FirebaseAnalytics {
    /** One logged event: its name and a copy of its parameters. */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }

        @Override
        public String toString() {
            return "LoggedEvent(" + name + ", " + params + ")";
        }
    }

    // Names the real SDK accepts: a letter, then letters, digits or '_'; no reserved prefix.
    private static final Pattern NAME = Pattern.compile("[A-Za-z][A-Za-z0-9_]*");
    private static final String[] RESERVED_PREFIXES = {"firebase_", "google_", "ga_"};

    private static final Object LOCK = new Object();
    private static FirebaseAnalytics instance;
    private static final List<LoggedEvent> events = new ArrayList<>();
    private static final Map<String, String> userProperties = new LinkedHashMap<>();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new FirebaseAnalytics();
            }
            return instance;
        }
    }

    /** Keeps the event in memory; a name the real SDK would reject is dropped, as it would be. */
    public void logEvent(String name, Bundle params) {
        if (!isValidName(name, 40)) {
            return;
        }
        synchronized (LOCK) {
            // Parameters are stored unchecked in this stub; the real SDK also limits an event to
            // 25 parameters, parameter names to 40 characters and string parameter values to 100.
            events.add(new LoggedEvent(name, params == null ? new Bundle() : new Bundle(params)));
        }
    }

    /** Keeps the property in memory; null clears it. Names over 24 or values over 36 characters are dropped. */
    public void setUserProperty(String name, String value) {
        if (!isValidName(name, 24) || (value != null && value.length() > 36)) {
            return;
        }
        synchronized (LOCK) {
            if (value == null) {
                userProperties.remove(name);
            } else {
                userProperties.put(name, value);
            }
        }
    }

    private static boolean isValidName(String name, int maxLength) {
        if (name == null || name.length() > maxLength || !NAME.matcher(name).matches()) {
            return false;
        }
        for (String prefix : RESERVED_PREFIXES) {
            if (name.startsWith(prefix)) {
                return false;
            }
        }
        return true;
    }

    /** Test hook: the events logged so far in this process, oldest first. */
    public static List<LoggedEvent> getTestLoggedEvents() {
        synchronized (LOCK) {
            return Collections.unmodifiableList(new ArrayList<>(events));
        }
    }

    /** Test hook: the user properties set so far in this process. */
    public static Map<String, String> getTestUserProperties() {
        synchronized (LOCK) {
            return Collections.unmodifiableMap(new LinkedHashMap<>(userProperties));
        }
    }

    /** Test hook: forgets every logged event and user property. */
    public static void clearTestRecords() {
        synchronized (LOCK) {
            events.clear();
            userProperties.clear();
        }
    }
}
