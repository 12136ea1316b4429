/*
 * Opens the system's details page for this app, so the user can grant a permission that was
 * permanently denied. StoragePermissionHelper installs it as the permission dialog's go-settings
 * action; invoking it builds the intent and starts it from the helper's activity.
 */
package ixvelio.app.remove.screen.picker;

import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class OpenAppSettingsAction extends Lambda implements Function0 {
    public final StoragePermissionHelper permissionHelper;

    public OpenAppSettingsAction(
            final StoragePermissionHelper permissionHelper
    ) {
        super(0);
        this.permissionHelper = permissionHelper;
    }

    @Override
    public final Object invoke() {
        final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The uri takes the form package:<name>, which tells the settings screen whose page to
        // open.
        final Uri uri = Uri.fromParts("package", permissionHelper.activity.getPackageName(), null);
        Intrinsics.checkNotNullExpressionValue(uri, "fromParts(\"package\", activity.packageName, null)");
        intent.setData(uri);
        permissionHelper.activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
