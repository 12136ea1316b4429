/*
 * Shows a five-star rating dialog whose views come from a binding held in a Lazy and built from
 * dialog_rating. The click listeners wired in onViewCreated call setRating when a star is tapped,
 * and setRating keeps the rating field and the star images in step. The rate button hands that
 * field to ScreenActionClickListener, which then opens the store page, sends feedback by email or
 * shows a toast. onCreateView styles the window background and onStart sizes the window; both skip
 * that work when there is no dialog or window. The exit button appears only if onExitListener is
 * set before the view is created.
 */
package app.dialogs;

import analytics.AnalyticsHub;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import kotlin.LazyKt;

import databinding.DialogRatingBinding;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.R;

import app.listeners.NavigationClickListener;
import app.listeners.ActionClickListener;
import app.listeners.ActionClickListener3;
import app.remove.ui.NavClickHandler;
import com.google.android.gms.internal.ads.tk0;

public final class RatingDialogFragment extends DialogFragment {

    public static final int defaultRating = 0;

    /**
     * Holds the DialogRatingBinding produced by BindingFactory; it is read only through
     * getBinding.
     */
    public final Lazy bindingLazy;
    /**
     * Current star count, 0 until a star is tapped. In ScreenActionClickListener, 5 leads to the
     * store page, 1 to 4 to a feedback email, and 0 to a toast.
     */
    public int rating;
    /**
     * Must be set before onViewCreated runs, since only its presence decides whether the exit
     * button is shown.
     */
    public Function0<Unit> onExitListener;
    /**
     * Called by ScreenActionClickListener when a rating from 1 to 5 is submitted; it may stay
     * null.
     */
    public Function0<Unit> onSubmitListener;

