/*
 * Observable property for the filter controller's item list: it starts as an empty list and asks
 * the controller to rebuild its models after each assignment.
 */
package ixvelio.app.remove.screen.photoeditor.filter;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class ItemsDelegate extends ObservableProperty {
    public final FilterMenuEpoxyController controller;

    public ItemsDelegate(FilterMenuEpoxyController filterMenuEpoxyController) {
        super(EmptyList.INSTANCE);
        this.controller = filterMenuEpoxyController;
    }

    @Override
    protected final void afterChange(KProperty property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Runs on every set, including one with an equal list, because beforeChange is not
        // overridden.
        this.controller.requestModelBuild();
    }
}
