/*
 * Holds the tutorial overlay's views: a finish button, three option labels, two guidelines, two
 * step groups and a description. Only the constructor fills it. btnTutorialAction is set to the
 * same Button as btnFinish, so both names act on one view, and getRoot returns root.
 */
package databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/enhance_tutorial (the enhance screen's tutorial overlay, inflated from
 * its ViewStub); TutorialInflateListener looks the views up and builds it. The first step shows
 * the before/after slider (groupPresetStep), the second the model options (groupModelStep).
 */
public final class EnhanceTutorialBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Button btnFinish;
    /** btnFinish, under the name the tutorial's inflate listener reads. */
    @NonNull
    public final Button btnTutorialAction;
    @NonNull
    public final TextView tvOption1;
    @NonNull
    public final TextView tvOption2;
    @NonNull
    public final TextView tvOption3;
    /**
     * Guidelines are invisible positioning aids of ConstraintLayout. Views constrained to them
     * move when a guideline's position changes.
     */
    @NonNull
    public final Guideline guidelineBottom;
    @NonNull
    public final Guideline guidelineTop;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so each step's
     * views can be shown or hidden together through one field.
     */
    @NonNull
    public final Group groupModelStep;
    @NonNull
    public final Group groupPresetStep;
    @NonNull
    public final TextView tvDescription;

    public EnhanceTutorialBinding(@NonNull ConstraintLayout root, @NonNull Button btnFinish,
            @NonNull TextView tvOption1, @NonNull TextView tvOption2, @NonNull TextView tvOption3,
            @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTop,
            @NonNull Group groupModelStep, @NonNull Group groupPresetStep,
            @NonNull TextView tvDescription) {
        this.root = root;
        this.btnFinish = btnFinish;
        this.btnTutorialAction = btnFinish;
        this.tvOption1 = tvOption1;
        this.tvOption2 = tvOption2;
        this.tvOption3 = tvOption3;
        this.guidelineBottom = guidelineBottom;
        this.guidelineTop = guidelineTop;
        this.groupModelStep = groupModelStep;
        this.groupPresetStep = groupPresetStep;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
