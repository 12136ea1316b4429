/*
 * Coroutine body that ends the loading state started by ShowLoadingCoroutine: it hides the host
 * activity's loading display and sets the fragment's blockView to GONE. It has no suspension
 * points, so it runs to the end in one call once its scope starts it.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.remove.base.BaseActivity;
import kotlin.jvm.functions.Function2;
import databinding.EditBackgroundBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment$hideLoading$1", f = "EditBackgroundFragment.kt", l = {}, m = "invokeSuspend")
public final class HideLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditBackgroundFragment fragment;

    public HideLoadingCoroutine(EditBackgroundFragment editBackgroundFragment, Continuation<? super HideLoadingCoroutine> continuation) {
        super(2, (Continuation) continuation);

        this.fragment = editBackgroundFragment;
    }

    // Builds a fresh instance for each start, carrying over only the fragment.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HideLoadingCoroutine(fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast and passed on to create.
        return ((HideLoadingCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BaseActivity baseActivity;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        EditBackgroundFragment fragment = this.fragment;
        FragmentActivity host = fragment.getActivity();
        // A host other than BaseActivity has no loading display to hide, so that step is skipped.
        if(host instanceof BaseActivity) {
            baseActivity = (BaseActivity) host;
        } else {
            baseActivity = null;
        }
        if(baseActivity != null) {
            baseActivity.hideLoading();
        }
        EditBackgroundBinding binding = fragment.binding;
        // Throws if the fragment's view is already gone.
        Intrinsics.checkNotNull(binding);
        View blockView = binding.blockView;
        Intrinsics.checkNotNullExpressionValue(blockView, "binding.blockView");
        // 8 is View.GONE, undoing the VISIBLE (0) that ShowLoadingCoroutine sets.
        blockView.setVisibility(8);
        return Unit.INSTANCE;
    }
}
