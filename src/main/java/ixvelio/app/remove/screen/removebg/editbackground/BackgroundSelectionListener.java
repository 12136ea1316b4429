/*
 * Turns clicks in the background picker list into edits on the edit-background screen. Adding a
 * color opens a color picker dialog whose result passes through ColorPickedHandler. Adding a photo
 * launches the image picker through the fragment's pickBackgroundLauncher. Choosing an existing
 * color or photo hands the section and item id to the view model's selectBackground. Each action
 * also logs an analytics event after its work is started, and every method reaches the fragment's
 * view model, managers or launchers through the one fragment reference kept at construction.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleOwner;

import analytics.AnalyticsHub;
import androidx.core.os.BundleKt;
import colorpicker.ColorPickerDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;

import kotlin.text.StringsKt;

public final class BackgroundSelectionListener implements BackgroundSelectionController.Callbacks {
    public final EditBackgroundFragment fragment;

    public BackgroundSelectionListener(EditBackgroundFragment fragment) {
        this.fragment = fragment;
    }

    // The controller's callback names, each handed to the method below that does the work.
    @Override
    public final void onAddColorClick() {
        onColorPickerRequested();
    }

    @Override
    public final void onAddPhotoClick() {
        onUploadRequested();
    }

    @Override
    public final void onPhotoSelected(BackgroundSection.PhotoSection model, String itemId) {
        onImageSelected(model, itemId);
    }

    public final void onColorPickerRequested() {
        int unused = EditBackgroundFragment.DEFAULT_VALUE;
        EditBackgroundFragment fragment = this.fragment;
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        ColorPickedHandler colorPicked = new ColorPickedHandler(fragment);
        // Registers for the picker's result before the dialog is shown and ties it to the view
        // lifecycle, so the listener is dropped with the view; a later call replaces it for the
        // same key. A leading "#" is stripped here and ColorPickedHandler adds one back, so
        // "#1E88E5" and "1E88E5" both end up as "#1E88E5"; a missing key gives an empty string.
        childFragmentManager.setFragmentResultListener("color_picker", viewLifecycleOwner, (requestKey, result) -> colorPicked.invoke(StringsKt.removePrefix(result.getString("bundle_color", ""), "#")));
        new ColorPickerDialog().show(childFragmentManager, null);

        Bundle bundle = new Bundle();
        AnalyticsHub.getInstance().logEvent("REMOVEBG_EDITBG_COLOR_PICKER_LAUNCH", bundle);
    }

    public final void onUploadRequested() {
        EditBackgroundFragment fragment = this.fragment;
        ActivityResultLauncher launcher = fragment.pickBackgroundLauncher;
        Context context = fragment.requireContext();
        Intent intent = new Intent(context, ImagePickerActivity.class);
        intent.putExtra("FEATURE", "remove_background");
        // Asks the picker to return its choice, which arrives through the callback registered for
        // pickBackgroundLauncher rather than here.
        intent.putExtra("SHOULD_SEND_RESULT", true);
        launcher.launch(intent);

        Bundle bundle = new Bundle();
        AnalyticsHub.getInstance().logEvent("REMOVEBG_EDITBG_UPLOAD_CLICK_UPLOAD", bundle);
    }

    @Override
    public final void onColorSelected(BackgroundSection.ColorSection colorSection, String itemId) {
        // A null itemId throws here, before the selection is made or the analytics event is
        // logged.
        Intrinsics.checkNotNullParameter(itemId, "itemId");

        EditBackgroundFragment fragment = this.fragment;
        int unused = EditBackgroundFragment.DEFAULT_VALUE;
        fragment.getViewModel().selectBackground(colorSection, itemId);

        Bundle bundle = BundleKt.bundleOf(new Pair<>("color_id", itemId));
        AnalyticsHub.getInstance().logEvent("REMOVEBG_EDITBG_COLOR_SELECT", bundle);
    }

    public final void onImageSelected(BackgroundSection.PhotoSection model, String itemId) {
        EditBackgroundFragment fragment = this.fragment;
        int unused = EditBackgroundFragment.DEFAULT_VALUE;
        fragment.getViewModel().selectBackground(model, itemId);

        // A photo's item id is logged under image_link, where a color's is logged under color_id.
        Bundle bundle = BundleKt.bundleOf(new Pair<>("image_link", itemId));
        AnalyticsHub.getInstance().logEvent("REMOVEBG_EDITBG_IMAGE_CLICK_IMAGE", bundle);
    }
}
