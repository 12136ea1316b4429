/*
 * Orders billing SkuDetails by the position of their SKU among the product ids of a PremiumPlan
 * list, so the details come out in plan order. Each comparison scans the list linearly once for
 * each of the two SKUs.
 */
package app.remove.repository;

import com.android.billingclient.api.SkuDetails;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.data.PremiumPlan;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class SkuDetailsPlanComparator<T> implements Comparator {
    public final List plans;

    public SkuDetailsPlanComparator(List list) {
        this.plans = list;
    }

    @Override
    public final int compare(Object left, Object right) {
        SkuDetails first = (SkuDetails) left;
        List plans = this.plans;
        Iterator iterator = plans.iterator();
        int index = 0;
        int firstIndex = 0;
        int secondIndex;
        // First scan: the first plan whose id equals the first SKU gives its position, or -1 if
        // none matches.
        while (true) {
            boolean hasNext = iterator.hasNext();
            // secondIndex starts at -1, so a SKU with no matching plan keeps that value.
            secondIndex = -1;
            if (!hasNext) {
                firstIndex = -1;
                break;
            }
            if (Intrinsics.areEqual(((PremiumPlan) iterator.next()).getProductId(), first.getSku())) {
                break;
            }
            firstIndex++;
        }
        Integer firstPosition = firstIndex;
        SkuDetails second = (SkuDetails) right;
        for (PremiumPlan plan : (List<PremiumPlan>) plans) {
            if (Intrinsics.areEqual(plan.getProductId(), second.getSku())) {
                secondIndex = index;
                break;
            }
            index++;
        }
        // Example: plans [m, y] and SKUs y and an unknown one compare 1 with -1, so the unknown
        // SKU sorts first; two unknown SKUs compare equal.
        return ComparisonsKt.compareValues(firstPosition, secondIndex);
    }
}
