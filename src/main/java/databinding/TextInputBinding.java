/*
 * Holds the text editor dialog's views, passed in already found, plus three alias fields. The
 * constructor takes five views but fills eight fields. editText and textInput both point at
 * edtText, and sizeSlider points at sliderTextSize.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.slider.Slider;

/**
 * Views of layout dialog_fragment_text_editor (the text editor dialog).
 */
public final class TextInputBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView btnDone;
    public final EditText edtText;
    public final EpoxyRecyclerView rvColor;
    public final Slider sliderTextSize;
    /** edtText and sliderTextSize under the names the size listener and the done click use. */
    public final EditText editText;
    public final EditText textInput;
    public final Slider sizeSlider;

    public TextInputBinding(ConstraintLayout root, TextView btnDone, EditText edtText, EpoxyRecyclerView rvColor, Slider sliderTextSize) {
        this.root = root;
        this.btnDone = btnDone;
        this.edtText = edtText;
        this.rvColor = rvColor;
        this.sliderTextSize = sliderTextSize;
        // The aliases are assigned from the same arguments, so each shares one instance with its
        // original; text set or listeners added through any name affect the same view.
        this.editText = edtText;
        this.textInput = edtText;
        this.sizeSlider = sliderTextSize;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
