/*
 * Epoxy controller that lists sky backgrounds as SkyBackgroundItemView models with a spacer model
 * between neighbours. It has four observable properties: backgrounds, selectedItemId, isLoading
 * and callbacks. Each one requests a model rebuild whenever it is set, so callers only assign
 * state and never call requestModelBuild themselves. An item is selected when its URL equals
 * selectedItemId, and only that item shows loading while isLoading is true. A click forwards the
 * clicked background to Callbacks.onSelected and does not change selectedItemId here.
 */
package ixvelio.app.remove.screen.skywizard;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import java.util.List;

import ixvelio.app.remove.data.PhotoBackground;
import ixvelio.app.remove.screen.removebg.editbackground.SpaceModel;
import runtime.Checks;

public final class SkyBackgroundSelectionController extends EpoxyController {
    /**
     * Its afterChange callback requests a model rebuild. The same holds for the three delegates below.
     */
    private final ReadWriteProperty backgroundsDelegate = new ObservableProperty(null) {
        @Override
        protected final void afterChange(KProperty property, Object oldValue, Object newValue) {
            Checks.checkParameter(property, "property");
            SkyBackgroundSelectionController.this.requestModelBuild();
        }

    };
    /**
     * Starts as null, so no item matches and nothing is selected until an id is set.
     */
    private final ReadWriteProperty selectedItemIdDelegate = new ObservableProperty(null) {
        @Override
        protected final void afterChange(KProperty property, Object oldValue, Object newValue) {
            Checks.checkParameter(property, "property");
            SkyBackgroundSelectionController.this.requestModelBuild();
        }
    };
    private final ReadWriteProperty isLoadingDelegate;
    {
        // Loading starts off. LoadingDelegate also calls requestModelBuild after each change, like
        // the anonymous delegates.
        Boolean initialValue = false;
        this.isLoadingDelegate = new LoadingDelegate(initialValue, this);
    }
    /**
     * Assigned in the constructor; until setCallbacks is called, clicks reach no one.
     */
    private final ReadWriteProperty callbacksDelegate;

    public interface Callbacks {
        void onSelected(PhotoBackground pBack);
    }

    /**
     * The KProperty handed to each delegate; index 0 is backgrounds, 1 selectedItemId, 2 isLoading
     * and 3 callbacks. The getters and setters must use the same index.
     */
    static final KProperty<Object>[] delegatedProperties;
    static {
        KProperty[] properties = new KProperty[4];
        MutablePropertyReference1Impl backgroundsProperty = new MutablePropertyReference1Impl(SkyBackgroundSelectionController.class, "backgrounds", "getBackgrounds()Ljava/util/List;", 0);
        properties[0] = backgroundsProperty;
        properties[1] = new MutablePropertyReference1Impl(SkyBackgroundSelectionController.class, "selectedItemId", "getSelectedItemId()Ljava/lang/String;", 0);
        properties[2] = new MutablePropertyReference1Impl(SkyBackgroundSelectionController.class, "isLoading", "isLoading()Z", 0);
        properties[3] = new MutablePropertyReference1Impl(SkyBackgroundSelectionController.class, "callbacks", "getCallbacks()Lsnapedit/app/remove/screen/skywizard/SkyBackgroundSelectionController$Callbacks;", 0);
        delegatedProperties = properties;
    }

    public SkyBackgroundSelectionController() {
        this.callbacksDelegate = new ObservableProperty(null) {
            @Override
            protected final void afterChange(KProperty property, Object oldValue, Object newValue) {
                Checks.checkParameter(property, "property");
                SkyBackgroundSelectionController.this.requestModelBuild();
            }
        };
    }

    /**
     * Called from each item model's click listener; it passes the clicked model on to
     * onItemClickImpl.
     */
    public static void onItemClick(final SkyBackgroundSelectionController this$0, final SkyBackgroundItemViewModel pModel, final SkyBackgroundItemView pView, final View pHolder, final int pPosition) {
        onItemClickImpl(this$0, pModel, pView, pHolder, pPosition);
    }

    private static final void onItemClickImpl(final SkyBackgroundSelectionController this$0, final SkyBackgroundItemViewModel model, final SkyBackgroundItemView itemView, final View holder, final int position) {
        Checks.checkParameter(this$0, "this$0");
        Callbacks callbacks = this$0.getCallbacks();
        // With no callbacks set, the click is ignored.
        if (callbacks != null) {
            PhotoBackground photoBackground = model.photoBackground;
            Checks.checkExpression(photoBackground, "model.photoBackground()");
            callbacks.onSelected(photoBackground);
        }
    }

    @Override
    public void buildModels() {
        List<PhotoBackground> backgrounds = getBackgrounds();
        // With backgrounds unset, nothing is added, so the list renders empty.
        if (backgrounds == null) {
            return;
        }
        int index = 0;
        for (Object obj : backgrounds) {
            int nextIndex = index + 1;
            // An overflow guard: index turns negative only after more than Integer.MAX_VALUE
            // items.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            PhotoBackground background = (PhotoBackground) obj;
            // Compared with Checks.areEqual, so a null selectedItemId simply matches no URL.
            boolean isSelected = Checks.areEqual(background.getUrl(), getSelectedItemId());

            SkyBackgroundItemViewModel skyBackgroundItemViewModel = new SkyBackgroundItemViewModel();
            // The URL is the Epoxy id, which keeps each item's identity stable across rebuilds.
            skyBackgroundItemViewModel.id(background.getUrl());
            skyBackgroundItemViewModel.setPhotoBackground(background);
            // Loading is shown only on the selected item, for example when the selected background
            // is being applied.
            skyBackgroundItemViewModel.setLoading(isLoading() && isSelected);
            skyBackgroundItemViewModel.setItemSelected(isSelected);
            skyBackgroundItemViewModel.setClickListener((model, view, clickedView, position) -> onItemClick(this, (SkyBackgroundItemViewModel) model, (SkyBackgroundItemView) view, clickedView, position));
            add(skyBackgroundItemViewModel);

            List<PhotoBackground> backgrounds2 = getBackgrounds();
            Checks.checkNotNull(backgrounds2);
            // A spacer follows every item except the last. With three backgrounds the models are
            // item, space, item, space, item.
            if (index < backgrounds2.size() - 1) {
                SpaceModel spaceModel = new SpaceModel();
                // The prefix keeps the spacer id apart from its item's id, which is the bare URL.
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

    /**
     * ObservableProperty calls afterChange on every set, so even assigning the same list triggers
     * a rebuild; the other setters behave the same way.
     */
    public final void setBackgrounds(List<PhotoBackground> list) {
        backgroundsDelegate.setValue(this, delegatedProperties[0], list);
    }

    public final void setCallbacks(Callbacks callbacks) {
        callbacksDelegate.setValue(this, delegatedProperties[3], callbacks);
    }

    public final void setLoading(boolean value) {
        ReadWriteProperty delegate = isLoadingDelegate;
        KProperty<Object> property = delegatedProperties[2];
        delegate.setValue(this, property, value);
    }

    public final void setSelectedItemId(String selectedId) {
        selectedItemIdDelegate.setValue(this, delegatedProperties[1], selectedId);
    }
}
