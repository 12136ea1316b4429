/*
 * Holds the enhance screen's views as typed fields. The constructor first stores the views it is
 * passed, then finds layoutPreset itself by id under root, and last sets four alias fields that
 * point to objects already stored. Each alias is the very same object as its source field, so
 * either name may be used. There is no inflate or bind.
 */
package databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.BeforeAfterImageSlider;

/**
 * View binding of layout/activity_enhance_image (the enhance screen). EnhanceImageActivity looks
 * the views up and builds it; layoutPreset, the upscale bar under the header, is found here.
 */
public final class EnhanceImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final LinearLayout blockView;
    @NonNull
    public final TextView btnRetry;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final LinearLayout layoutPreset;
    @NonNull
    public final EpoxyRecyclerView rvFace;
    @NonNull
    public final View sliderModelAnchor;
    /**
     * This is the ViewStub for the tutorial overlay. Android replaces an inflated ViewStub in the
     * hierarchy, so this field and tutorialStub keep pointing at the stub object, not at the
     * layout it inflates.
     */
    @NonNull
    public final ViewStub stubTutorial;
    @NonNull
    public final TextView tvPreset2X;
    @NonNull
    public final TextView tvPreset4X;
    @NonNull
    public final TextView tvResult1;
    @NonNull
    public final TextView tvResult2;
    @NonNull
    public final TextView tvResult3;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvUnlockPro;
    @NonNull
    public final ConstraintLayout vHeader;
    @NonNull
    public final BeforeAfterImageSlider vSnapPad;
    @NonNull
    public final LinearLayout vUnlockPro;
    /** tvSave, stubTutorial, vHeader and layoutPreset under the names the screen's handlers read. */
    @NonNull
    public final TextView saveButton;
    @NonNull
    public final ViewStub tutorialStub;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final LinearLayout subHeaderLayout;

    public EnhanceImageBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout blockView,
            @NonNull TextView btnRetry, @NonNull View divider, @NonNull ImageView imgBack,
            @NonNull EpoxyRecyclerView rvFace, @NonNull View sliderModelAnchor,
            @NonNull ViewStub stubTutorial, @NonNull TextView tvPreset2X, @NonNull TextView tvPreset4X,
            @NonNull TextView tvResult1, @NonNull TextView tvResult2, @NonNull TextView tvResult3,
            @NonNull TextView tvSave, @NonNull TextView tvUnlockPro, @NonNull ConstraintLayout vHeader,
            @NonNull BeforeAfterImageSlider vSnapPad, @NonNull LinearLayout vUnlockPro) {
        this.root = root;
        this.blockView = blockView;
        this.btnRetry = btnRetry;
        this.divider = divider;
        this.imgBack = imgBack;
        // layoutPreset is not a constructor parameter; it is searched for by id under root, so
        // root must already hold the finished layout when the binding is built.
        this.layoutPreset = root.findViewById(R.id.layoutPreset);
        this.rvFace = rvFace;
        this.sliderModelAnchor = sliderModelAnchor;
        this.stubTutorial = stubTutorial;
        this.tvPreset2X = tvPreset2X;
        this.tvPreset4X = tvPreset4X;
        this.tvResult1 = tvResult1;
        this.tvResult2 = tvResult2;
        this.tvResult3 = tvResult3;
        this.tvSave = tvSave;
        this.tvUnlockPro = tvUnlockPro;
        this.vHeader = vHeader;
        this.vSnapPad = vSnapPad;
        this.vUnlockPro = vUnlockPro;
        // These aliases copy references, not views: saveButton is tvSave, tutorialStub is
        // stubTutorial, and headerLayout is vHeader.
        this.saveButton = tvSave;
        this.tutorialStub = stubTutorial;
        this.headerLayout = vHeader;
        // This line reads this.layoutPreset, so it must stay after the findViewById assignment;
        // moved earlier, subHeaderLayout would get the field's default null.
        this.subHeaderLayout = this.layoutPreset;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
