/*
 * Orders detected objects by the area of their box, smallest first. The area is entry 2 minus
 * entry 0 times entry 3 minus entry 1, compared as Float.
 */
package app.remove.repository;

import kotlin.comparisons.ComparisonsKt;
import ixvelio.app.remove.network.model.DetectObjectModel;

import java.util.Comparator;

public final class DetectObjectAreaComparator<T> implements Comparator {

    @Override
    public final int compare(Object object1, Object object2) {
        DetectObjectModel first = (DetectObjectModel) object1;
        float f = first.getBox()[2];
        float f2 = first.getBox()[0];
        float f3 = first.getBox()[3];
        float f4 = first.getBox()[1];
        // Example: box {10, 20, 50, 80} gives (50 - 10) * (80 - 20) = 2400.
        Float f5 = Float.valueOf((f - f2) * (f3 - f4));
        DetectObjectModel second = (DetectObjectModel) object2;
        float f6 = second.getBox()[2];
        float f7 = second.getBox()[0];
        float f8 = second.getBox()[3];
        float f9 = second.getBox()[1];
        Float f10 = Float.valueOf((f6 - f7) * (f8 - f9));
        return ComparisonsKt.compareValues(f5, f10);
    }
}
