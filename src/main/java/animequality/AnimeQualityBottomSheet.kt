/*
 * A bottom sheet offering two choices. show sets both callbacks before the sheet appears, and
 * tapping a choice closes the sheet and then runs that choice's callback.
 */
package animequality

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ixvelio.app.remove.R

/**
 * Asks which quality the anime picture is made in, once the picked image is ready: standard goes
 * on to the result screen, HD is for premium users and opens the premium plans.
 */
class AnimeQualityBottomSheet : BottomSheetDialogFragment() {

    /**
     * The callbacks live only in memory, not in the fragment arguments, so a sheet the system
     * recreates starts with both set to null.
     */
    private var onStandardSelected: (() -> Unit)? = null
    private var onPremiumSelected: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.anime_quality_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Recreated by the system, the sheet has lost its callbacks and only closes.
        if (onStandardSelected == null) {
            dismissAllowingStateLoss()
            return
        }
        view.findViewById<View>(R.id.vStandardQuality).setOnClickListener {
            // The sheet is dismissed first, so it is already closing whatever the callback then
            // does.
            dismiss()
            onStandardSelected?.invoke()
        }
        view.findViewById<View>(R.id.vHdQuality).setOnClickListener {
            dismiss()
            onPremiumSelected?.invoke()
        }
    }

    companion object {
        /**
         * The fragment tag lets a caller find this sheet in fragmentManager.
         */
        fun show(fragmentManager: FragmentManager, onStandard: () -> Unit, onPremium: () -> Unit) {
            AnimeQualityBottomSheet().apply {
                onStandardSelected = onStandard
                onPremiumSelected = onPremium
            }.show(fragmentManager, "AnimeQualityBottomSheet")
        }
    }
}
