/*
 * Routes a Slider value to one of two fragments, chosen by the type given at construction.
 */
package ixvelio.app.remove.screen.photoeditor.text.input;

import androidx.fragment.app.Fragment;

import com.google.android.material.slider.Slider;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment;
import di.k_2;

// Type 0 drives the text size of the text editor; any other type drives the background editor.
public final class SliderChangeListener implements Slider.OnChangeListener {
    public final Fragment target;
    /**
     * Must match the class of target, since onSliderChanged casts the fragment by this value and a
     * mismatch throws ClassCastException.
     */
    public final int type;

    public SliderChangeListener(int i, Fragment fragment) {
        this.type = i;
        this.target = fragment;
    }

    @Override
    public final void onValueChange(Slider obj, float f, boolean z) {
        // The fromUser flag is dropped, so values set in code act the same as drags.
        onSliderChanged((Slider) obj, f);
    }

    public final void onSliderChanged(Slider slider, float f) {
        int type = this.type;
        Fragment host = this.target;
        switch (type) {
            case 0: {
                TextEditorDialogFragment fragment = (TextEditorDialogFragment) host;
                k_2.f(fragment, "this$0");
                k_2.f(slider, "slider");
                // The raw slider value becomes the text size, which TextView reads as scaled
                // pixels; a value of 24 gives 24sp.
                fragment.getBinding().editText.setTextSize(f);
                break;
            }
            default: {
                EditBackgroundFragment fragment = (EditBackgroundFragment) host;
                k_2.f(fragment, "this$0");
                k_2.f(slider, "<anonymous parameter 0>");
                fragment.getViewModel().onSliderValueChange(f, false);
                break;
            }
        }
    }
}
