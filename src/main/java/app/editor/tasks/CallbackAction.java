/*
 * Adapts a ToolSelectionAction to the ci.a_2 interface: invoke runs the wrapped callback, then
 * returns qh.l_2.a.
 */
package app.editor.tasks;

public final class CallbackAction extends di.l_2 implements ci.a_2 {
    public final /* synthetic */ ci.a_2<qh.l_2> callback;

    public CallbackAction(ToolSelectionAction toolSelectionAction) {
        super(0);
        this.callback = toolSelectionAction;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke();
        return qh.l_2.a;
    }
}
