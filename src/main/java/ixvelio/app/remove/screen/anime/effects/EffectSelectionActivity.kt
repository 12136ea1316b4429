/*
 * Shows the anime effect picker: a horizontal category list and a pager with one effects page per
 * category, both driven by the view model's state. onCreate seeds the photo-picked flag from the
 * launching intent and then renders each uiState emission in updateUi while the screen is started.
 * One-shot flags in that state (image picker, premium screen, render type sheet) are acted on and
 * then cleared in the state. Clearing them makes the next emission leave them alone. The picker's
 * result feeds back into the same state, which then opens the render type sheet. A banner is
 * loaded on each resume and destroyed on each pause.
 */
package ixvelio.app.remove.screen.anime.effects

import ads.AdManager
import analytics.AnalyticsHub
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.remove.base.BaseActivity
import com.ironsource.mediationsdk.IronSourceBannerLayout
import app.remove.repository.RemoteConfigRepository
import app.remove.state.DialogResult
import utils.setStatusBarColor
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.render.selection.RenderTypeSelectionSheet
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.ScrollCenterLayoutManager
import databinding.ActivityEffectSelectionBinding as ActivityAnimeStyleSelectionBinding
import databinding.EffectTutorialBinding as TutorialOverlayBinding
import ixvelio.app.remove.screen.anime.effects.AnimeEffectViewModel as EffectSelectionViewModel
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import app.ui.util.SwipeDirectionTracker
import app.ui.util.launchAndRepeatOnLifecycleStarted

class EffectSelectionActivity : BaseActivity() {
    /**
     * Resolved through Koin; every flag and list this screen shows is read from its uiState.
     */
    override val viewModel: EffectSelectionViewModel by viewModel()
    /**
     * Holds the banner loaded in onResume so onPause can destroy that same instance.
     */
    var bannerLayout: IronSourceBannerLayout? = null

    companion object {
        /**
         * Page shown when no category is selected.
         */
        const val DEFAULT_INDEX = 0
        /** Read by the shared click listeners; it carries no value of its own. */
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: ActivityAnimeStyleSelectionBinding
    /**
     * Kept as a Lazy rather than delegated, so each use goes through value; the controller is
     * built on its first use in onCreate.
     */
    private val categoryController = lazy { CategoryEpoxyController() }
    @JvmField
    var tutorialOverlay: TutorialOverlayBinding? = null

    /**
     * The picker hands the picked photo back (SHOULD_SEND_RESULT). It is prepared for the anime
     * transform and marked picked, and the render type sheet opens for the kept style.
     */
    private val pickRestoreLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uri = result.data?.data
            // A cancelled pick or one without a URI leaves the state untouched.
            if (result.resultCode == RESULT_OK && uri != null) {
                viewModel.handleImageForAnime(uri)
                // Setting showRenderType makes the next updateUi open the render type sheet.
                viewModel.uiState.update { it.copy(isPhotoPicked = true, showRenderType = true) }
            }
        }
    override fun onBackPressed() {
        super.onBackPressed()
        // Logged after super, so the event is sent once the back handling has run.
        AnalyticsHub.getInstance().logEvent("ANIME_STYLE_PICKER_CLICK_BACK", Bundle())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAnimeStyleSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.imgBack.setOnClickListener { onBackPressed() }
        binding.categoryList.apply {
            layoutManager = ScrollCenterLayoutManager(this@EffectSelectionActivity)

            with(categoryController) {
                // The callback is set before the controller is attached, so the first rendered
                // list already reports clicks to this activity.
                value.setCallback(CategorySelectListener(this@EffectSelectionActivity))
                setController(value)
            }
        }
        val isPhotoSelected = intent.getBooleanExtra("extra_is_photo_selected", false)
        // Seeded before collection starts, so the first rendered state already carries it; a
        // missing extra counts as false.
        viewModel.uiState.update { it.copy(isPhotoPicked = isPhotoSelected) }
        // Because uiState is a state flow, each return to started re-delivers the current state to
        // updateUi.
        launchAndRepeatOnLifecycleStarted { viewModel.uiState.collectLatest(::updateUi) }

        AnalyticsHub.getInstance().logEvent("ANIME_STYLE_PICKER_LAUNCH", Bundle())
    }

