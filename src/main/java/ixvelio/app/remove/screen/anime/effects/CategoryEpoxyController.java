/*
 * Builds one Epoxy row per Category and marks the row equal to the selected category.
 * setCategories replaces the list and the selection, then rebuilds. The callback is held in an
 * observable delegate, and every change to it also rebuilds. A row's click goes through a
 * ClickHandler of kind 0 to onCategoryClick, which passes the category to whatever callback is set
 * at click time.
 */
package ixvelio.app.remove.screen.anime.effects;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import kotlin.collections.EmptyList;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.reflect.KProperty;

import java.util.List;
import java.util.Objects;

public final class CategoryEpoxyController extends EpoxyController {

    public interface Callback {

        void onCategorySelected(final Category category);
    }

    /**
     * Starts empty, so a build before setCategories adds no rows.
     */
    private List<Category> categories = (List) EmptyList.INSTANCE;
    private Category selectedCategory;
    /**
     * The callback lives in this delegate, whose afterChange override rebuilds the models.
     */
    private final ReadWriteProperty<Object, Callback> callbackDelegate = new ObservableProperty<Callback>(null) {
        @Override
        protected final void afterChange(@NonNull KProperty<?> property, Callback oldValue, Callback newValue) {
            CategoryEpoxyController.this.requestModelBuild();
        }
    };

    @Override
    public void buildModels() {
        for (Category category : categories) {
            // Uses Category's value equality, and a null selectedCategory marks no row as
            // selected.
            final boolean selected = Objects.equals(selectedCategory, category);
            ixvelio.app.remove.screen.anime.effects.CategoryItemViewModel model = new ixvelio.app.remove.screen.anime.effects.CategoryItemViewModel();
            // The category name is the model id, which Epoxy uses to match rows between builds.
            model.id(category.categoryName);
            model.withCategoryName(category.categoryName);
            model.withItemSelected(selected);
            model.withItemEnabled();
            model.withClickListener(new ClickHandler(this, 0, category));
            this.add(model);
        }
    }

    public static void onCategoryClick(CategoryEpoxyController controller, Category category, View view) {
        Callback callback = controller.getCallback();
        // A null callback, for example after clear(), makes the click do nothing.
        if (callback != null) {
            callback.onCategorySelected(category);
        }
    }

    /**
     * Both fields change before the single rebuild request, so the build sees a matching list and
     * selection.
     */
    public void setCategories(Category selectedCategory, List<Category> categories) {
        this.categories = categories;
        this.selectedCategory = selectedCategory;
        this.requestModelBuild();
    }

    public void clear() {
        // Routing through the delegate means this also triggers a model rebuild.
        setCallback(null);
    }

    public void setCallback(@Nullable final Callback callback) {
        this.callbackDelegate.setValue(this, delegatedProperties[0], callback);
    }

    @Nullable
    public Callback getCallback() {
        return (Callback) this.callbackDelegate.getValue(this, delegatedProperties[0]);
    }

    static final KProperty<Object>[] delegatedProperties;

    static {
        // Holds one entry, at index 0, for the callback property; setCallback and getCallback pass
        // it to the delegate.
        KProperty[] properties = new KProperty[1];
        MutablePropertyReference1Impl callbackProp = new MutablePropertyReference1Impl(CategoryEpoxyController.class, "callback", "getCallback()Lsnapedit/app/remove/screen/anime/effects/CategoryEpoxyController$Callback;", 0);
        properties[0] = callbackProp;
        delegatedProperties = properties;
    }
}
