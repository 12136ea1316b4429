/*
 * Finishes setting up the remove-object tutorial overlay once its ViewStub inflates. onInflate
 * looks up every required child of the inflated layout by id, stores a TutorialBinding on the
 * activity, attaches the four click listeners of this package that drive the overlay, all sharing
 * the same onDismiss callback, and then picks which tutorial step to show before tinting the
 * status bar. If any required child is absent it throws NullPointerException naming that view, and
 * nothing is bound or wired. The activity's tutorialBinding field is the state shared with those
 * listeners, which read it back on each click.
 */
package app.remove.editor;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.is0;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

import analytics.AnalyticsHub;
import databinding.TutorialBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import ui.SystemBarColors;
import androidx.viewbinding.ViewBindings;

public final class TutorialInflateListener implements ViewStub.OnInflateListener {
    public final RemoveObjectActivity activity;

    /**
     * Passed unchanged to every listener created in onInflate; it may be null, and each of those
     * listeners checks before invoking it.
     */
    public final Function0 onDismiss;

    public TutorialInflateListener(RemoveObjectActivity removeObjectActivity, Function0 function0) {
        this.activity = removeObjectActivity;
        this.onDismiss = function0;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        RemoveObjectActivity removeObjectActivity = this.activity;
        Intrinsics.checkNotNullParameter(removeObjectActivity, "this$0");
        // viewId always holds the id being looked up, so when the nested checks fall through it
        // names the first missing child; e.g. with dummyHeader absent the checks stop with viewId
        // == R.id.dummyHeader and the error names that resource.
        int viewId = R.id.btnTutorialAction;
        // ViewBindings.findChildViewById searches the inflated root's descendants and returns null
        // when the id is absent, which is what each nested if tests.
        Button button = (Button) ViewBindings.findChildViewById(view, viewId);
        if (button != null) {
            viewId = R.id.center_guideline;
            // Several lookups, such as this guideline, only check that the child exists; the
            // result is not kept because TutorialBinding is built from ten views only.
            if (((Guideline) ViewBindings.findChildViewById(view, viewId)) != null) {
                viewId = R.id.dummyBody;
                View dummyBody = ViewBindings.findChildViewById(view, viewId);
                if (dummyBody != null) {
                    viewId = R.id.dummyHeader;
                    View dummyHeader = ViewBindings.findChildViewById(view, viewId);
                    if (dummyHeader != null) {
                        viewId = R.id.groupTutorialAutoAI;
                        Group groupAutoAi = (Group) ViewBindings.findChildViewById(view, viewId);
                        if (groupAutoAi != null) {
                            viewId = R.id.groupTutorialBrush;
                            Group groupBrush = (Group) ViewBindings.findChildViewById(view, viewId);
                            if (groupBrush != null) {
                                viewId = R.id.imgTutorialAIDetect;
                                if (((AppCompatImageView) ViewBindings.findChildViewById(view, viewId)) != null) {
                                    viewId = R.id.imgTutorialBrush;
                                    if (((ImageView) ViewBindings.findChildViewById(view, viewId)) != null) {
                                        viewId = R.id.ivTutorialHighlightAutoAI;
                                        if (((ImageView) ViewBindings.findChildViewById(view, viewId)) != null) {
                                            viewId = R.id.ivTutorialHighlightBrush;
                                            if (((ImageView) ViewBindings.findChildViewById(view, viewId)) != null) {
                                                viewId = R.id.layoutTutorialButton;
                                                if (((ConstraintLayout) ViewBindings.findChildViewById(view, viewId)) != null) {
                                                    viewId = R.id.tutorialAnimation;
                                                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, viewId);
                                                    if (lottieAnimationView != null) {
                                                        viewId = R.id.tutorialAutoAILine;
                                                        if (((ImageView) ViewBindings.findChildViewById(view, viewId)) != null) {
                                                            viewId = R.id.tutorialBrush;
                                                            // tutorialBrush and, below, tutorialDetectAI are the
                                                            // step views whose visibility ArgClickListener and
                                                            // TutorialDismissListener test to tell the steps
                                                            // apart.
                                                            LinearLayout brushLayout = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                                                            if (brushLayout != null) {
                                                                viewId = R.id.tutorialBrushLine;
                                                                if (((ImageView) ViewBindings.findChildViewById(view, viewId)) != null) {
                                                                    viewId = R.id.tutorialDetectAI;
                                                                    LinearLayout detectAiLayout = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                                                                    if (detectAiLayout != null) {
                                                                        viewId = R.id.tvGuideline;
                                                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                        if (textView != null) {
                                                                            viewId = R.id.tvTutorialAutoAI;
                                                                            if (((TextView) ViewBindings.findChildViewById(view, viewId)) != null) {
                                                                                // The binding is assigned only after every lookup
                                                                                // succeeded, and it replaces any binding the
                                                                                // activity held before; the listeners below read it
                                                                                // back from the activity, not from local variables.
                                                                                removeObjectActivity.tutorialBinding = new TutorialBinding((ConstraintLayout) view, button, dummyBody, dummyHeader, groupAutoAi, groupBrush, lottieAnimationView, brushLayout, detectAiLayout, textView);
                                                                                Function0 function0 = this.onDismiss;
                                                                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                                                if (constraintLayout != null) {
                                                                                    // A tap on the root layout goes to
                                                                                    // TutorialDismissListener, which marks the visible
                                                                                    // step shown or closes the overlay.
                                                                                    constraintLayout.setOnClickListener(new TutorialDismissListener(removeObjectActivity, function0));
                                                                                }
                                                                                TutorialBinding tutorialBinding = removeObjectActivity.tutorialBinding;
                                                                                View actionButton;
                                                                                // Each wiring step re-reads tutorialBinding and
                                                                                // skips the listener if it or the target view is
                                                                                // null.
                                                                                if (!(tutorialBinding == null || (actionButton = tutorialBinding.btnTutorialAction) == null)) {
                                                                                    // The action button uses ArgClickListener kind 0,
                                                                                    // which advances from the AI step to the brush step
                                                                                    // or ends the tutorial.
                                                                                    actionButton.setOnClickListener(new ArgClickListener(removeObjectActivity, 0, function0));
                                                                                }
                                                                                TutorialBinding tutorialBinding2 = removeObjectActivity.tutorialBinding;
                                                                                View detectAiView;
                                                                                if (!(tutorialBinding2 == null || (detectAiView = tutorialBinding2.tutorialDetectAI) == null)) {
                                                                                    // Tapping the auto-AI spotlight selects the AUTO
                                                                                    // tool via AutoAiSpotlightListener.
                                                                                    detectAiView.setOnClickListener(new AutoAiSpotlightListener(removeObjectActivity, function0));
                                                                                }
                                                                                TutorialBinding tutorialBinding3 = removeObjectActivity.tutorialBinding;
                                                                                View brushView;
                                                                                if (!(tutorialBinding3 == null || (brushView = tutorialBinding3.tutorialBrush) == null)) {
                                                                                    // Tapping the brush spotlight selects the MANUAL
                                                                                    // tool via ToolSpotlightListener kind 0.
                                                                                    brushView.setOnClickListener(new ToolSpotlightListener(removeObjectActivity, 0, function0));
                                                                                }
                                                                                // Step choice uses the same two keys that
                                                                                // ArgClickListener sets to true once a step is
                                                                                // finished: a false result for SHOWN_AI_TUTORIAL
                                                                                // shows the AI step, otherwise a false result for
                                                                                // show_brush shows the brush step, and with both
                                                                                // true neither step method is called here.
                                                                                if (!is0.i("SHOWN_AI_TUTORIAL", false, is0.h())) {
                                                                                    removeObjectActivity.showAutoAiTutorialStep();
                                                                                    Bundle bundle = new Bundle();
                                                                                    // Only the AI step logs a launch event here; the
                                                                                    // brush branch logs none.
                                                                                    AnalyticsHub.getInstance().client.logEvent(null, "TUTORIAL_VIEW_AUTO_AI_LAUNCH", bundle, false);
                                                                                } else if (!is0.i("show_brush", false, is0.h())) {
                                                                                    removeObjectActivity.showBrushTutorialStep();
                                                                                }
                                                                                // Runs in every branch, including when no step was
                                                                                // shown, so the status bar is dimmed whenever
                                                                                // inflation succeeds.
                                                                                SystemBarColors.setStatusBarColor(removeObjectActivity, R.color.tutorial_dimmed_background, false);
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
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the full
        // "package:id/name" form of viewId, e.g. a missing dummyBody yields a message ending in
        // id/dummyBody.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
