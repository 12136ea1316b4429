package ixvelio.app.remove.screen.removebg.editbackground

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.datastore.preferences.protobuf.k1_2
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.remove.base.BaseActivity
import com.google.android.gms.internal.ads.is0
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.ObjectTransform
import ixvelio.app.remove.R

class EditBackgroundFragment :
    BaseRemoveBgFragment<EditBackgroundViewModel>(
        R.layout.fragment_edit_background,
    ) {
    override val viewModel: EditBackgroundViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collectLatest(::updateUi)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.historyIndex.collect {
                updateButtonStates()
            }
        }
    }

    private fun updateUi(uiState: EditBackgroundUiModel) {
        uiState.editBitmap?.let {
            binding.editView.setInitialImageBitmap(it)
        }
        val backgroundSections = uiState.backgroundTypes.orEmpty()
        val selectedItemId = uiState.selectedItemId
        if (backgroundSections.isNotEmpty()) {
            // Tabs are rebuilt only when there are more sections than tabs, for example 2 default
            // tabs growing to 2 plus the fetched sections. Listeners are cleared first so one
            // EditBackgroundTabListener stays attached.
            if (binding.tabLayout.tabCount < backgroundSections.size) {
                binding.tabLayout.removeAllTabs()
                binding.tabLayout.clearOnTabSelectedListeners()
                backgroundSections.forEach { section ->
                    val tab = binding.tabLayout.newTab()
                    tab.text = section.name
                    binding.tabLayout.addTab(tab)
                }
                binding.tabLayout.addOnTabSelectedListener(EditBackgroundTabListener(this))
            }
            if (binding.tabLayout.selectedTabPosition != uiState.selectedTabIndex) {
                val tab = binding.tabLayout.getTabAt(uiState.selectedTabIndex)
                tab?.select()
            }
            // selectedTabIndex must be within backgroundSections, or this lookup throws.
            val currentSection: BackgroundSection = backgroundSections[uiState.selectedTabIndex]
            controller.setBackgroundType(currentSection)
            controller.setSelectedItemId(selectedItemId?.second)
        }

        val opacity = uiState.opacity
        val blur = uiState.blur
        // The selected item's value goes to blur for photo sections and to opacity for color
        // sections.
        selectedItemId?.let {
            when (it.first) {
                is BackgroundSection.PhotoSection -> {
                    val info = uiState.backgroundInfo ?: ObjectTransform()
                    binding.editView.setBlur(it.second, blur, info)
                }

                is BackgroundSection.ColorSection -> {
                    binding.editView.setOpacity(it.second, opacity)
                }
            }
        }

        // The slider shows opacity for a color section and blur for every other section type.
        when (selectedItemId?.first) {
            null -> Unit

            is BackgroundSection.ColorSection -> {
                binding.label.text = getString(R.string.edit_background_label_opacity)
                binding.slider.value = opacity
            }

            else -> {
                binding.label.text = getString(R.string.edit_background_label_blur)
                binding.slider.value = blur
            }
        }

        if (uiState.shouldShowSaveImagePopup) {
            (activity as? BaseActivity)?.showSavedImageDialog(uiState.saveImageResult, null, null)
            // The flag is cleared straight after the dialog, so later state emissions do not show
            // it again or bump the count twice.
            viewModel.uiState.update { state ->
                state.copy(shouldShowSaveImagePopup = false)
            }
            // Reads the stored count and writes it back plus one, so a stored 4 becomes 5.
            val newCount = is0.j(is0.h(), "SAVED_REMOVE_BG_IMAGE_COUNT") + 1
            is0.h().getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                .edit()
                .putInt("SAVED_REMOVE_BG_IMAGE_COUNT", newCount)
                .apply()
            if (!k1_2.e((activity as? BaseActivity)?.isSampleImage)) {
                is0.r(is0.l() + 1)
            }
        }

        val progressLoading = uiState.progressLoading
        if (progressLoading != null) {
            // A progress of 0 is passed on as null
            val progress = progressLoading.progress.takeIf { it != 0 }
            // Waits until the view lifecycle is at least STARTED before showing or hiding loading.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                showLoading(progress)
            }
        } else {
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                hideLoading()
            }
        }
        // With no object transform, a default ObjectTransform is applied.
        binding.editView.objectLayerView.setTransformInfo(uiState.objectInfo ?: ObjectTransform())
        updateButtonStates()
    }
}
