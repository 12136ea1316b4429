/*
 * A rounded button frame holding one icon inflated from rotation_floating_action_button. rotateBy
 * spins that icon by a given number of degrees over 200 ms, marks the button as rotating, and
 * hands the end of the animation to RotationEndAction. Clicks are always routed to clickHandler,
 * while the listener a caller sets is stored in clickListener.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import actions.RotationEndAction;

import androidx.viewbinding.ViewBindings;

import databinding.RotationFabBinding;

import app.remove.ui.NavClickHandler;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;

public final class RotationFloatingActionButton extends FrameLayout {

    public static final int DEFAULT_ROTATION = 0;
    public final RotationFabBinding binding;
    public int rotationStep;
    /**
     * Set to true when a rotation starts; outside code reads it through isRotating.
     */
    public boolean rotating;
    public final NavClickHandler clickHandler;
    public OnClickListener clickListener;

    /** rotating, as the home screen's Kotlin reads it. */
    public final boolean isRotating() {
        return rotating;
    }

    public RotationFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        Intrinsics.checkNotNullParameter(context, "context");

        LayoutInflater.from(context).inflate(
                R.layout.rotation_floating_action_button,
                this
        );

        int iconId = R.id.icon;
        // Throws with the resource name if the layout lacks the icon view, instead of failing
        // later on binding.icon.
        ImageView icon = (ImageView) ViewBindings.findChildViewById(this, iconId);
        if (icon == null) {
            String resName = getResources().getResourceName(iconId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        binding = new RotationFabBinding(this, icon);

        rotationStep = 1;
        clickHandler = new NavClickHandler(this, 0);

        setBackgroundResource(R.drawable.bg_rotation_floating_action_button);
    }

    public final void rotateBy(float degrees) {
        rotating = true;
        ImageView ivIcon = binding.icon;
        // rotationBy adds to the current angle, so two calls of 90 turn the icon 180 degrees in
        // total.
        ViewPropertyAnimator innerAnimator = ivIcon.animate();
        innerAnimator.rotationBy(degrees);
        innerAnimator.setDuration(200);
        innerAnimator.withEndAction(new RotationEndAction(this, 2));
        innerAnimator.start();
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        clickListener = listener;
        // The caller's listener is not registered directly; clickHandler is re-registered as the
        // view's click listener on every call.
        super.setOnClickListener(clickHandler);
    }
}
