/*
 * Forwards each system back press to the editor fragment's handleBackPress, so the fragment
 * decides what back does on this screen.
 */
package app.removebg.editor;

import androidx.activity.OnBackPressedCallback;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class BackPressCallback extends OnBackPressedCallback {
    public final RemoveBackgroundMainEditorFragment editorFragment;

    public BackPressCallback(RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment) {
        // Starts enabled, so back presses are caught as soon as the callback is registered.
        super(true);
        this.editorFragment = removeBackgroundMainEditorFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        this.editorFragment.handleBackPress();
    }
}
