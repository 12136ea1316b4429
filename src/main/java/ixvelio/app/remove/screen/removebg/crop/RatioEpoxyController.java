/*
 * Builds the ratio picker's item list with Epoxy: one RatioItemViewModel per ratio, marked
 * selected when it equals selectedRatio. The three properties ratios, selectedRatio and callbacks
 * are observable delegates. Setting any of them requests a new model build, so the list redraws
 * with no explicit refresh. A click first notifies the Callbacks and then marks the ratio
 * selected, which itself triggers a rebuild.
 */
package ixvelio.app.remove.screen.removebg.crop;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import kotlin.properties.ObservableProperty;

import kotlin.NoWhenBranchMatchedException;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import app.remove.editor.ToolSpotlightListener;

import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

public final class RatioEpoxyController extends EpoxyController {

    /**
     * These property references are handed to the delegates. Indexes 0, 1 and 2 are ratios,
     * selectedRatio and callbacks, and every getter and setter must pass the matching index.
     */
    static final KProperty<Object>[] delegatedProperties = new KProperty[]{
            new MutablePropertyReference1Impl(RatioEpoxyController.class, "ratios", "getRatios()Ljava/util/List;", 0),
            new MutablePropertyReference1Impl(RatioEpoxyController.class, "selectedRatio", "getSelectedRatio()Lsnapedit/app/remove/screen/removebg/crop/Ratio;", 0),
            new MutablePropertyReference1Impl(RatioEpoxyController.class, "callbacks", "getCallbacks()Lsnapedit/app/remove/screen/removebg/crop/RatioEpoxyController$Callbacks;", 0)
    };
    /**
     * Starts as an empty list, so buildModels adds nothing until setRatios is called.
     */
    private final ReadWriteProperty ratiosDelegate = new RatiosDelegate(this);
    /**
     * Starts null, so no item is selected at first. afterChange runs after every set, even when
     * the new value equals the old one.
     */
    private final ReadWriteProperty selectedRatioDelegate = new ObservableProperty(null) {
        @Override
        public final void afterChange(KProperty property, Object oldValue, Object newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            RatioEpoxyController.this.requestModelBuild();
        }
    };
    /**
     * Starts null. A click made while no callbacks are set still selects the ratio.
     */
    private final ReadWriteProperty callbacksDelegate = new ObservableProperty(null) {
        @Override
        public final void afterChange(KProperty property, Object oldValue, Object newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            RatioEpoxyController.this.requestModelBuild();
        }
    };

    public interface Callbacks {
        void onRatioSelected(Ratio ratio);
    }

    // Called by the click listener attached to each ratio item.
    public static void onRatioItemClick(RatioEpoxyController controller, Ratio ratio, View view) {
        buildModels$handleRatioClick(controller, ratio, view);
    }

    /**
     * Calls back before selecting, so onRatioSelected still sees the previous selectedRatio in
     * place.
     */
    private static final void buildModels$handleRatioClick(RatioEpoxyController ratioEpoxyController, Ratio ratio, View view) {
        Intrinsics.checkNotNullParameter(ratioEpoxyController, "this$0");
        Intrinsics.checkNotNullParameter(ratio, "$ratio");
        Callbacks callbacks = ratioEpoxyController.getCallbacks();
        if (callbacks != null) {
            callbacks.onRatioSelected(ratio);
        }
        ratioEpoxyController.setSelectedRatio(ratio);
    }

    @Override
    public void buildModels() {
        for (Ratio ratio : getRatios()) {
            // Item ids are "free", "original", or "X-Y" for fixed ratios, such as "16-9" for 16:9.
            // Two FixedRatio entries with the same numbers would share an id.
            String str = Intrinsics.areEqual(ratio, Ratio.Free.INSTANCE) ? "free" : Intrinsics.areEqual(ratio, Ratio.Original.INSTANCE) ? "original" : ratio instanceof Ratio.FixedRatio ? ((Ratio.FixedRatio) ratio).aspectRatioX + "-" + ((Ratio.FixedRatio) ratio).aspectRatioY : null;
            if (str == null) {
                // Reached only for a Ratio that is neither fixed nor one of the two shared
                // instances.
                throw new NoWhenBranchMatchedException();
            }
            RatioItemViewModel ratioItemViewModel = new RatioItemViewModel();
            ratioItemViewModel.id(str);
            ratioItemViewModel.setRatio(ratio);
            // Selection uses equals, so a separately built FixedRatio(16, 9) still marks the
            // matching 16:9 item.
            ratioItemViewModel.setItemSelected(Intrinsics.areEqual(getSelectedRatio(), ratio));
            ratioItemViewModel.setClickListener(new ToolSpotlightListener(this, 2, ratio));
            add(ratioItemViewModel);
        }
    }

    public final Callbacks getCallbacks() {
        return (Callbacks) this.callbacksDelegate.getValue(this, delegatedProperties[2]);
    }

    public final List<Ratio> getRatios() {
        return (List) this.ratiosDelegate.getValue(this, delegatedProperties[0]);
    }

    public final Ratio getSelectedRatio() {
        return (Ratio) this.selectedRatioDelegate.getValue(this, delegatedProperties[1]);
    }

    public final void setCallbacks(Callbacks callbacks) {
        this.callbacksDelegate.setValue(this, delegatedProperties[2], callbacks);
    }

    public final void setRatios(List<? extends Ratio> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.ratiosDelegate.setValue(this, delegatedProperties[0], list);
    }

    public final void setSelectedRatio(Ratio ratio) {
        this.selectedRatioDelegate.setValue(this, delegatedProperties[1], ratio);
    }
}
