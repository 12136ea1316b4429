/*
 * Static helpers around Android system services and framework classes; each takes what it needs as
 * arguments and keeps no state. The uri helper depends on a FileProvider registered under the
 * package name plus ".fileprovider". The spinner runs until its view stops it. The haptic tick
 * asks the system vibrator to play the effect built by Haptics.
 */
package androidx.datastore.preferences.protobuf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Vibrator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.core.content.FileProvider;

import app.ui.util.Haptics;

import java.io.File;

/**
 * The app's helpers: a content uri for a file of the app (the manifest's FileProvider,
 * authority package + ".fileprovider"), the network check, the loading spinner's turn and the
 * haptic tick the saved-image pop-up opens with.
 */
public final class k1_2 {
    private k1_2() {
    }

    /** A content uri other apps (camera, share) can read for a file under the app's folders. */
    public static Uri c(Context context, File file) {
        // FileProvider throws IllegalArgumentException for a file outside the paths that provider
        // declares.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /** Whether the device has a network that reaches the internet. */
    public static boolean d(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // With no active network the capabilities are null, so the answer is false; only the
        // INTERNET capability is checked, not whether the network was validated.
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** One full turn a second about the view's centre, repeated for as long as it runs. */
    public static Animation g() {
        RotateAnimation animation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000L);
        // INFINITE repeats never end by themselves, so the caller must cancel or clear the
        // animation when loading ends.
        animation.setRepeatCount(Animation.INFINITE);
        // Linear timing keeps the speed even, so repeats join without slowing at 0 and 360
        // degrees.
        animation.setInterpolator(new LinearInterpolator());
        return animation;
    }

    /** Whether a Boolean that may be null is true. */
    public static boolean e(Boolean value) {
        return Boolean.TRUE.equals(value);
    }

    /** A short haptic tick; nothing on a device without a vibrator (needs android.permission.VIBRATE). */
    public static void f(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(Haptics.oneShotVibration());
        }
    }
}
