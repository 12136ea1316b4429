/*
 * Binds the rating dialog: close and exit buttons, the rate row, five star images and a Lottie
 * star animation, all under a ConstraintLayout root. inflate builds the layout and passes it to
 * bind, which checks thirteen children in a fixed order and throws on the first absent one. Four
 * of them, tvCancel, tvConfirm, tvRatingBody and tvRatingTitle, must exist but are not kept in
 * fields, so callers cannot reach them through this binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

/**
 * View binding for dialog_rating.xml.
 */
public final class DialogRatingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton btnClose;
    public final LinearLayout btnExit;
    public final LinearLayout btnRate;
    /**
     * The five stars are separate fields, not an array, so code working on them by number has to
     * map each number to its field itself.
     */
    public final ImageView btnStar1;
    public final ImageView btnStar2;
    public final ImageView btnStar3;
    public final ImageView btnStar4;
    public final ImageView btnStar5;
    public final LottieAnimationView lottieStar;

    public DialogRatingBinding(ConstraintLayout root, ImageButton btnClose, LinearLayout btnExit, LinearLayout btnRate, ImageView btnStar1, ImageView btnStar2, ImageView btnStar3, ImageView btnStar4, ImageView btnStar5, LottieAnimationView lottieStar) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnExit = btnExit;
        this.btnRate = btnRate;
        this.btnStar1 = btnStar1;
        this.btnStar2 = btnStar2;
        this.btnStar3 = btnStar3;
        this.btnStar4 = btnStar4;
        this.btnStar5 = btnStar5;
        this.lottieStar = lottieStar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflating with no parent leaves the root unattached and without parent layout params.
     */
    public static DialogRatingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogRatingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView rather than by the inflater, so the rating layout root is
        // returned either way. A null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view missing from the layout. */
    public static DialogRatingBinding bind(View rootView) {
        int id;
        // id is assigned before each lookup, so a break out of this block carries the failed id to
        // the throw. If btnStar3 is missing, for instance, the message names btnStar3, and the
        // remaining stars and texts are not searched.
        missingId:
        {
            id = R.id.btnClose;
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.btnExit;
            LinearLayout btnExit = ViewBindings.findChildViewById(rootView, id);
            if (btnExit == null) {
                break missingId;
            }
            id = R.id.btnRate;
            LinearLayout btnRate = ViewBindings.findChildViewById(rootView, id);
            if (btnRate == null) {
                break missingId;
            }
            id = R.id.btnStar1;
            ImageView btnStar1 = ViewBindings.findChildViewById(rootView, id);
            if (btnStar1 == null) {
                break missingId;
            }
            id = R.id.btnStar2;
            ImageView btnStar2 = ViewBindings.findChildViewById(rootView, id);
            if (btnStar2 == null) {
                break missingId;
            }
            id = R.id.btnStar3;
            ImageView btnStar3 = ViewBindings.findChildViewById(rootView, id);
            if (btnStar3 == null) {
                break missingId;
            }
            id = R.id.btnStar4;
            ImageView btnStar4 = ViewBindings.findChildViewById(rootView, id);
            if (btnStar4 == null) {
                break missingId;
            }
            id = R.id.btnStar5;
            ImageView btnStar5 = ViewBindings.findChildViewById(rootView, id);
            if (btnStar5 == null) {
                break missingId;
            }
            id = R.id.lottieStar;
            LottieAnimationView lottieStar = ViewBindings.findChildViewById(rootView, id);
            if (lottieStar == null) {
                break missingId;
            }
            // These four lookups only check presence: each result is compared with null and then
            // dropped. The layout must still contain these ids even though no field holds them.
            id = R.id.tvCancel;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tvConfirm;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tvRatingBody;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tvRatingTitle;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // Reached only after all thirteen lookups succeeded; the root is cast to
            // ConstraintLayout without a check.
            return new DialogRatingBinding((ConstraintLayout) rootView, btnClose, btnExit, btnRate, btnStar1, btnStar2, btnStar3, btnStar4, btnStar5, lottieStar);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
