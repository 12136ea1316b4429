package app.editor.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallbackAction extends Lambda implements Function0 {
    public final /* synthetic */ Function0<Unit> callback;

    public CallbackAction(ToolSelectionAction toolSelectionAction) {
        super(0);
        this.callback = toolSelectionAction;
    }

    @Override
    public final Object invoke() {
        // Runs the wrapped tool selection and discards its result.
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
