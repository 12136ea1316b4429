/*
 * Handles another group of clicks, again chosen by an action code and a cast target: the rating
 * dialog's rate button, the tier sheet's subscribe tap and buttons on five activity screens. Code
 * 0 turns RatingDialogFragment.rating into one of three outcomes. Rating 5 opens the store
 * listing, 1 to 4 sends feedback by email, and anything else only shows a toast and leaves the
 * dialog open. Both submitted outcomes set submitted_rating in the snap_edit preferences, call
 * onSubmitListener and dismiss the dialog. Any action value outside 0 to 5 is treated as the
 * restore screen.
 */
package app.dialogs;

import analytics.AnalyticsHub;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.home.HomeAllServiceActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.restore.RestorationActivity;

import databinding.EnhanceImageBinding;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class ScreenActionClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick and never changes after construction.
     */
    public final int action;

    public final Object target;

    public ScreenActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object target = this.target;

        switch (action) {
            case 0: {
                RatingDialogFragment fragment = (RatingDialogFragment) target;

                int rating = fragment.rating;
                if (rating == 5) {
                    Bundle bundle = new Bundle();
                    jc.a_2.a().a.b(null, "POPUP_RATE_APP_CLICK_LIKE", bundle, false);

                    try {
                        // The market: URI needs an app that can open it. When none exists, the
                        // same listing is opened over https instead.
                        fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=ixvelio.app.remove")));
                    } catch (ActivityNotFoundException unused) {
                        fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=ixvelio.app.remove")));
                    }
                    // apply writes the flag asynchronously, so the dialog is dismissed without
                    // waiting for the write to finish.
                    IxveLioApplication.InstanceProvider.getInstance().getSharedPreferences("snap_edit", 0).edit().putBoolean("submitted_rating", true).apply();

                    Function0<Unit> function0 = fragment.onSubmitListener;
                    if (function0 != null) {
                        function0.invoke();
                    }
                    fragment.dismiss();
                    return;
                }
                if (rating > 0) {
                    Bundle bundle2 = new Bundle();
                    jc.a_2.a().a.b(null, "POPUP_RATE_APP_CLICK_DISLIKE", bundle2, false);

                    // Unlike the 5-star path, here the listener runs before the preference is
                    // written.
                    Function0<Unit> function02 = fragment.onSubmitListener;
                    if (function02 != null) {
                        function02.invoke();
                    }
                    IxveLioApplication.InstanceProvider.getInstance().getSharedPreferences("snap_edit", 0).edit().putBoolean("submitted_rating", true).apply();

                    Context requireContext = fragment.requireContext();
                    // The subject comes from rating_email_subject formatted with the fixed
                    // argument "4.5.0".
                    String string = fragment.getString(R.string.rating_email_subject, "4.5.0");
                    app.ui.util.ActivityExtKt.sendFeedbackEmail(requireContext, string);
                    fragment.dismiss();
                    return;
                }
                // Reached for rating 0 or below: 1 is LENGTH_LONG, and the dialog stays open for
                // another try.
                Toast.makeText(fragment.requireActivity(), R.string.popup_rating_toast_no_rating, 1).show();
                return;
            }

            case 1: {
                TierSelectionSheet sheet = (TierSelectionSheet) target;

                String serviceMode = sheet.getServiceName();
                String pro = "pro";
                // The Bundle that j_2.a returns for the session_id argument then gets tier set to
                // "pro" and service_mode set to the sheet's service name.
                Bundle bundle = androidx.datastore.preferences.protobuf.j_2.a("session_id", "");
                bundle.putAll(androidx.core.os.BundleKt.bundleOf(new Pair<>("tier", pro), new Pair<>("service_mode", serviceMode)));
                jc.a_2.a().a.b(null, "POPUP_SELECT_TIER_TAP", bundle, false);

                TierSelectionSheet.TierSelectionListener tierSelectionListener = sheet.listener;
                if (tierSelectionListener != null) {
                    // The listener is told before the sheet is dismissed; with no listener the tap
                    // only dismisses the sheet.
                    tierSelectionListener.onSubscribeClicked();
                }
                sheet.dismiss();
                return;
            }

            case 2: {
                AnimeResultActivity activity = (AnimeResultActivity) target;

                activity.getViewModel().startProcess();
                return;
            }

            case 3: {
                EnhanceImageActivity activity = (EnhanceImageActivity) target;

                EnhanceImageBinding binding = activity.binding;
                // performClick runs tvResult1's own click listener, so tapping the spotlight acts
                // like choosing that result before the overlay is hidden.
                binding.tvResult1.performClick();

                Bundle bundle2 = new Bundle();
                jc.a_2.a().a.b(null, "TUTORIAL_VIEW_SELECT_MODEL_CLICK_SPOTLIGHT", bundle2, false);
                activity.hideTutorialOverlay();
                return;
            }

            case 4: {
                HomeAllServiceActivity activity = (HomeAllServiceActivity) target;

                Bundle bundle3 = new Bundle();
                jc.a_2.a().a.b(null, "HOMEPAGE_ALL_SERVICE_CLICK_BACK", bundle3, false);
                activity.finish();
                return;
            }

            case 5: {
                PremiumPlanActivity activity = (PremiumPlanActivity) target;

                Bundle bundle4 = new Bundle();
                jc.a_2.a().a.b(null, "PREMIUM_PLAN_CLICK_TERMS_AND_POLICY", bundle4, false);

                // The link target is read from the terms_and_policy_url string resource.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(activity.getString(R.string.terms_and_policy_url)));
                // Any exception from starting the link, not only a missing browser, is caught and
                // handed to Timber, so this click never propagates it.
                try {
                    activity.startActivity(intent);
                    return;
                } catch (Exception th2) {
                    km.a_2.a.g(th2);
                    return;
                }
            }

            default: {
                // Any action code other than 0 to 5 lands here, so the target must be a
                // RestorationActivity.
                RestorationActivity activity = (RestorationActivity) target;

                activity.getViewModel().restorePhoto();
                return;
            }
        }
    }
}
