package app.removebg.editor;

import android.view.View;

import app.remove.base.BaseActivity;

import databinding.RemoveBackgroundBinding;

import kotlinx.coroutines.g0_2;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

@wh.e_2(
        c = "ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment$showLoading$1",
        f = "RemoveBackgroundMainEditorFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LoadingMessageCoroutine extends wh.h_2 implements ci.p {
    public final Integer messageRes;

    public final RemoveBackgroundMainEditorFragment fragment;

    public LoadingMessageCoroutine(Integer num, RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment, uh.d_2<? super LoadingMessageCoroutine> continuation) {
        super(2, (uh.d_2) continuation);
        this.messageRes = num;
        this.fragment = removeBackgroundMainEditorFragment;
    }

    @Override
    public final uh.d_2<qh.l_2> c(Object obj, uh.d_2<?> continuation) {
        // Each launch builds a fresh instance carrying the same message resource and fragment.
        return (uh.d_2) new LoadingMessageCoroutine(this.messageRes, this.fragment, (uh.d_2) continuation);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((LoadingMessageCoroutine) (Object) c((g0_2) obj, (uh.d_2) obj2)).n(qh.l_2.a);
    }

    @Override
    public final Object n(Object obj) {
        e.b_2.v(obj);
        Number number = this.messageRes;
        // The title falls back to an empty string when messageRes is null or resolves to null, so
        // the dialog still shows without text.
        String str = "";
        if (number != null) {
            String title = this.fragment.x(number.intValue());
            if (title != null) {
                str = title;
            }
        }
        androidx.fragment.app.FragmentActivity activity = this.fragment.m();
        // The titled loading dialog appears only if the host activity is a BaseActivity; otherwise
        // this step is skipped.
        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
        if (baseActivity != null) {
            baseActivity.showLoadingWithTitle(str);
        }
        RemoveBackgroundBinding binding = this.fragment.binding;
        // blockView is shown (0 is View.VISIBLE) and btnRetry is hidden (8 is View.GONE) whatever
        // the activity type.
        View view = binding.blockView;
        view.setVisibility(0);
        RemoveBackgroundBinding retryBinding = this.fragment.binding;
        View view2 = retryBinding.btnRetry;
        view2.setVisibility(8);
        return qh.l_2.a;
    }
}
