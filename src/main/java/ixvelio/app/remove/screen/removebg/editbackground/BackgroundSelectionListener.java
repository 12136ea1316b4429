package ixvelio.app.remove.screen.removebg.editbackground;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.q0_2;
import androidx.fragment.app.r_2;

import analytics.AnalyticsTracker;
import b2.BundleKt;
import colorpicker.ColorPickerDialog;
import di.Intrinsics;
import qh.Pair;
import results.FragmentResultCallback;

/**
 * Routes background picker actions to the fragment's view model, launchers and dialogs, logging an
 * analytics event for each.
 */
public final class BackgroundSelectionListener implements BackgroundSelectionController.Callbacks {
    public final EditBackgroundFragment fragment;

    public BackgroundSelectionListener(EditBackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onColorPickerRequested() {
        int unused = EditBackgroundFragment.DEFAULT_VALUE;
        EditBackgroundFragment fragment = this.fragment;
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        Intrinsics.e(childFragmentManager, "childFragmentManager");
        // The result callback is tied to the fragment's view lifecycle and set up before the
        // dialog opens.
        q0_2 viewLifecycleOwner = fragment.z();
        ColorPickedHandler colorPicked = new ColorPickedHandler(fragment);
        childFragmentManager.V(viewLifecycleOwner, new FragmentResultCallback(colorPicked, 8));
        new ColorPickerDialog().show(childFragmentManager, null);

        Bundle bundle = new Bundle();
        AnalyticsTracker.getInstance().a.b(null, "REMOVEBG_EDITBG_COLOR_PICKER_LAUNCH", bundle, false);
    }

    @Override
    public final void onUploadRequested() {
        EditBackgroundFragment fragment = this.fragment;
        r_2 launcher = fragment.pickBackgroundLauncher;
        int unused = RemoveBackgroundImagePickerActivity.DEFAULT_VALUE;
        // The picker is asked to send its result back, which arrives at pickBackgroundLauncher's
        // callback.
        Context context = fragment.c0();
        Intent intent = new Intent(context, RemoveBackgroundImagePickerActivity.class);
        intent.putExtra("FEATURE", "remove_background");
        intent.putExtra("SHOULD_SEND_RESULT", true);
        launcher.b(intent);

        Bundle bundle = new Bundle();
        // Logged after the launch call, whether or not the user picks anything.
        AnalyticsTracker.getInstance().a.b(null, "REMOVEBG_EDITBG_UPLOAD_CLICK_UPLOAD", bundle, false);
    }

    @Override
    public final void onColorSelected(BackgroundSection.ColorSection colorSection, String itemId) {
        // itemId must be non-null here. It is logged as color_id.
        Intrinsics.f(itemId, "itemId");

        EditBackgroundFragment fragment = this.fragment;
        int unused = EditBackgroundFragment.DEFAULT_VALUE;
        fragment.getViewModel().selectBackground(colorSection, itemId);

        Bundle bundle = BundleKt.bundleOf(new Pair<>("color_id", itemId));
        AnalyticsTracker.getInstance().a.b(null, "REMOVEBG_EDITBG_COLOR_SELECT", bundle, false);
    }

    @Override
    public final void onImageSelected(BackgroundSection.PhotoSection model, String itemId) {
        EditBackgroundFragment fragment = this.fragment;
        int unused = EditBackgroundFragment.DEFAULT_VALUE;
        // Same flow for photos, with itemId logged as image_link.
        fragment.getViewModel().selectBackground(model, itemId);

        Bundle bundle = BundleKt.bundleOf(new Pair<>("image_link", itemId));
        AnalyticsTracker.getInstance().a.b(null, "REMOVEBG_EDITBG_IMAGE_CLICK_IMAGE", bundle, false);
    }
}
