/*
 * Runs as a coroutine body that shows the host activity's loading indicator with an optional
 * message. The message is the fragment's string for messageRes, or an empty string when messageRes
 * is null. create makes a fresh instance for each continuation, invoke runs it with Unit, and the
 * work finishes in one step with no suspension. Nothing is shown when the fragment has no activity
 * or its activity is not a BaseActivity.
 */
package ixvelio.app.remove.screen.removebg.crop;

import androidx.fragment.app.FragmentActivity;

import app.remove.base.BaseActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "ixvelio.app.remove.screen.removebg.crop.CropImageFragment$showLoading$1", f = "CropImageFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowLoadingAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Nullable string resource id. Null shows the indicator with an empty message.
    public final Integer messageRes;
    public final CropImageFragment fragment;

    public ShowLoadingAction(Integer num, CropImageFragment cropImageFragment, Continuation<? super ShowLoadingAction> continuation) {
        super(2, (Continuation) continuation);
        this.messageRes = num;
        this.fragment = cropImageFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies messageRes and the fragment into the new instance, so every run reads the same
        // message id.
        return (Continuation<Unit>) (Continuation) new ShowLoadingAction(this.messageRes, this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowLoadingAction) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e.b_2.v(obj);
        Number number = this.messageRes;
        CropImageFragment cropImageFragment = this.fragment;
        // getString throws Resources.NotFoundException for an id that names no string resource.
        String message = number != null ? cropImageFragment.getString(number.intValue()) : null;
        // Ensures showLoadingIfStarted never gets null, whether or not a message id was given.
        if (message == null) {
            message = "";
        }
        FragmentActivity activity = cropImageFragment.getActivity();
        BaseActivity baseActivity = null;
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        }
        if (baseActivity != null) {
            baseActivity.showLoadingIfStarted(message);
        }
        return Unit.INSTANCE;
    }
}
