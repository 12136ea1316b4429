/*
 * Checks for and requests the storage or media-image permissions the picker needs, reporting the
 * outcome through a Boolean callback. The permission list depends on the API level:
 * READ_MEDIA_IMAGES alone from API 33, and the write and read external-storage pair below it. A
 * request first checks the current grant and answers at once if it holds. Otherwise Dexter runs
 * the system request, and StoragePermissionListener turns its report into the callback, showing a
 * settings dialog when a permission is permanently denied.
 */
package ixvelio.app.remove.screen.picker;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.Collection;
import java.util.List;

import jc.AnalyticsHub;

import kotlin.Unit;

import app.dialogs.PermissionDialogFragment;
import androidx.datastore.preferences.protobuf.k1_2;

public final class StoragePermissionHelper {
    public final AppCompatActivity activity;

    public StoragePermissionHelper(
            final AppCompatActivity activity
    ) {
        this.activity = activity;
    }

    /**
     * True only if every permission in the API-level list is granted; the first missing one
     * returns false. Below API 33 both storage permissions must be held, so read access alone is
     * not enough.
     */
    public final boolean hasStoragePermission() {
        final Iterable permissions = (Iterable) (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? CollectionsKt.listOf("android.permission.READ_MEDIA_IMAGES")
                : CollectionsKt.listOf(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"}));

        for (Object permission : permissions) {
            // 0 is PackageManager.PERMISSION_GRANTED.
            if (!(ContextCompat.checkSelfPermission(this.activity, (String) permission) == 0)) {
                return false;
            }
        }
        return true;
    }

    /** The name the home screen's click listeners use for requestStoragePermission. */
    public final void launch(final Function1<? super Boolean, Unit> callback) {
        requestStoragePermission(callback);
    }

    /** requestStoragePermission, under the name the enhance tool's action uses. */
    public final void request(final Function1<? super Boolean, Unit> callback) {
        requestStoragePermission(callback);
    }

    public final void requestStoragePermission(final Function1<? super Boolean, Unit> callback) {
        // When the permissions are already granted, the callback gets true synchronously and no
        // Dexter request or listener is created.
        if (this.hasStoragePermission()) {
            callback.invoke(true);
            return;
        }
        // This is the same list as in hasStoragePermission; the two must stay in step or the check
        // and the request disagree.
        Collection permissions = (Collection) (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? CollectionsKt.listOf("android.permission.READ_MEDIA_IMAGES")
                : CollectionsKt.listOf(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"}));
        Dexter.withContext(activity)
                .withPermissions(permissions)
                .withListener(new StoragePermissionListener(callback, this))
                .check();
    }

    /**
     * Maps Dexter's report to the callback; each report leads to exactly one callback call, with
     * TRUE or FALSE.
     */
    private static final class StoragePermissionListener implements MultiplePermissionsListener {
        private final Function1<Boolean, Unit> callback;
        private final StoragePermissionHelper helper;

        StoragePermissionListener(final Function1<? super Boolean, Unit> callback, final StoragePermissionHelper helper) {
            this.callback = (Function1) callback;
            this.helper = helper;
        }

        @Override
        public final void onPermissionsChecked(final MultiplePermissionsReport report) {
            // The report's answer, or null when the report is null, is passed to k1_2.e; only when
            // that returns true does the callback get TRUE.
            if (k1_2.e((report != null) ? report.areAllPermissionsGranted() : null)) {
                callback.invoke(Boolean.TRUE);
                return;
            }
            if (k1_2.e((report != null) ? report.isAnyPermissionPermanentlyDenied() : null)) {
                AppCompatActivity activity = helper.activity;
                // The dialog is shown only while the activity is at least STARTED, since
                // FragmentManager rejects a commit once the activity's state has been saved; below
                // that, the dialog and its analytics event are skipped.
                if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    Bundle bundle = new Bundle();
                    AnalyticsHub.getInstance().logEvent("POPUP_PERMISSION_LAUNCH", bundle);
                    final PermissionDialogFragment dialog = new PermissionDialogFragment();
                    dialog.show(activity.getSupportFragmentManager(), "");
                    // The dialog's go-settings button opens this app's settings page through
                    // OpenAppSettingsAction.
                    dialog.onGoSettings = new OpenAppSettingsAction(helper);
                }
            }
            // Reached for any report not accepted above, whether or not the dialog was shown.
            callback.invoke(Boolean.FALSE);
        }

        @Override
        public final void onPermissionRationaleShouldBeShown(final List<PermissionRequest> list, final PermissionToken token) {
            // Continuing lets the system prompt appear without a rationale being shown first.
            if (token != null) {
                token.continuePermissionRequest();
            }
        }
    }
}
