/*
 * Handles a tap on the enhance sheet's free option by dismissing the sheet and, when its host is
 * an ImagePickerActivity, handing over the image URI.
 */
package app.dialogs;

import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import ixvelio.app.remove.screen.picker.ImagePickerActivity;

public final class ImagePickClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        EnhanceModeBottomSheet sheet = owner;
        Uri uri = this.uri;
        sheet.dismiss();
        FragmentActivity hostActivity = sheet.getActivity();
        ImagePickerActivity activity;
        if (hostActivity instanceof ImagePickerActivity) {
            activity = (ImagePickerActivity) hostActivity;
        } else {
            activity = null;
        }
        if (activity != null) {
            // The sample flag is assigned before deliverImage runs; a host of any other activity
            // type receives nothing.
            activity.isSampleImage = this.isSample;
            activity.deliverImage(uri);
        }
    }

    /**
     * All three values are captured when the sheet wires its listeners.
     */
    public ImagePickClickListener(EnhanceModeBottomSheet owner, Uri uri, boolean isSample) {
        this.owner = owner;
        this.uri = uri;
        this.isSample = isSample;
    }

    public final EnhanceModeBottomSheet owner;
    public final Uri uri;
    public final boolean isSample;
}
