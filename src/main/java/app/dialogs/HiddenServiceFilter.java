package app.dialogs;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import model.ToolItemInfo;
import androidx.datastore.preferences.protobuf.k1_2;

/**
 * Keeps a service unless its id is in the fragment's hiddenServiceIds. The list is read on every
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
        List<String> hiddenIds = this.fragment.hiddenServiceIds;
        return !k1_2.e(hiddenIds != null ? Boolean.valueOf(hiddenIds.contains(toolItemInfo.id)) : null);
    }
}