    public RatingDialogFragment() {
        // Inflates dialog_rating without a parent and null-checks each required view in turn.
        // viewId always holds the ID of the view being checked, so the first missing view is named
        // in the thrown NullPointerException.
        final class BindingFactory extends Lambda implements Function0 {
            public BindingFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                View inflate = RatingDialogFragment.this.getLayoutInflater().inflate(R.layout.dialog_rating, null, false);
                int viewId = R.id.btnClose;
                ImageButton closeButton = (ImageButton) c0.m_2.c(R.id.btnClose, inflate);
                if (closeButton != null) {
                    viewId = R.id.btnExit;
                    LinearLayout exitButton = (LinearLayout) c0.m_2.c(R.id.btnExit, inflate);
                    if (exitButton != null) {
                        viewId = R.id.btnRate;
                        LinearLayout rateButton = (LinearLayout) c0.m_2.c(R.id.btnRate, inflate);
                        if (rateButton != null) {
                            viewId = R.id.btnStar1;
                            ImageView star1 = (ImageView) c0.m_2.c(R.id.btnStar1, inflate);
                            if (star1 != null) {
                                viewId = R.id.btnStar2;
                                ImageView star2 = (ImageView) c0.m_2.c(R.id.btnStar2, inflate);
                                if (star2 != null) {
                                    viewId = R.id.btnStar3;
                                    ImageView star3 = (ImageView) c0.m_2.c(R.id.btnStar3, inflate);
                                    if (star3 != null) {
                                        viewId = R.id.btnStar4;
                                        ImageView star4 = (ImageView) c0.m_2.c(R.id.btnStar4, inflate);
                                        if (star4 != null) {
                                            viewId = R.id.btnStar5;
                                            ImageView star5 = (ImageView) c0.m_2.c(R.id.btnStar5, inflate);
                                            if (star5 != null) {
                                                viewId = R.id.lottieStar;
                                                LottieAnimationView lottieStar = (LottieAnimationView) c0.m_2.c(R.id.lottieStar, inflate);
                                                if (lottieStar != null) {
                                                    viewId = R.id.tvCancel;
                                                    TextView cancelTextView = (TextView) c0.m_2.c(R.id.tvCancel, inflate);
                                                    if (cancelTextView != null) {
                                                        viewId = R.id.tvConfirm;
                                                        TextView confirmTextView = (TextView) c0.m_2.c(R.id.tvConfirm, inflate);
                                                        if (confirmTextView != null) {
                                                            viewId = R.id.tvRatingBody;
                                                            TextView ratingBodyTextView = (TextView) c0.m_2.c(R.id.tvRatingBody, inflate);
                                                            if (ratingBodyTextView != null) {
                                                                viewId = R.id.tvRatingTitle;
                                                                TextView ratingTitleTextView = (TextView) c0.m_2.c(R.id.tvRatingTitle, inflate);
                                                                // All thirteen views must be found, though only the
                                                                // root and the first ten views are passed into the
                                                                // binding.
                                                                if (ratingTitleTextView != null) {
                                                                    return new DialogRatingBinding((ConstraintLayout) inflate, closeButton, exitButton, rateButton, star1, star2, star3, star4, star5, lottieStar);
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
                String resourceName = inflate.getResources().getResourceName(viewId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        this.bindingLazy = tk0.h(new BindingFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = new Bundle();
        // Runs once each time the fragment is created, before any view exists, passing the launch
        // event name with an empty Bundle.
        jc.a_2.a().a.b(null, "POPUP_RATE_APP_LAUNCH", bundle, false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The rounded drawable becomes the dialog window's background; with no dialog or
                // window this step is skipped and the view is still returned.
                window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
            }
        }

        // Returning the binding's root means that, if no earlier getBinding call has built the
        // binding, it is built here.
        ConstraintLayout root = getBinding().root;
        return root;
    }

    @Override
    public final void onStart() {
        super.onStart();

        int width = getResources().getDisplayMetrics().widthPixels;

        Window window;
        // The width is the screen width minus margin_2 on each side: a 1080 px screen with a 32 px
        // margin gives 1016 px. The height passed below, -2, is WRAP_CONTENT.
        int dialogWidth = width - getResources().getDimensionPixelSize(R.dimen.margin_2) * 2;
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
            if (window != null) {
                window.setLayout(dialogWidth, -2);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        DialogRatingBinding binding = getBinding();

        binding.btnClose.setOnClickListener(new DialogButtonClickListener(this, 0));
        View exitButton = binding.btnExit;

        // 0 is VISIBLE and 8 is GONE, so without an exit listener the button takes no space.
        exitButton.setVisibility(this.onExitListener != null ? 0 : 8);
        binding.btnExit.setOnClickListener(new NavClickHandler(this, 1));
        // The rate button uses code 0 of ScreenActionClickListener, which acts on the rating
        // field.
        binding.btnRate.setOnClickListener(new ScreenActionClickListener(this, 0));
        // Stars 1 and 2 use code 0 of ControlClickListener and FeatureClickListener, which call
        // setRating(1) and setRating(2).
        binding.btnStar1.setOnClickListener(new ControlClickListener(this, 0));
        binding.btnStar2.setOnClickListener(new FeatureClickListener(this, 0));
        binding.btnStar3.setOnClickListener(new NavigationClickListener(this, 1));
        binding.btnStar4.setOnClickListener(new ActionClickListener3(this, 3));
        binding.btnStar5.setOnClickListener(new ClickHandler(this, 1));
        binding.lottieStar.setOnClickListener(new ActionClickListener(this, 2));
    }

    public final DialogRatingBinding getBinding() {
        return (DialogRatingBinding) this.bindingLazy.getValue();
    }

    public final void setRating(int rating) {
        this.rating = rating;

        int index = 0;
        // The stars are listed from one to five, and the index comparison below depends on that
        // order.
        ImageView[] imageViewArr = {getBinding().btnStar1, getBinding().btnStar2, getBinding().btnStar3, getBinding().btnStar4, getBinding().btnStar5};
        for (Object item : androidx.navigation.fragment.b_2.k(imageViewArr)) {
            int nextIndex = index + 1;
            // Guards against the index passing Integer.MAX_VALUE; with five stars it is never
            // reached.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ImageView view = (ImageView) item;
            // A star is highlighted when its zero-based index is below the rating. Rating 3
            // highlights indexes 0, 1 and 2 and resets 3 and 4, and rating 0 resets all five.
            if (index < rating) {
                view.setImageResource(R.drawable.ic_star_highlight);
            } else {
                view.setImageResource(R.drawable.ic_star_normal);
            }
            index = nextIndex;
        }

        // At rating 5 the animation is made INVISIBLE (4) and the fifth star VISIBLE (0). Any
        // other rating shows the animation and hides the fifth star, which keeps its layout space.
        if (rating == 5) {
            View lottieStar = getBinding().lottieStar;
            lottieStar.setVisibility(4);

            View star5 = getBinding().btnStar5;
            star5.setVisibility(0);
        } else {
            View lottieStar = getBinding().lottieStar;
            lottieStar.setVisibility(0);

            View star5 = getBinding().btnStar5;
            star5.setVisibility(4);
        }
    }
}
