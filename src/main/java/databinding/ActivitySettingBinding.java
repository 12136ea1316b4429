/*
 * Binds the settings screen: the back button, the rows for FAQ, feedback, premium plan, rating,
 * sharing, terms and watermark, the watermark switch and its divider, the unlock-pro banner, the
 * pro title and the app version text. inflate builds the layout unattached and passes it to bind,
 * which looks up the thirteen children one by one in constructor order. All the lookups share one
 * labeled block: a missing view breaks out of it, and the code after the block throws, naming that
 * view. The constructor is public and stores whatever it gets, so only bind guarantees non-null
 * fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.switchmaterial.SwitchMaterial;
import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.UnlockProBannerView;

/**
 * View binding for activity_setting: the settings rows, the watermark switch, the unlock-pro banner and the version line.
 */
public final class ActivitySettingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final UnlockProBannerView bannerUnlockPro;
    /**
     * dividerWaterMark is typed as a plain View, so bind accepts any kind of view under that ID.
     */
    public final View dividerWaterMark;
    public final ImageButton ibBack;
    public final LinearLayout layoutFaq;
    public final LinearLayout layoutFeedback;
    public final LinearLayout layoutPremiumPlan;
    public final LinearLayout layoutRate;
    public final LinearLayout layoutShare;
    public final LinearLayout layoutToS;
    public final LinearLayout layoutWatermark;
    /**
     * If the view under R.id.switchWatermark is not a SwitchMaterial, the assignment from
     * findChildViewById fails with a ClassCastException rather than the missing-view error.
     */
    public final SwitchMaterial switchWatermark;
    public final TextView tvAppVersion;
    public final TextView tvProTitle;

    /**
     * Public and unchecked: unlike bind, it accepts nulls and stores them.
     */
    public ActivitySettingBinding(ConstraintLayout root, UnlockProBannerView bannerUnlockPro, View dividerWaterMark, ImageButton ibBack, LinearLayout layoutFaq, LinearLayout layoutFeedback, LinearLayout layoutPremiumPlan, LinearLayout layoutRate, LinearLayout layoutShare, LinearLayout layoutToS, LinearLayout layoutWatermark, SwitchMaterial switchWatermark, TextView tvAppVersion, TextView tvProTitle) {
        this.root = root;
        this.bannerUnlockPro = bannerUnlockPro;
        this.dividerWaterMark = dividerWaterMark;
        this.ibBack = ibBack;
        this.layoutFaq = layoutFaq;
        this.layoutFeedback = layoutFeedback;
        this.layoutPremiumPlan = layoutPremiumPlan;
        this.layoutRate = layoutRate;
        this.layoutShare = layoutShare;
        this.layoutToS = layoutToS;
        this.layoutWatermark = layoutWatermark;
        this.switchWatermark = switchWatermark;
        this.tvAppVersion = tvAppVersion;
        this.tvProTitle = tvProTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * parent is used only for the root's layout params. attachToParent true adds the root with
     * addView, which requires a non-null parent.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order below matches the constructor parameters. The first missing view is the one
     * reported, and the views after it are not looked up.
     */
    public static ActivitySettingBinding bind(View root) {
        int id;
        // Breaking out of this labeled block skips the return, so control reaches the throw only
        // with id pointing at a failed lookup.
        missing: {
            id = R.id.bannerUnlockPro;
            UnlockProBannerView bannerUnlockPro = ViewBindings.findChildViewById(root, id);
            if (bannerUnlockPro == null) {
                break missing;
            }
            id = R.id.dividerWaterMark;
            View dividerWaterMark = ViewBindings.findChildViewById(root, id);
            if (dividerWaterMark == null) {
                break missing;
            }
            id = R.id.ibBack;
            ImageButton ibBack = ViewBindings.findChildViewById(root, id);
            if (ibBack == null) {
                break missing;
            }
            id = R.id.layoutFaq;
            LinearLayout layoutFaq = ViewBindings.findChildViewById(root, id);
            if (layoutFaq == null) {
                break missing;
            }
            id = R.id.layoutFeedback;
            LinearLayout layoutFeedback = ViewBindings.findChildViewById(root, id);
            if (layoutFeedback == null) {
                break missing;
            }
            id = R.id.layoutPremiumPlan;
            LinearLayout layoutPremiumPlan = ViewBindings.findChildViewById(root, id);
            if (layoutPremiumPlan == null) {
                break missing;
            }
            id = R.id.layoutRate;
            LinearLayout layoutRate = ViewBindings.findChildViewById(root, id);
            if (layoutRate == null) {
                break missing;
            }
            id = R.id.layoutShare;
            LinearLayout layoutShare = ViewBindings.findChildViewById(root, id);
            if (layoutShare == null) {
                break missing;
            }
            id = R.id.layoutToS;
            LinearLayout layoutToS = ViewBindings.findChildViewById(root, id);
            if (layoutToS == null) {
                break missing;
            }
            id = R.id.layoutWatermark;
            LinearLayout layoutWatermark = ViewBindings.findChildViewById(root, id);
            if (layoutWatermark == null) {
                break missing;
            }
            id = R.id.switchWatermark;
            SwitchMaterial switchWatermark = ViewBindings.findChildViewById(root, id);
            if (switchWatermark == null) {
                break missing;
            }
            id = R.id.tvAppVersion;
            TextView tvAppVersion = ViewBindings.findChildViewById(root, id);
            if (tvAppVersion == null) {
                break missing;
            }
            id = R.id.tvProTitle;
            TextView tvProTitle = ViewBindings.findChildViewById(root, id);
            if (tvProTitle == null) {
                break missing;
            }
            // Reached only after all thirteen lookups succeed; the root must be a ConstraintLayout
            // or this cast throws.
            return new ActivitySettingBinding((ConstraintLayout) root, bannerUnlockPro, dividerWaterMark, ibBack, layoutFaq, layoutFeedback, layoutPremiumPlan, layoutRate, layoutShare, layoutToS, layoutWatermark, switchWatermark, tvAppVersion, tvProTitle);
        }
        // Example: if every view down to layoutWatermark exists but switchWatermark is absent, id
        // equals R.id.switchWatermark and the message ends with id/switchWatermark.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
