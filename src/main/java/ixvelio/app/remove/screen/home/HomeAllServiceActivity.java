/*
 * Inflates the view binding and sets it as the content view. It wires the back button to the
 * shared ScreenActionClickListener with 4, fills a two-column grid from AllServicesEpoxyModels,
 * and logs a launch event with an empty bundle.
 */
package ixvelio.app.remove.screen.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import analytics.AnalyticsHub;
import app.dialogs.ScreenActionClickListener;
import app.home.AllServicesEpoxyModels;
import databinding.ActivityHomeAllServiceBinding;

/**
 * Every service the remote config makes available, two to a row (AllServicesEpoxyModels). A tap
 * opens the service through its deep link: ixvelio://anime-ai for anime, otherwise
 * ixvelio://image-picker?feature=... (app.core.ServiceClickHandler). Opened from the home grid's
 * More tile.
 */
public final class HomeAllServiceActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public ActivityHomeAllServiceBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeAllServiceBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.root);
        // The binding is set as content before its views are wired, so the listeners land on the
        // views that are shown.
        binding.ibBack.setOnClickListener(new ScreenActionClickListener(this, 4));
        binding.rvServices.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvServices.withModels(new AllServicesEpoxyModels(this));
        // Runs on every onCreate, so a recreation such as a rotation logs the event again.
        AnalyticsHub.getInstance().logEvent("HOMEPAGE_ALL_SERVICE_LAUNCH", new Bundle());
    }
}
