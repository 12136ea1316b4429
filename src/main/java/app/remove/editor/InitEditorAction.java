/*
 * No-argument callback that asks the editor activity to show its manual tooltip each time it is
 * invoked, then returns qh.l_2.a.
 */
package app.remove.editor;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InitEditorAction extends Lambda<Unit> implements Function0<Unit> {
    public final RemoveObjectActivity activity;

    public InitEditorAction(RemoveObjectActivity removeObjectActivity) {
        super(0);
        this.activity = removeObjectActivity;
    }

    @Override
    public final Unit invoke() {
        int i = RemoveObjectActivity.W;
        this.activity.showManualTooltip();
        return qh.l_2.a;
    }
}
