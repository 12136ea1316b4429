/*
 * Maps a ToolItemInfo to its id field through one shared INSTANCE; any other argument type fails
 * the cast with ClassCastException.
 */
package fm;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import model.ToolItemInfo;

public final class ItemSelector extends Lambda implements Function1 {
    public static final ItemSelector INSTANCE = new ItemSelector();

    public ItemSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ToolItemInfo toolItemInfo = (ToolItemInfo) obj;
        return toolItemInfo.id;
    }
}
