/*
 * Passes every slider value change to the fragment as a brush size, dropping the fraction (12.7
 * becomes 12). fromUser is not checked, so changes made in code are passed on too.
 */
package app.removebg.editor;

import com.google.android.material.slider.Slider;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class BrushSizeChangeListener implements Slider.OnChangeListener {
    public final RemoveBackgroundMainEditorFragment editorFragment;

    public BrushSizeChangeListener(RemoveBackgroundMainEditorFragment editorFragment) {
        this.editorFragment = editorFragment;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        editorFragment.updateBrushSize((int) value);
    }
}
