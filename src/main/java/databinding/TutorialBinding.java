/*
 * Finds and holds the tutorial overlay's views. inflate creates the layout and hands its root to
 * bind. bind looks up each required child by id and throws on the first that is absent, so a
 * finished binding never holds a null view. The root must be a ConstraintLayout, because bind
 * casts it. Four fields are second names for views already held, so changing the view under one
 * name changes it under the other too.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;

import ixvelio.app.remove.R;

/**
 * The remove-object editor's tutorial overlay (layout remove_object_tutorial): the prompt, its
 * animation and button, and the Auto AI and brush spotlights.
 */
public final class TutorialBinding implements ViewBinding {
    /**
     * Private, so callers reach the root through getRoot, the ViewBinding entry point.
     */
    private final ConstraintLayout rootView;
    public final Button btnTutorialAction;
    public final View dummyBody;
    public final View dummyHeader;
    /**
     * ConstraintLayout Groups: setting a group's visibility applies it to every view the group
     * references, so each spotlight's views are shown or hidden together.
     */
    public final Group groupTutorialAutoAI;
    public final Group groupTutorialBrush;
    public final LottieAnimationView tutorialAnimation;
    public final LinearLayout tutorialBrush;
    public final LinearLayout tutorialDetectAI;
    public final TextView tvGuideline;
    // RemoveObjectActivity knows some of these views by other names; each field below is one of
    // the views above.
    public final Button btnNext;
    public final TextView tvContent;
    public final LinearLayout tutorialAutoAi;
    public final LottieAnimationView animationView;

    public TutorialBinding(ConstraintLayout rootView, Button btnTutorialAction, View dummyBody, View dummyHeader, Group groupTutorialAutoAI, Group groupTutorialBrush, LottieAnimationView tutorialAnimation, LinearLayout tutorialBrush, LinearLayout tutorialDetectAI, TextView tvGuideline) {
        this.rootView = rootView;
        this.btnTutorialAction = btnTutorialAction;
        this.dummyBody = dummyBody;
        this.dummyHeader = dummyHeader;
        this.groupTutorialAutoAI = groupTutorialAutoAI;
        this.groupTutorialBrush = groupTutorialBrush;
        this.tutorialAnimation = tutorialAnimation;
        this.tutorialBrush = tutorialBrush;
        this.tutorialDetectAI = tutorialDetectAI;
        this.tvGuideline = tvGuideline;
        // No new views are made here. Each alias is the same object as its source field, so
        // btnNext == btnTutorialAction is true, and a listener or text set through either name
        // acts on the one view.
        this.btnNext = btnTutorialAction;
        this.tvContent = tvGuideline;
        this.tutorialAutoAi = tutorialDetectAI;
        this.animationView = tutorialAnimation;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a parent and is not attached.
     */
    public static TutorialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TutorialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because with true LayoutInflater returns the parent rather than
        // the new root, and bind needs the layout's own root. Attaching is done separately below.
        View root = inflater.inflate(R.layout.remove_object_tutorial, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order, so the exception names the first missing id in that order. The
     * name comes from getResourceName, so it is the resource's full name, not the int id.
     */
    public static TutorialBinding bind(View rootView) {
        int id;
        id = R.id.btnTutorialAction;
        // findChildViewById returns null rather than throwing when the id is absent under
        // rootView. The check after each lookup turns that null into the exception.
        Button btnTutorialAction = ViewBindings.findChildViewById(rootView, id);
        if (btnTutorialAction == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.dummyBody;
        View dummyBody = ViewBindings.findChildViewById(rootView, id);
        if (dummyBody == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.dummyHeader;
        View dummyHeader = ViewBindings.findChildViewById(rootView, id);
        if (dummyHeader == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.groupTutorialAutoAI;
        Group groupTutorialAutoAI = ViewBindings.findChildViewById(rootView, id);
        if (groupTutorialAutoAI == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.groupTutorialBrush;
        Group groupTutorialBrush = ViewBindings.findChildViewById(rootView, id);
        if (groupTutorialBrush == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tutorialAnimation;
        LottieAnimationView tutorialAnimation = ViewBindings.findChildViewById(rootView, id);
        if (tutorialAnimation == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tutorialBrush;
        LinearLayout tutorialBrush = ViewBindings.findChildViewById(rootView, id);
        if (tutorialBrush == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tutorialDetectAI;
        LinearLayout tutorialDetectAI = ViewBindings.findChildViewById(rootView, id);
        if (tutorialDetectAI == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tvGuideline;
        TextView tvGuideline = ViewBindings.findChildViewById(rootView, id);
        if (tvGuideline == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast throws ClassCastException when rootView is not a ConstraintLayout, for example
        // when bind is given a view from another layout.
        return new TutorialBinding((ConstraintLayout) rootView, btnTutorialAction, dummyBody, dummyHeader, groupTutorialAutoAI, groupTutorialBrush, tutorialAnimation, tutorialBrush, tutorialDetectAI, tvGuideline);
    }
}
