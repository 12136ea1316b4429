package ixvelio.app.remove.screen.skywizard;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.google.android.gms.internal.ads.im_2;

import handlers.SkyBackgroundClickHandler;

import java.util.List;

import properties.PropertyDelegate;

import reflection.Property;

import runtime.Checks;
import runtime.PropertyReference;
import runtime.PropertyReflection;

import ixvelio.app.remove.data.PhotoBackground;
import ixvelio.app.remove.screen.removebg.editbackground.SpaceModel;

/**
 * Epoxy controller for the horizontal sky background picker. Changing any of its four delegated
 * properties triggers requestModelBuild.
 */
public final class SkyBackgroundSelectionController extends EpoxyController {
    /**
     * Its c callback requests a model rebuild. The same holds for the three delegates below.
     */
    private final PropertyDelegate backgroundsDelegate = new im_2(null) {
        @Override
        public final void c(Property property) {
            Checks.checkParameter(property, "property");
            SkyBackgroundSelectionController.this.requestModelBuild();
        }

    };
    private final PropertyDelegate selectedItemIdDelegate = new im_2(null) {
        @Override
        public final void c(Property property) {
            Checks.checkParameter(property, "property");
            SkyBackgroundSelectionController.this.requestModelBuild();
        }
    };
    private final PropertyDelegate isLoadingDelegate;
    {
        Boolean initialValue = false;
        this.isLoadingDelegate = new LoadingDelegate(initialValue, this);
    }
    private final PropertyDelegate callbacksDelegate;

    public interface Callbacks {
        void onSelected(PhotoBackground pBack);
    }

    /**
     * Index order is fixed: 0 backgrounds, 1 selectedItemId, 2 isLoading, 3 callbacks. Each getter
     * and setter relies on it.
     */
    static final Property<Object>[] delegatedProperties;
    static {
        Property[] properties = new Property[4];
        PropertyReference backgroundsProperty = new PropertyReference(SkyBackgroundSelectionController.class, "backgrounds", "getBackgrounds()Ljava/util/List;");
        PropertyReflection.INSTANCE.getClass();
        properties[0] = backgroundsProperty;
        properties[1] = new PropertyReference(SkyBackgroundSelectionController.class, "selectedItemId", "getSelectedItemId()Ljava/lang/String;");
        properties[2] = new PropertyReference(SkyBackgroundSelectionController.class, "isLoading", "isLoading()Z");
        properties[3] = new PropertyReference(SkyBackgroundSelectionController.class, "callbacks", "getCallbacks()Lsnapedit/app/remove/screen/skywizard/SkyBackgroundSelectionController$Callbacks;");
        delegatedProperties = properties;
    }

    public SkyBackgroundSelectionController() {
        this.callbacksDelegate = new im_2(null) {
            @Override
            public final void c(Property property) {
                Checks.checkParameter(property, "property");
                SkyBackgroundSelectionController.this.requestModelBuild();
            }
        };
    }

    public static void onItemClick(final SkyBackgroundSelectionController this$0, final SkyBackgroundItemViewModel pModel, final SkyBackgroundItemView pView, final View pHolder, final int pPosition) {
        onItemClickImpl(this$0, pModel, pView, pHolder, pPosition);
    }

    /**
     * Without callbacks set, a click is ignored. Otherwise the clicked item's background is passed
     * on.
     */
    private static final void onItemClickImpl(final SkyBackgroundSelectionController this$0, final SkyBackgroundItemViewModel model, final SkyBackgroundItemView itemView, final View holder, final int position) {
        Checks.checkParameter(this$0, "this$0");
        Callbacks callbacks = this$0.getCallbacks();
        if (callbacks != null) {
            PhotoBackground photoBackground = model.photoBackground;
            Checks.checkExpression(photoBackground, "model.photoBackground()");
            callbacks.onSelected(photoBackground);
        }
    }

    @Override
    public void buildModels() {
        List<PhotoBackground> backgrounds = getBackgrounds();
        // No list yet means an empty build, not an error.
        if (backgrounds == null) {
            return;
        }
        int index = 0;
        for (Object obj : backgrounds) {
            int nextIndex = index + 1;
            // A negative index can only come from int overflow past Integer.MAX_VALUE items; that
            // case throws.
            if (index < 0) {
                androidx.navigation.fragment.b_2.q();
                throw null;
            }
            PhotoBackground background = (PhotoBackground) obj;
            // The selection key is the background URL, so selectedItemId must hold a URL to match
            // anything.
            boolean isSelected = Checks.areEqual(background.getUrl(), getSelectedItemId());

            SkyBackgroundItemViewModel skyBackgroundItemViewModel = new SkyBackgroundItemViewModel();
            // Model ids are URLs, so each URL should appear once in the list.
            skyBackgroundItemViewModel.id(background.getUrl());
            skyBackgroundItemViewModel.setPhotoBackground(background);
            // The spinner only ever shows on the selected item; isLoading alone does not mark the
            // others.
            skyBackgroundItemViewModel.setLoading(isLoading() && isSelected);
            skyBackgroundItemViewModel.setItemSelected(isSelected);
            skyBackgroundItemViewModel.setClickListener10(new SkyBackgroundClickHandler(this));
            add(skyBackgroundItemViewModel);

            List<PhotoBackground> backgrounds2 = getBackgrounds();
            Checks.checkNotNull(backgrounds2);
            // Spacers go only between items. For example, 3 backgrounds build item, space, item,
            // space, item.
            if (index < backgrounds2.size() - 1) {
                SpaceModel spaceModel = new SpaceModel();
                spaceModel.id("space_" + background.getUrl());
                add(spaceModel);
            }
            index = nextIndex;
        }
    }

    public final List<PhotoBackground> getBackgrounds() {
        return (List) backgroundsDelegate.getValue(this, delegatedProperties[0]);
    }

    public final Callbacks getCallbacks() {
        return (Callbacks) callbacksDelegate.getValue(this, delegatedProperties[3]);
    }

    public final String getSelectedItemId() {
        return (String) selectedItemIdDelegate.getValue(this, delegatedProperties[1]);
    }

    public final boolean isLoading() {
        return ((Boolean) isLoadingDelegate.getValue(this, delegatedProperties[2])).booleanValue();
    }

    public final void setBackgrounds(List<PhotoBackground> list) {
        backgroundsDelegate.setValue(this, list, delegatedProperties[0]);
    }

    public final void setCallbacks(Callbacks callbacks) {
        callbacksDelegate.setValue(this, callbacks, delegatedProperties[3]);
    }

    public final void setLoading(boolean value) {
        PropertyDelegate delegate = isLoadingDelegate;
        Property<Object> property = delegatedProperties[2];
        delegate.setValue(this, value, property);
    }

    public final void setSelectedItemId(String selectedId) {
        selectedItemIdDelegate.setValue(this, selectedId, delegatedProperties[1]);
    }
}
