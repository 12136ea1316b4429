/*
 * Value that groups filter items under an id and a title resource. Equality and hash code use all
 * three fields, and the list is compared by its own equals, so two tabs with equal filters in the
 * same order are equal.
 */
package ixvelio.app.remove.screen.photoeditor.filter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FilterTab {
    public final String id;
    public final int titleRes;
    public final List<FilterItem> filters;

    public FilterTab(List filters, int titleRes, String id) {
        this.id = id;
        this.titleRes = titleRes;
        this.filters = filters;
        // The key list is built but not kept
        ArrayList filterKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filters, 10));
        for (FilterItem filter : (Iterable<FilterItem>) filters) {
            filterKeys.add(filter.key);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FilterTab)) {
            return false;
        }
        FilterTab other = (FilterTab) o;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (titleRes != other.titleRes) {
            return false;
        }
        if (!Intrinsics.areEqual(filters, other.filters)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is (id hash * 31 + titleRes) * 31 + list hash; for example id hash 1, titleRes
        // 2 and list hash 3 give (31 + 2) * 31 + 3 = 1026.
        int result = this.id.hashCode() * 31;
        int combined = (result + Integer.hashCode(titleRes)) * 31;
        return filters.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return new StringBuilder("FilterTab(id=").append(id).append(", titleRes=")
                .append(titleRes).append(", filters=").append(filters).append(')').toString();
    }
}
