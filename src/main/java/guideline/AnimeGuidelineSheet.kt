/*
 * Shows a bottom sheet of photo tips inflated from a layout, closed by its confirm button.
 */
package guideline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ixvelio.app.remove.R

/**
 * Tips shown over the image picker before the user picks a photo for the anime tool: which photos
 * give good results.
 */
class AnimeGuidelineSheet : BottomSheetDialogFragment() {

    /**
     * attachToRoot is false because the dialog fragment adds the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.anime_guideline_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout must contain btnGotIt, since the lookup result is used without a null check.
        view.findViewById<View>(R.id.btnGotIt).setOnClickListener { dismiss() }
    }
}
