/*
 * Coroutine body that puts the edit screen into a loading state. It turns the optional message
 * resource into a title, asks the host BaseActivity to show loading with it, and makes the
 * fragment's blockView VISIBLE. HideLoadingCoroutine reverses the last two steps. It has no
 * suspension points and finishes in one call.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.remove.base.BaseActivity;
import databinding.EditBackgroundBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment$showLoading$1", f = "EditBackgroundFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // May be null, meaning no message.
    public final Integer messageResId;
    public final EditBackgroundFragment fragment;

    public ShowLoadingCoroutine(Integer msg, EditBackgroundFragment fragment, Continuation<? super ShowLoadingCoroutine> cont) {
        super(2, (Continuation) cont);
        this.messageResId = msg;
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a new instance with the same message and fragment.
        return (Continuation<Unit>) (Continuation) new ShowLoadingCoroutine(this.messageResId, this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowLoadingCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BaseActivity baseActivity;
        ResultKt.throwOnFailure(obj);

        String title;
        Integer num = messageResId;
        // Example: a null messageResId yields the title "", and a resource id yields its string
        // from the fragment's resources.
        if(num != null) {
            title = this.fragment.getString(num.intValue());
        } else {
            title = null;
        }
        if(title == null) {
            title = "";
        }

        EditBackgroundFragment fragment = this.fragment;
        FragmentActivity host = fragment.getActivity();
        // A host other than BaseActivity shows no loading display, but blockView is still shown.
        if(host instanceof BaseActivity) {
            baseActivity = (BaseActivity) host;
        } else {
            baseActivity = null;
        }
        if(baseActivity != null) {
            baseActivity.showLoadingIfStarted(title);
        }

        EditBackgroundBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        View blockView = binding.blockView;
        Intrinsics.checkNotNullExpressionValue(blockView, "binding.blockView");
        // 0 is View.VISIBLE.
        blockView.setVisibility(0);

        return Unit.INSTANCE;
    }
}
