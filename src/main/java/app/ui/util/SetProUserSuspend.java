/*
 * Kotlin suspend lambda, written as a class, that stores the isPro flag under the boolean
 * preferences key "PRO_USER" in a MutablePreferences object. invoke builds a fresh copy bound to
 * the given preferences through create and runs invokeSuspend on it at once. The body has no
 * suspension point, so it finishes within that single call.
 */
package app.ui.util;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ixvelio.app.remove.util.SharedPrefUtils$setProUser$2", f = "SharedPrefUtils.kt", l = {}, m = "invokeSuspend")
public final class SetProUserSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Set by create() to the preferences object this coroutine edits.
    public Object editor;
    public final boolean isPro;

    public SetProUserSuspend(boolean isPro, kotlin.coroutines.Continuation<? super SetProUserSuspend> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.isPro = isPro;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        // Each run uses a new instance carrying its own editor, so this object can serve many
        // edits without sharing state.
        SetProUserSuspend copy = new SetProUserSuspend(isPro, (kotlin.coroutines.Continuation) completion);
        copy.editor = value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) copy;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SetProUserSuspend) (Object) create((androidx.datastore.preferences.core.MutablePreferences) preferences, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        e.b_2.v(result);

        androidx.datastore.preferences.core.MutablePreferences editor = (androidx.datastore.preferences.core.MutablePreferences) this.editor;
        // Keys compare by name, so building the key on every call still addresses the same stored
        // entry.
        androidx.datastore.preferences.core.Preferences.Key<Boolean> KEY_PRO_USER = androidx.datastore.preferences.core.PreferencesKeys.booleanKey("PRO_USER");
        Boolean isPro = this.isPro;
        editor.getClass();
        // set replaces any existing PRO_USER value.
        editor.set(KEY_PRO_USER, isPro);

        return qh.l_2.a;
    }
}
