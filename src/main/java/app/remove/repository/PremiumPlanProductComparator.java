/*
 * Orders billing ProductDetails by where their product id appears in a list of PremiumPlan
 * entries, so products sort in the same order as the plans. Each comparison scans the list
 * linearly once for each of the two ids.
 */
package app.remove.repository;

import kotlin.comparisons.ComparisonsKt;
import com.android.billingclient.api.ProductDetails;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.data.PremiumPlan;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class PremiumPlanProductComparator<T> implements Comparator {
    public final List plans;

    public PremiumPlanProductComparator(List list) {
        this.plans = list;
    }

    @Override
    public final int compare(Object left, Object right) {
        ProductDetails first = (ProductDetails) left;
        List plans = this.plans;
        Iterator iterator = plans.iterator();
        int index = 0;
        int firstIndex = 0;
        int secondIndex;
        // Finds the first plan whose id matches the first product; running off the end sets its
        // position to -1.
        while (true) {
            boolean hasNext = iterator.hasNext();
            // secondIndex is set to -1 here, so it keeps that value when the second scan finds no
            // match.
            secondIndex = -1;
            if (!hasNext) {
                firstIndex = -1;
                break;
            }
            if (Intrinsics.areEqual(((PremiumPlan) iterator.next()).getProductId(), first.getProductId())) {
                break;
            }
            firstIndex++;
        }
        Integer firstPosition = firstIndex;
        ProductDetails second = (ProductDetails) right;
        for (PremiumPlan plan : (List<PremiumPlan>) plans) {
            if (Intrinsics.areEqual(plan.getProductId(), second.getProductId())) {
                secondIndex = index;
                break;
            }
            index++;
        }
        // Example: plans [a, b, c] and products b and a give 1 against 0, so a sorts first; an
        // unlisted product gets -1 and sorts before every listed one.
        return ComparisonsKt.compareValues(firstPosition, secondIndex);
    }
}
