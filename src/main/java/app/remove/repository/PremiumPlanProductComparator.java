package app.remove.repository;

import androidx.lifecycle.u0_2;
import billing.ProductInfo;
import di.k_2;
import ixvelio.app.remove.data.PremiumPlan;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Orders products by where their productId first appears in plans; for example, with plans [A, B],
 * B ranks after A. A product missing from plans gets -1.
 */
public final class PremiumPlanProductComparator<T> implements Comparator {
    public final List plans;

    public PremiumPlanProductComparator(List list) {
        this.plans = list;
    }

    @Override
    public final int compare(Object left, Object right) {
        ProductInfo first = (ProductInfo) left;
        List plans = this.plans;
        Iterator iterator = plans.iterator();
        int index = 0;
        int firstIndex = 0;
        int secondIndex;
        // The search stops at the first match, so with duplicate ids the earliest position wins.
        while (true) {
            boolean hasNext = iterator.hasNext();
            secondIndex = -1;
            if (!hasNext) {
                firstIndex = -1;
                break;
            }
            if (k_2.a(((PremiumPlan) iterator.next()).getProductId(), first.productId)) {
                break;
            }
            firstIndex++;
        }
        Integer firstPosition = firstIndex;
        ProductInfo second = (ProductInfo) right;
        for (PremiumPlan plan : (List<PremiumPlan>) plans) {
            if (k_2.a(plan.getProductId(), second.productId)) {
                secondIndex = index;
                break;
            }
            index++;
        }
        return u0_2.f(firstPosition, secondIndex);
    }
}
