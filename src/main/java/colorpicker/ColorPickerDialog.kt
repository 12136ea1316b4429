/*
 * A dialog fragment that edits a colour as text and previews it live. The binding is created in
 * onCreateView and read in onViewCreated to wire the buttons and the preview. It is dropped in
 * onDestroyView, so the views are not held after they are gone.
 */
package colorpicker

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import app.remove.ui.ActionClickHandler
import app.remove.ui.ManualToolsClickHandler
import databinding.ColorPickerBinding
import ixvelio.app.remove.R

/**
 * Asks for a colour as "#RRGGBB" text. OK hands the text to the fragment that opened it as the
 * "color_picker" fragment result (key "bundle_color"); the close button only closes.
 */
class ColorPickerDialog : DialogFragment() {

    /** Set while the view exists. */
    @JvmField
    var binding: ColorPickerBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.CenterDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ColorPickerBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        binding.btnClose.setOnClickListener(ActionClickHandler(this, 4))
        binding.btnOk.setOnClickListener(ManualToolsClickHandler(this, 5))
        // The preview follows the text while it parses as a colour.
        binding.colorInput.doAfterTextChanged { text ->
            try {
                // Partial input such as "#12" or an unknown colour name makes parseColor throw.
                // Both exceptions are swallowed so the preview keeps its last good colour while
                // the user types.
                binding.colorPreview.setBackgroundColor(Color.parseColor(text.toString()))
            } catch (e: IllegalArgumentException) {
            } catch (e: IndexOutOfBoundsException) {
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
