/*
 * When a tooltip popup is dismissed, removes its type from ToolTipHelper.shownTooltips and then
 * runs the optional callback.
 */
package app.dialogs;

import android.widget.PopupWindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {

    public final ToolTipHelper.ToolTipType type;

    public final Function0<Unit> callback;

    public PopupDismissListener(
            ToolTipHelper.ToolTipType type, Function0<Unit> callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void onDismiss() {
        // Because removal comes first, a callback that checks shownTooltips finds this type
        // already gone.
        ToolTipHelper.shownTooltips.remove(type);
        Function0<Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
