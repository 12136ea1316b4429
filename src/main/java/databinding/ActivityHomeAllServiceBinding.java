/*
 * Binds the all-services screen. inflate builds the layout, and bind looks up the back button and
 * the services list by ID, throwing if either is absent. The constructor is public and does no
 * checks, while bind only calls it once both lookups succeed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import ixvelio.app.remove.R;

/**
 * View binding for activity_home_all_service: the back button and the list of every service.
 */
public final class ActivityHomeAllServiceBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton ibBack;
    public final EpoxyRecyclerView rvServices;

    public ActivityHomeAllServiceBinding(ConstraintLayout root, ImageButton ibBack, EpoxyRecyclerView rvServices) {
        this.root = root;
        this.ibBack = ibBack;
        this.rvServices = rvServices;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The view is inflated unattached, so inflate returns the layout root, then added to parent by
     * hand when asked. Passing attachToParent true with a null parent fails on addView.
     */
    public static ActivityHomeAllServiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_home_all_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityHomeAllServiceBinding bind(View root) {
        int id;
        // Any failed lookup breaks out of this labeled block, skipping the return and landing on
        // the throw with id still set to the missing view.
        missing: {
            id = R.id.ibBack;
            ImageButton ibBack = ViewBindings.findChildViewById(root, id);
            if (ibBack == null) {
                break missing;
            }
            id = R.id.rvServices;
            EpoxyRecyclerView rvServices = ViewBindings.findChildViewById(root, id);
            if (rvServices == null) {
                break missing;
            }
            return new ActivityHomeAllServiceBinding((ConstraintLayout) root, ibBack, rvServices);
        }
        // Example: if ibBack is found but rvServices is absent, the message ends with
        // id/rvServices.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