    private fun updateUi(uiModel: EffectSelectionUiModel) {
        categoryController.value.setCategories(
            uiModel.selectedCategory,
            uiModel.categories
        )
        // Names keep the order of the categories, so a page index and a list index point to the
        // same category.
        val categories =
            ArrayList(uiModel.categories.mapTo(mutableListOf()) { it.categoryName })
        if (categories.isNotEmpty()) {
            // The adapter is built only on the first non-empty list, and later emissions reuse it
            // with the names captured then.
            if (binding.viewPager.adapter == null) {
                binding.viewPager.apply {
                    adapter = EffectPagerAdapter(this@EffectSelectionActivity, categories)
                    registerOnPageChangeCallback(EffectPageChangeCallback(this@EffectSelectionActivity))
                    // The pager's first child is its internal RecyclerView
                    (this[0] as? RecyclerView)?.let {
                        // One tracker instance listens to both touches and scrolls of the pager's
                        // list.
                        val tracker = SwipeDirectionTracker()
                        it.addOnItemTouchListener(tracker)
                        it.addOnScrollListener(tracker)
                    }
                }
            }
        }

        // With names All, Cute and Retro and Retro selected, this shows page 2; with no selected
        // category it shows page 0.
        binding.viewPager.setCurrentItem(
            uiModel.selectedCategory?.let {
                categories.indexOf(it.categoryName)
            } ?: DEFAULT_INDEX
        )

        if (uiModel.showImagePicker) {
            val intent = ImagePickerActivity.createIntent(
                this,
                "anime"
            ).putExtra("SHOULD_SEND_RESULT", true)
            pickRestoreLauncher.launch(intent)
            // Clearing the flag emits a new state in which the picker is not launched again.
            viewModel.uiState.update { it.copy(showImagePicker = false) }
        }

        if (uiModel.showPremium) {
            val intent = Intent(this, PremiumPlanActivity::class.java).apply {
                // Tells the premium screen where it was opened from and turns its popup off.
                putExtra("source", "select_anime_effect")
                putExtra("enable_popup", false)
            }
            startActivity(intent)
            viewModel.uiState.update { it.copy(showPremium = false) }
        }

        if (uiModel.showRenderType) {
            // The sheet gets two actions bound to this activity, one for opening the anime result
            // and one for the premium plans.
            RenderTypeSelectionSheet.Launcher.show(
                supportFragmentManager,
                OpenAnimeResultAction(this),
                OpenPremiumPlanAction(this)
            )
            // Cleared like the other one-shot flags, so the sheet opens once per request.
            viewModel.uiState.update { it.copy(showRenderType = false) }
        }

        // Each state launches its own loading toggle, which runs once the screen is started.
        lifecycleScope.launchWhenStarted {
            toggleLoading(uiModel.isLoading, this@EffectSelectionActivity)
        }

        val effect = uiModel.selectedCategory?.effects?.firstOrNull()
        // The tutorial needs the first effect of the selected category, so it stays hidden when no
        // category is selected or the category has no effects.
        val isTutorialVisible = uiModel.showGuideline && effect != null
        if (isTutorialVisible) {
            if (tutorialOverlay != null) {
                tutorialOverlay?.root?.visibility = View.VISIBLE
                this.setStatusBarColor(R.color.tutorial_dimmed_background, isDark = false)
            } else {
                // The listener is set before inflate so that it receives the inflated view and the
                // effect to show.
                binding.guideViewStub.setOnInflateListener(
                    EffectTutorialInflateListener(
                        this,
                        effect
                    )
                )
                binding.guideViewStub.inflate()

                AnalyticsHub.getInstance()
                    .logEvent("TUTORIAL_VIEW_ANIME_STYLE_PICKER_LAUNCH", Bundle())
                this.setStatusBarColor(R.color.tutorial_dimmed_background, isDark = false)
            }
        } else {
            // The overlay is hidden only if it was inflated, but the status bar is reset either
            // way.
            tutorialOverlay?.root?.visibility = View.GONE
            this.setStatusBarColor(android.R.color.transparent, isDark = true)
        }

    }

    override fun onUiEvent(event: DialogResult) {
        // Any dialog result, whatever its content, reloads the effect list.
        viewModel.getEffects()
    }

    override fun onPause() {
        super.onPause()
        // The banner is destroyed here, and onResume loads a fresh one.
        bannerLayout?.let(AdManager::destroyBanner)
    }

    override fun onResume() {
        super.onResume()
        // Banners load only when remote config enables ads; otherwise the old reference is kept.
        if (RemoteConfigRepository.isAdsEnabled()) {
            bannerLayout =
                AdManager.loadBanner(this, "Banner_AnimeEffect", BannerAdListener(this))?.also {
                    // Clearing the container first keeps a single banner view; if loading returns
                    // null, bannerLayout becomes null and the container is left as it was.
                    binding.adView.removeAllViews()
                    binding.adView.addView(it)
                }
        }
    }

    /**
     * Makes one EffectsFragment page per category name, in the order of the list it was given.
     */
    class EffectPagerAdapter(
        activity: EffectSelectionActivity,
        val categories: ArrayList<String>,
    ) : FragmentStateAdapter(activity) {

        override fun getItemCount(): Int = categories.size

        override fun createFragment(position: Int): Fragment {
            val category = categories[position]
            return EffectsFragment().apply {
                // The page receives its category name under the "category" key.
                arguments = bundleOf("category" to category)
            }
        }
    }
}
