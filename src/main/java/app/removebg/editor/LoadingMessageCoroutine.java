/*
 * Coroutine body that puts the editor fragment into a loading state. It turns an optional string
 * resource into a message and asks the hosting BaseActivity to show loading with it. Then it shows
 * the blocking view and hides the retry button. invokeSuspend runs start to finish without
 * suspending.
 */
package app.removebg.editor;

import android.view.View;

import app.remove.base.BaseActivity;

import databinding.RemoveBackgroundBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

@DebugMetadata(
        c = "ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment$showLoading$1",
        f = "RemoveBackgroundMainEditorFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LoadingMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Integer messageRes;

    public final RemoveBackgroundMainEditorFragment fragment;

    public LoadingMessageCoroutine(Integer num, RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment, Continuation<? super LoadingMessageCoroutine> continuation) {
        // Arity 2, for the scope and continuation arguments.
        super(2, (Continuation) continuation);
        this.messageRes = num;
        this.fragment = removeBackgroundMainEditorFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run gets a fresh instance that carries over the message resource and fragment.
        return (Continuation) new LoadingMessageCoroutine(this.messageRes, this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds that fresh instance and runs its body straight away with Unit as the input.
        return ((LoadingMessageCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e.b_2.v(obj);
        Number number = this.messageRes;
        // Falls back to an empty message when no resource id was given or the lookup returned
        // null.
        String str = "";
        if (number != null) {
            String title = this.fragment.getString(number.intValue());
            if (title != null) {
                str = title;
            }
        }
        androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
        // In an activity that is not a BaseActivity the loading overlay is skipped, but the views
        // below are still updated.
        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
        if (baseActivity != null) {
            baseActivity.showLoadingIfStarted(str);
        }
        RemoveBackgroundBinding binding = this.fragment.binding;
        View view = binding.blockView;
        // 0 is View.VISIBLE; the block view covers the editor while loading.
        view.setVisibility(0);
        RemoveBackgroundBinding retryBinding = this.fragment.binding;
        View view2 = retryBinding.btnRetry;
        // 8 is View.GONE, so retry is not offered during loading.
        view2.setVisibility(8);
        return qh.l_2.a;
    }
}
