package app.dialogs;

import androidx.datastore.preferences.protobuf.k1_2;

import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import model.ToolItemInfo;

/**
 * Keeps a service unless its id is in the fragment's hiddenServiceIds. The set is read on every
 * call rather than captured once.
 */
public final class HiddenServiceFilter extends Lambda implements Function1 {
    public final SaveImageDialogFragment fragment;

    public HiddenServiceFilter(SaveImageDialogFragment saveImageDialogFragment) {
        super(1);
        this.fragment = saveImageDialogFragment;
    }

    @Override
    public final Object invoke(Object object) {
        ToolItemInfo toolItemInfo = (ToolItemInfo) object;
        Set<String> hiddenIds = this.fragment.hiddenServiceIds;
        return !k1_2.e(hiddenIds != null ? Boolean.valueOf(hiddenIds.contains(toolItemInfo.id)) : null);
    }
}
