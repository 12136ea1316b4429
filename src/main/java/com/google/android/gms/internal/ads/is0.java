/*
 * Static reads and writes on the private "snap_edit" preferences file. Writes use apply, so the
 * new value is seen in memory at once and reaches disk later. Reads fall back to the given
 * default, 0, 0L or null. Argument order differs from method to method, so check each call.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.SharedPreferences;

import ixvelio.app.remove.IxveLioApplication;

/**
 * The app's "snap_edit" SharedPreferences helper: flags, counters and stored values by key.
 */
public final class is0 {
    private static final String SAVED_IMAGE_COUNT = "SAVED_IMAGE_COUNT";

    public static IxveLioApplication h() {
        return IxveLioApplication.Companion.getInstance();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE);
    }

    public static boolean i(String key, boolean defaultValue, Context context) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void p(String key, boolean value, Context context) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static int j(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static long k(Context context, String key) {
        return prefs(context).getLong(key, 0L);
    }

    public static void o(long value, Context context, String key) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static String m(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static void q(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** The number of images saved so far, over every tool. */
    public static int l() {
        // Uses the application instance, so it needs no caller context; the count is 0 until r
        // first stores one.
        return j(h(), SAVED_IMAGE_COUNT);
    }

    public static void r(int count) {
        // Overwrites the count outright; nothing here increments it.
        prefs(h()).edit().putInt(SAVED_IMAGE_COUNT, count).apply();
    }
}
