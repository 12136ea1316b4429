/*
 * Shows the brush-size preview view while the user drags the slider and hides it when the drag
 * ends. Both times it pushes the slider's current value to the fragment, so the preview and final
 * size match the thumb position.
 */
package app.removebg.editor;

import android.view.View;

import com.google.android.material.slider.Slider;

import databinding.RemoveBackgroundBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class BrushSizeTouchListener implements Slider.OnSliderTouchListener {
    public final RemoveBackgroundMainEditorFragment editorFragment;

    public BrushSizeTouchListener(RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment) {
        this.editorFragment = removeBackgroundMainEditorFragment;
    }

    @Override
    public final void onStartTrackingTouch(Slider slider) {
        RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = this.editorFragment;

        RemoveBackgroundBinding removeBackgroundBinding = removeBackgroundMainEditorFragment.binding;
        // Throws NullPointerException if the fragment's binding is null, so touches must only
        // arrive while the binding is set.
        Intrinsics.checkNotNull(removeBackgroundBinding);

        View brushSize = removeBackgroundBinding.brushSize;

        // 0 is View.VISIBLE.
        brushSize.setVisibility(0);

        removeBackgroundMainEditorFragment.updateBrushSize((int) slider.getValue());
    }

    @Override
    public final void onStopTrackingTouch(Slider slider) {
        RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = this.editorFragment;

        RemoveBackgroundBinding removeBackgroundBinding = removeBackgroundMainEditorFragment.binding;
        // Same binding requirement as at touch start.
        Intrinsics.checkNotNull(removeBackgroundBinding);

        View brushSize = removeBackgroundBinding.brushSize;

        // 8 is View.GONE, so the preview also stops taking layout space.
        brushSize.setVisibility(8);
        removeBackgroundMainEditorFragment.updateBrushSize((int) slider.getValue());
    }
}
