/*
 * Binds the splash layout: inflate loads it and passes the root to bind, which requires the
 * progress view and the name block and keeps both. There is only the three-argument inflate, so
 * callers always pass a parent argument and an attach flag.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.ProgressView;

/**
 * View binding for activity_splash_screen: the app name block and the loading bar.
 */
public final class SplashScreenBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ProgressView loadingProgress;
    public final LinearLayout vAppName;

    public SplashScreenBinding(ConstraintLayout root, ProgressView loadingProgress, LinearLayout vAppName) {
        this.root = root;
        this.loadingProgress = loadingProgress;
        this.vAppName = vAppName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static SplashScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView after inflation, so attachToParent true with a null parent
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SplashScreenBinding bind(View root) {
        int id;
        // Each failed lookup jumps past the return to the throw, with id set to the id that was
        // not found.
        missing: {
            id = R.id.loading_progress;
            ProgressView loadingProgress = ViewBindings.findChildViewById(root, id);
            if (loadingProgress == null) {
                break missing;
            }
            id = R.id.vAppName;
            LinearLayout vAppName = ViewBindings.findChildViewById(root, id);
            if (vAppName == null) {
                break missing;
            }
            // Casting the root assumes the layout's top view is a ConstraintLayout.
            return new SplashScreenBinding((ConstraintLayout) root, loadingProgress, vAppName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
