/*
 * Holds the editor layout's frame and its two image views, and exposes each image view under extra
 * alias fields. Only three views are passed in, and the constructor copies them into six fields.
 * filterView refers to imgOriginal, and skyView and imageView both refer to skyWizardImageView.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ixvelio.app.remove.screen.skywizard.SkyWizardFilterAverageColorImageView;
import ixvelio.app.remove.screen.skywizard.SkyWizardImageView;

/**
 * View binding of layout/sky_wizard_editor_view (the photo with its tint, and the masked sky over
 * it); SkyWizardEditorView looks the views up and builds it.
 */
public final class SkyWizardEditorBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final SkyWizardFilterAverageColorImageView imgOriginal;
    @NonNull
    public final SkyWizardImageView skyWizardImageView;
    /** imgOriginal, under the name the sky screen reads (the photo with its tint). */
    @NonNull
    public final SkyWizardFilterAverageColorImageView filterView;
    /** skyWizardImageView, under the names the sky screen and its image target read. */
    @NonNull
    public final SkyWizardImageView skyView;
    @NonNull
    public final SkyWizardImageView imageView;

    public SkyWizardEditorBinding(@NonNull FrameLayout root,
            @NonNull SkyWizardFilterAverageColorImageView imgOriginal,
            @NonNull SkyWizardImageView skyWizardImageView) {
        this.root = root;
        this.imgOriginal = imgOriginal;
        this.skyWizardImageView = skyWizardImageView;
        // The aliases are the same references, so changes made through any name act on one view;
        // none can be repointed, since every field is final.
        this.filterView = imgOriginal;
        this.skyView = skyWizardImageView;
        this.imageView = skyWizardImageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
