/*
 * Maps a ToolItemInfo to its id; onViewCreated hands the shared INSTANCE to DistinctSequence, so
 * only the first service for each id reaches the grid.
 */
package app.dialogs;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import model.ToolItemInfo;

public final class ServiceIdSelector extends Lambda implements Function1 {
    public static final ServiceIdSelector INSTANCE;

    static {
        ServiceIdSelector serviceIdSelector = new ServiceIdSelector();
        INSTANCE = serviceIdSelector;
    }

    public ServiceIdSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        return ((ToolItemInfo) object).id;
    }
}
