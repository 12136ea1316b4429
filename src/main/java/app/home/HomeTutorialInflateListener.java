/*
 * Wires up the add-photo tutorial overlay when its ViewStub inflates. It looks up each required
 * child view by id, builds a binding from them and stores it on the activity. It then attaches
 * click handlers to the floating button, the overlay root and the action button, and sets the
 * status bar to the tutorial's dimmed color. If any required child is missing, it throws a
 * NullPointerException that names the missing id.
 */
package app.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.databinding.TutorialAddPhotoBinding;
import app.dialogs.DialogButtonClickListener;
import app.remove.ui.ActionClickHandler;
import app.remove.ui.NavClickHandler;
import kotlin.jvm.internal.Intrinsics;
import ui.SystemBarColors;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.RotationFloatingActionButton;
import ixvelio.app.remove.screen.home.HomeActivity;

public final class HomeTutorialInflateListener implements ViewStub.OnInflateListener {
    public final HomeActivity activity;

    public HomeTutorialInflateListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        int defaultState = HomeActivity.DEFAULT_STATE;
        HomeActivity homeActivity = this.activity;
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        Bundle bundle = new Bundle();
        // This call runs before the child lookups, so it happens even when a required view later
        // turns out to be missing.
        jc.a_2.a().a.b(null, "TUTORIAL_VIEW_ADD_PHOTO_LAUNCH", bundle, false);
        // missingId is updated just before each lookup, so the exception at the end names the
        // first view that was not found. For example, if layoutHighlight is absent, the message
        // names layoutHighlight even though btnTutorialAction was found.
        int missingId = R.id.btnTutorialAction;
        Button button = (Button) c0.m_2.c(R.id.btnTutorialAction, view);
        if (button != null) {
            missingId = R.id.layoutHighlight;
            FrameLayout frameLayout = (FrameLayout) c0.m_2.c(R.id.layoutHighlight, view);
            if (frameLayout != null) {
                missingId = R.id.line;
                ImageView imageView = (ImageView) c0.m_2.c(R.id.line, view);
                if (imageView != null) {
                    missingId = R.id.tutorialAddPhoto;
                    RotationFloatingActionButton rotationFab = (RotationFloatingActionButton) c0.m_2.c(R.id.tutorialAddPhoto, view);
                    if (rotationFab != null) {
                        missingId = R.id.tvGuideline;
                        TextView textView = (TextView) c0.m_2.c(R.id.tvGuideline, view);
                        if (textView != null) {
                            // The inflated view itself is cast as the root ConstraintLayout. The
                            // binding goes into the activity's sheetBinding field, which the next
                            // steps read back.
                            homeActivity.sheetBinding = new TutorialAddPhotoBinding((ConstraintLayout) view, button, frameLayout, imageView, rotationFab, textView);
                            rotationFab.setOnClickListener(new ActionClickHandler(homeActivity, 6));
                            TutorialAddPhotoBinding tutorialBinding = homeActivity.sheetBinding;
                            ConstraintLayout root;
                            // The binding is read back from the field, and the null checks skip
                            // the listener if the field or its root is null.
                            if (!(tutorialBinding == null || (root = (ConstraintLayout) tutorialBinding.root) == null)) {
                                root.setOnClickListener(new DialogButtonClickListener(homeActivity, 4));
                            }
                            TutorialAddPhotoBinding currentBinding = homeActivity.sheetBinding;
                            Button actionButton;
                            if (!(currentBinding == null || (actionButton = (Button) currentBinding.button) == null)) {
                                actionButton.setOnClickListener(new NavClickHandler(homeActivity, 4));
                            }
                            // The status bar color changes only after every view has been found
                            // and wired, so a failed lookup leaves the bar as it was.
                            SystemBarColors.setStatusBarColor(homeActivity, R.color.tutorial_dimmed_background, false);
                            return;
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name, so the message is readable.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
