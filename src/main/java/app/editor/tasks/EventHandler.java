/*
 * Reacts to each FilterUiState passed to invoke by showing or hiding the editor activity's loading
 * indicator, then returns qh.l_2.a. The argument is cast to FilterUiState, so any other type fails
 * with a ClassCastException.
 */
package app.editor.tasks;

import app.remove.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.photoeditor.EditorActivity;

import app.remove.state.FilterUiState;
import di.k_2;

public final class EventHandler extends Lambda implements Function1 {
    public final /* synthetic */ EditorActivity editor;

    public EventHandler(EditorActivity editorActivity) {
        super(1);
        this.editor = editorActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        FilterUiState filterUiState = (FilterUiState) obj;
        k_2.f(filterUiState, "it");
        // Loading shows the default loader and Hidden hides it; any other state leaves the
        // loader untouched.
        if (filterUiState instanceof FilterUiState.Loading) {
            BaseActivity.showLoadingDefault(this.editor);
        } else if (Intrinsics.areEqual(filterUiState, FilterUiState.Hidden.INSTANCE)) {
            this.editor.hideLoading();
        }
        return qh.l_2.a;
    }
}
