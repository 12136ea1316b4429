/*
 * Runs as a coroutine body that hides the loading indicator of the activity hosting a
 * CropImageFragment. create makes a fresh instance bound to the new continuation, invoke runs that
 * instance with Unit, and invokeSuspend does the work in one step with no suspension point.
 * Nothing happens when the fragment has no activity or its activity is not a BaseActivity.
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

@DebugMetadata(c = "ixvelio.app.remove.screen.removebg.crop.CropImageFragment$hideLoading$1", f = "CropImageFragment.kt", l = {}, m = "invokeSuspend")
public final class HideLoadingAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CropImageFragment fragment;

    public HideLoadingAction(CropImageFragment cropImageFragment, Continuation<? super HideLoadingAction> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = cropImageFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets its own instance, so two runs never share a continuation.
        return (Continuation<Unit>) (Continuation) new HideLoadingAction(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((HideLoadingAction) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e.b_2.v(obj);
        // getActivity returns null while the fragment is not attached, and the instanceof test
        // below also covers that case.
        FragmentActivity activity = this.fragment.getActivity();
        BaseActivity baseActivity = null;
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        }
        if (baseActivity != null) {
            baseActivity.hideLoading();
        }
        return Unit.INSTANCE;
    }
}
