/*
 * Coroutine body that ends a loading phase: it hides the host activity's loading indicator and
 * then hides the blocking overlay view. create builds a fresh instance for each run. invoke builds
 * one and calls invokeSuspend with Unit, which does the UI work in one pass with no suspension.
 * Because it touches views, it must run on the main thread while the fragment's binding is set.
 */
package app.removebg.editor;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.remove.base.BaseActivity;

import databinding.RemoveBackgroundBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

@DebugMetadata(
        c = "ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment$hideLoading$1",
        f = "RemoveBackgroundMainEditorFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class HideLoadingContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoveBackgroundMainEditorFragment editorFragment;

    public HideLoadingContinuation(
            RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment,
            Continuation<? super HideLoadingContinuation> continuation
    ) {
        // Arity 2 matches Function2: the scope receiver and the continuation.
        super(2, (Continuation) continuation);
        this.editorFragment = removeBackgroundMainEditorFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HideLoadingContinuation(this.editorFragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is ignored by the body; only the fragment captured at construction is
        // used.
        return ((HideLoadingContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any UI is touched.
        ResultKt.throwOnFailure(obj);
        RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = this.editorFragment;

        FragmentActivity activity = removeBackgroundMainEditorFragment.getActivity();
        BaseActivity baseActivity;
        // A host that is not a BaseActivity, or a null activity when the fragment is detached,
        // skips the indicator but still hides the overlay.
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        } else {
            baseActivity = null;
        }
        if (baseActivity != null) {
            baseActivity.hideLoading();
        }
        RemoveBackgroundBinding removeBackgroundBinding = removeBackgroundMainEditorFragment.binding;
        // Throws NullPointerException if the binding is null.
        Intrinsics.checkNotNull(removeBackgroundBinding);

        View blockView = removeBackgroundBinding.blockView;

        // 8 is View.GONE, so the overlay leaves the layout.
        blockView.setVisibility(8);
        return Unit.INSTANCE;
    }
}
