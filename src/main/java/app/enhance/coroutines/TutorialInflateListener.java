/*
 * Builds the enhance tutorial overlay after its ViewStub is inflated. onInflate looks up each
 * required child view and records the id it is looking for, so that a missing view can be named in
 * the exception. When all the views are present, it creates the tutorial binding on the activity,
 * aligns the guidelines to the header heights and wires the click handlers. It then chooses
 * between the slider and model tutorial from a stored flag, marks the slider tutorial as seen and
 * tints the status bar.
 */
package app.enhance.coroutines;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;

import analytics.AnalyticsHub;

import app.remove.ui.ActionClickHandler;
import app.remove.ui.ManualToolsClickHandler;

import common.CommonUtils;

import databinding.EnhanceImageBinding;
import databinding.EnhanceTutorialBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

import androidx.viewbinding.ViewBindings;

public final class TutorialInflateListener implements ViewStub.OnInflateListener {

    public final EnhanceImageActivity activity;

    public TutorialInflateListener(EnhanceImageActivity enhanceImageActivity) {
        this.activity = enhanceImageActivity;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        int zeroValue = EnhanceImageActivity.ZERO_VALUE;
        EnhanceImageActivity enhanceImageActivity = this.activity;
        Intrinsics.checkNotNullParameter(enhanceImageActivity, "this$0");
        // missingId is updated before each lookup, so at any failure it holds the id of the first
        // view not found; for example, if btnTutorialModel2 is absent, the exception names that
        // id.
        int missingId = R.id.btnTutorialAction;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnTutorialAction);
        // Each lookup searches the inflated view's descendants by id; a null at any level skips
        // all later checks and falls through to the exception.
        if (button != null) {
            missingId = R.id.btnTutorialModel1;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.btnTutorialModel1);
            if (textView != null) {
                missingId = R.id.btnTutorialModel2;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.btnTutorialModel2);
                if (textView2 != null) {
                    missingId = R.id.btnTutorialModel3;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.btnTutorialModel3);
                    if (textView3 != null) {
                        missingId = R.id.guidelineBottom;
                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guidelineBottom);
                        if (guideline != null) {
                            missingId = R.id.guidelineTop;
                            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.guidelineTop);
                            if (guideline2 != null) {
                                missingId = R.id.line;
                                // line, line2, lottieAnimationView and tutorialLayoutResultModels
                                // are only checked for presence; they are not passed to the
                                // binding.
                                if (((ImageView) ViewBindings.findChildViewById(view, R.id.line)) != null) {
                                    missingId = R.id.line2;
                                    if (((ImageView) ViewBindings.findChildViewById(view, R.id.line2)) != null) {
                                        missingId = R.id.lottieAnimationView;
                                        if (((LottieAnimationView) ViewBindings.findChildViewById(view, R.id.lottieAnimationView)) != null) {
                                            missingId = R.id.tutorialGroupModels;
                                            Group group = (Group) ViewBindings.findChildViewById(view, R.id.tutorialGroupModels);
                                            if (group != null) {
                                                missingId = R.id.tutorialGroupSlider;
                                                Group group2 = (Group) ViewBindings.findChildViewById(view, R.id.tutorialGroupSlider);
                                                if (group2 != null) {
                                                    missingId = R.id.tutorialLayoutResultModels;
                                                    if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.tutorialLayoutResultModels)) != null) {
                                                        missingId = R.id.tvGuideline;
                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvGuideline);
                                                        if (textView4 != null) {
                                                            // The root is cast to ConstraintLayout. The binding
                                                            // is stored on the activity, where
                                                            // SetupEventCollector checks it to avoid inflating
                                                            // the stub again.
                                                            enhanceImageActivity.tutorialBinding = new EnhanceTutorialBinding((ConstraintLayout) view, button, textView, textView2, textView3, guideline, guideline2, group, group2, textView4);
                                                            EnhanceImageBinding enhanceImageBinding = enhanceImageActivity.binding;
                                                            Intrinsics.checkNotNull(enhanceImageBinding);
                                                            // The top guideline starts at the header's measured
                                                            // height so the tutorial content sits below the
                                                            // header; getHeight returns 0 if the header has not
                                                            // been laid out yet.
                                                            guideline2.setGuidelineBegin(enhanceImageBinding.headerLayout.getHeight());
                                                            EnhanceTutorialBinding enhanceTutorialBinding = enhanceImageActivity.tutorialBinding;
                                                            // guideline is reassigned to the binding's bottom
                                                            // guideline and placed at header plus sub-header
                                                            // height; for example, heights of 120 and 80 put it
                                                            // at 200 px.
                                                            if (!(enhanceTutorialBinding == null || (guideline = enhanceTutorialBinding.guidelineBottom) == null)) {
                                                                EnhanceImageBinding enhanceImageBinding2 = enhanceImageActivity.binding;
                                                                Intrinsics.checkNotNull(enhanceImageBinding2);
                                                                int height = enhanceImageBinding2.headerLayout.getHeight();
                                                                EnhanceImageBinding enhanceImageBinding3 = enhanceImageActivity.binding;
                                                                Intrinsics.checkNotNull(enhanceImageBinding3);
                                                                guideline.setGuidelineBegin(enhanceImageBinding3.subHeaderLayout.getHeight() + height);
                                                            }
                                                            // The overlay root and the action button each get
                                                            // their own handler bound to the activity.
                                                            view.setOnClickListener(new ManualToolsClickHandler(enhanceImageActivity, 6));
                                                            EnhanceTutorialBinding enhanceTutorialBinding2 = enhanceImageActivity.tutorialBinding;
                                                            View actionButton;
                                                            if (!(enhanceTutorialBinding2 == null || (actionButton = enhanceTutorialBinding2.btnTutorialAction) == null)) {
                                                                actionButton.setOnClickListener(new ActionClickHandler(enhanceImageActivity, 5));
                                                            }
                                                            IxveLioApplication ixveLioApplication = IxveLioApplication.Companion.getInstance();
                                                            // If the slider tutorial has already been seen, this
                                                            // inflation goes straight to the model tutorial;
                                                            // otherwise the before/after tutorial launch is
                                                            // logged.
                                                            if (IxveLioApplication.InstanceProvider.getInstance().getSharedPreferences("snap_edit", 0).getBoolean("SHOWN_ENHANCE_SLIDER_TUTORIAL", false)) {
                                                                enhanceImageActivity.showModelTutorial();
                                                            } else {
                                                                Bundle bundle = new Bundle();
                                                                AnalyticsHub.getInstance().tracker.logEvent(null, "TUTORIAL_VIEW_BEFORE_AFTER_LAUNCH", bundle, false);
                                                            }
                                                            // The slider flag is set to true on every inflation
                                                            // whichever branch ran, so the next inflation takes
                                                            // the model-tutorial path.
                                                            SharedPreferences.Editor edit = IxveLioApplication.InstanceProvider.getInstance().getSharedPreferences("snap_edit", 0).edit();
                                                            edit.putBoolean("SHOWN_ENHANCE_SLIDER_TUTORIAL", true);
                                                            edit.apply();
                                                            // The status bar is tinted to the dimmed tutorial
                                                            // background so it matches the overlay.
                                                            CommonUtils.applyStatusBarColor(enhanceImageActivity, R.color.tutorial_dimmed_background, false);
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing from the inflated layout
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
