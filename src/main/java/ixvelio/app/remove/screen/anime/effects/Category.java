/*
 * Immutable pair of a category name and its effects, with value equality, so two instances holding
 * equal names and lists match.
 */
package ixvelio.app.remove.screen.anime.effects;

import java.util.List;
import java.util.Objects;

import ixvelio.app.remove.data.Effect;

public final class Category {

    public final String categoryName;
    public final List<Effect> effects;

    public Category(final String categoryName, final List<Effect> effects) {
        this.categoryName = categoryName;
        this.effects = effects;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as 31 × name hash + list hash, over the same two fields that
        // equals compares; for a name hash of 2 and a list hash of 5 the result is 67.
        int result = categoryName.hashCode() * 31;
        return effects.hashCode() + result;
    }

    @Override
    public boolean equals(final Object that) {
        if (this == that)
            return true;
        if (!(that instanceof Category))
            return false;
        final Category category = (Category) that;
        if (!Objects.equals(this.categoryName, category.categoryName))
            return false;
        if (!Objects.equals(this.effects, category.effects))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "Category(" +
                "categoryName=" + categoryName +
                ", effects=" + effects +
                ')';
    }
}
