package app.remove.editor;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

public final class InitEditorAction extends di.l_2 implements ci.a_2 {
    public final RemoveObjectActivity activity;

    public InitEditorAction(RemoveObjectActivity removeObjectActivity) {
        super(0);
        this.activity = removeObjectActivity;
    }

    @Override
    public final Object invoke() {
        int i = RemoveObjectActivity.W;
        // Shows the manual tooltip every time this is invoked.
        this.activity.showManualTooltip();
        return qh.l_2.a;
    }
}
