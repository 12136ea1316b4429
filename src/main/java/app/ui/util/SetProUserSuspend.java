package app.ui.util;

@wh.e_2(c = "ixvelio.app.remove.util.SharedPrefUtils$setProUser$2", f = "SharedPrefUtils.kt", l = {}, m = "invokeSuspend")
public final class SetProUserSuspend extends wh.h_2 implements kotlin.jvm.functions.Function2 {
    // Set by c() to the preferences object this coroutine edits.
    public Object editor;
    public final boolean isPro;

    public SetProUserSuspend(boolean isPro, uh.d_2<? super SetProUserSuspend> completion) {
        super(2, (uh.d_2) completion);
        this.isPro = isPro;
    }

    @Override
    public final uh.d_2<kotlin.Unit> c(Object value, uh.d_2<?> completion) {
        SetProUserSuspend copy = new SetProUserSuspend(isPro, (uh.d_2) completion);
        copy.editor = value;
        return (uh.d_2<kotlin.Unit>) (uh.d_2) copy;
    }

    @Override
    public final Object k(Object preferences, Object continuation) {
        // Runs a fresh copy bound to the given preferences, so each invocation edits the object it
        // was handed.
        return ((SetProUserSuspend) (Object) c((z0.a_2) preferences, (uh.d_2) continuation)).n(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object n(Object result) {
        kotlin.ResultKt.throwOnFailure(result);

        z0.a_2 editor = (z0.a_2) this.editor;
        z0.d_2.a_2 KEY_PRO_USER = e.b_2.c("PRO_USER");
        Boolean isPro = this.isPro;
        editor.getClass();
        // Stores isPro under the PRO_USER key.
        editor.d(KEY_PRO_USER, isPro);

        return kotlin.Unit.INSTANCE;
    }
}
