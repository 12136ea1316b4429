/*
 * Kotlin no-argument callback that holds the editor activity and, each time it is invoked, calls
 * its refreshState and returns Unit; SelectedIdsListener makes the same call after updating masks.
 */
package app.remove.editor;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public final RemoveObjectActivity activity;

    public RefreshAction(RemoveObjectActivity removeObjectActivity) {
        super(0);
        this.activity = removeObjectActivity;
    }

    @Override
    public final Unit invoke() {
        this.activity.refreshState();
        return Unit.INSTANCE;
    }
}
