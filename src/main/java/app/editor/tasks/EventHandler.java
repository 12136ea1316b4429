package app.editor.tasks;

import base.BaseActivity;

import di.k_2;

import ixvelio.app.remove.screen.photoeditor.EditorActivity;

import state.FilterUiState;

public final class EventHandler extends di.l_2 implements ci.l_2 {
    public final /* synthetic */ EditorActivity editor;

    public EventHandler(EditorActivity editorActivity) {
        super(1);
        this.editor = editorActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        FilterUiState filterUiState = (FilterUiState) obj;
        k_2.f(filterUiState, "it");
        // Loading shows the default loader and Finished hides it; any other state leaves the
        // loader untouched.
        if (filterUiState instanceof FilterUiState.Loading) {
            BaseActivity.showLoadingDefault(this.editor);
        } else if (k_2.a(filterUiState, FilterUiState.Finished.INSTANCE)) {
            this.editor.hideLoading();
        }
        return qh.l_2.a;
    }
}
