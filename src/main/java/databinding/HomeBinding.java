/*
 * Binds the home screen layout. inflate creates the tree without attaching it, optionally adds it
 * to parent, and hands it to bind, which looks up the nine required children in a fixed order.
 * bind either returns a holder with every field non-null or throws on the first id it cannot find,
 * so callers never see a partial binding. The add-photo button is stored twice, as fab and as
 * vAddPhoto, and both name the same object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.BottomSheetToolsView;
import ixvelio.app.remove.customview.RotationFloatingActionButton;

/**
 * View binding for activity_home: the header (menu, logo, pro badges), the tool grid, the use-case list, the tools sheet, the add-photo button (fab, id vAddPhoto) and the tutorial stub.
 */
public final class HomeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton ibMenu;
    public final TextView imgLogo;
    public final TextView ivProBadge;
    public final TextView ivProBadgeSetting;
    public final EpoxyRecyclerView rcvHomeService;
    public final EpoxyRecyclerView rvServices;
    public final BottomSheetToolsView toolsView;
    public final RotationFloatingActionButton fab;
    /** The add-photo button (fab) under its layout id's name. */
    public final RotationFloatingActionButton vAddPhoto;
    public final ViewStub tutorialStub;

    public HomeBinding(ConstraintLayout root, ImageButton ibMenu, TextView imgLogo, TextView ivProBadge, TextView ivProBadgeSetting, EpoxyRecyclerView rcvHomeService, EpoxyRecyclerView rvServices, BottomSheetToolsView toolsView, RotationFloatingActionButton fab, ViewStub tutorialStub) {
        this.root = root;
        this.ibMenu = ibMenu;
        this.imgLogo = imgLogo;
        this.ivProBadge = ivProBadge;
        this.ivProBadgeSetting = ivProBadgeSetting;
        this.rcvHomeService = rcvHomeService;
        this.rvServices = rvServices;
        this.toolsView = toolsView;
        this.fab = fab;
        // vAddPhoto is the same instance as fab, not a second view, so a listener set through
        // either one is set on the one button.
        this.vAddPhoto = fab;
        this.tutorialStub = tutorialStub;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with false gives the root layout params sized for parent, while
        // the add is left to the next step.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeBinding bind(View root) {
        // id always holds the id of the lookup in progress, so after a break it names exactly the
        // view that was absent.
        int id;
        // Any null lookup breaks out of this block and skips the return, landing on the throw
        // below. For example, a layout lacking tools_view passes the first six checks and breaks
        // at the seventh with id set to R.id.tools_view.
        missing: {
            id = R.id.ibMenu;
            ImageButton ibMenu = ViewBindings.findChildViewById(root, id);
            if (ibMenu == null) {
                break missing;
            }
            id = R.id.imgLogo;
            TextView imgLogo = ViewBindings.findChildViewById(root, id);
            if (imgLogo == null) {
                break missing;
            }
            id = R.id.ivProBadge;
            TextView ivProBadge = ViewBindings.findChildViewById(root, id);
            if (ivProBadge == null) {
                break missing;
            }
            id = R.id.ivProBadgeSetting;
            TextView ivProBadgeSetting = ViewBindings.findChildViewById(root, id);
            if (ivProBadgeSetting == null) {
                break missing;
            }
            id = R.id.rcv_home_service;
            EpoxyRecyclerView rcvHomeService = ViewBindings.findChildViewById(root, id);
            if (rcvHomeService == null) {
                break missing;
            }
            id = R.id.rvServices;
            EpoxyRecyclerView rvServices = ViewBindings.findChildViewById(root, id);
            if (rvServices == null) {
                break missing;
            }
            id = R.id.tools_view;
            BottomSheetToolsView toolsView = ViewBindings.findChildViewById(root, id);
            if (toolsView == null) {
                break missing;
            }
            id = R.id.vAddPhoto;
            // The button is found by the vAddPhoto id but handed to the constructor as fab.
            RotationFloatingActionButton fab = ViewBindings.findChildViewById(root, id);
            if (fab == null) {
                break missing;
            }
            id = R.id.viewStubTutorial;
            ViewStub tutorialStub = ViewBindings.findChildViewById(root, id);
            if (tutorialStub == null) {
                break missing;
            }
            // The cast requires the root to be a ConstraintLayout; any other root type fails with
            // ClassCastException after all lookups have succeeded.
            return new HomeBinding((ConstraintLayout) root, ibMenu, imgLogo, ivProBadge, ivProBadgeSetting, rcvHomeService, rvServices, toolsView, fab, tutorialStub);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
