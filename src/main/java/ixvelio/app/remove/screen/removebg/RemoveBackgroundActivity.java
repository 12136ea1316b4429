/*
 * Hosts a single fragment container inflated from activity_remove_background. On creation it sets
 * that container as the content view, queues RemoveBackgroundInitializer to run once the activity
 * is started, and logs a launch event with an empty bundle; returning from a tool shows the
 * loading dialog with an empty message.
 */
package ixvelio.app.remove.screen.removebg;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwnerKt;

import analytics.AnalyticsHub;

import app.remove.base.BaseActivity;

import model.RemoveBackgroundInitializer;

import ixvelio.app.remove.R;

public final class RemoveBackgroundActivity extends BaseActivity {
    @Override
    public final void onPostToolReturn() {
        showLoadingIfStarted("");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        final View root = getLayoutInflater().inflate(R.layout.activity_remove_background, null, false);
        // The cast below also needs the layout's root to be a FragmentContainerView, or it throws
        // ClassCastException.
        if (root == null) {
            throw new NullPointerException("rootView");
        }

        setContentView((FragmentContainerView) root);

        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new RemoveBackgroundInitializer());

        Bundle analyticsBundle = new Bundle();
        String event = "REMOVEBG_RESULT_LAUNCH";
        AnalyticsHub.getInstance().logEvent(event, analyticsBundle);
    }
}
