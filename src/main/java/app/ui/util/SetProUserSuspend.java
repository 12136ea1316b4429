package app.ui.util;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "ixvelio.app.remove.util.SharedPrefUtils$setProUser$2", f = "SharedPrefUtils.kt", l = {}, m = "invokeSuspend")
public final class SetProUserSuspend extends SuspendLambda implements Function2<MutablePreferences, Continuation<? super Unit>, Object> {
    // Set by c() to the preferences object this coroutine edits.
    public Object editor;
    public final boolean isPro;

    public SetProUserSuspend(boolean isPro, Continuation<? super SetProUserSuspend> completion) {
        super(2, (Continuation) completion);
        this.isPro = isPro;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        SetProUserSuspend copy = new SetProUserSuspend(isPro, (Continuation) completion);
        copy.editor = value;
        return (Continuation<Unit>) (Continuation) copy;
    }

    @Override
    public final Object invoke(MutablePreferences preferences, Continuation<? super Unit> continuation) {
        // Runs a fresh copy bound to the given preferences, so each invocation edits the object it
        // was handed.
        return ((SetProUserSuspend) (Object) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        MutablePreferences editor = (MutablePreferences) this.editor;
        Preferences.Key<Boolean> KEY_PRO_USER = PreferencesKeys.booleanKey("PRO_USER");
        Boolean isPro = this.isPro;
        editor.getClass();
        // Stores isPro under the PRO_USER key.
        editor.set(KEY_PRO_USER, isPro);

        return Unit.INSTANCE;
    }
}
