/*
 * EditorActivity hosts the photo editor: the bottom navigation picks a tool, and each tool's menu
 * view calls back into this activity through its listener interface. Those callbacks become
 * EditorState entries pushed into EditorViewModel's history. Observers attached at the end of
 * onCreate (StateChangeHandler, ToolStateHandler and the filter handlers) then redraw the views.
 * When the user switches between tools that do not share a canvas, the edits of the tool being
 * left are rendered and saved to a file by exportCurrentBitmapUri, and resetEditor then clears
 * every menu. The toolbar's undo, redo and reload buttons are enabled from the history stacks by
 * updateUndoRedoButtons, and most interactions also log an analytics event.
 */
package ixvelio.app.remove.screen.photoeditor

import analytics.Analytics
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.remove.base.BaseActivity
import com.bumptech.glide.Glide
import com.google.android.gms.internal.ads.p00
import databinding.ActivityEditorBinding
import app.dialogs.ActionClickListener2
import app.dialogs.TierSelectionSheet
import app.editor.tasks.EditorPanelState
import editor.EditorViewModel
import app.editor.tasks.EventHandler
import app.editor.tasks.FilterDefaults
import app.editor.tasks.FilterSliderListener
import app.editor.tasks.FilterSliderStateListener
import app.editor.tasks.FilterUrisHandler
import app.editor.tasks.PreviewTouchListener
import app.editor.tasks.StateChangeHandler
import app.editor.tasks.ToolStateHandler
import extensions.observe
import extensions.resolveViewModel
import app.listeners.DialogClickListener
import app.listeners.NavClickListener
import app.remove.ui.ClickDispatcher
import filters.BrightnessFilter
import filters.ContrastFilter
import filters.SaturationFilter
import filters.SharpnessFilter
import filters.VignetteFilter
import filters.WarmthFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter as ImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup as FilterGroup
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import layout.MarginUtils
import logging.Logger
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.photoeditor.adjustment.AdjustItem
import ixvelio.app.remove.screen.photoeditor.adjustment.AdjustMenuView
import ixvelio.app.remove.screen.photoeditor.crop.CropItem
import ixvelio.app.remove.screen.photoeditor.crop.CropMenuView
import ixvelio.app.remove.screen.photoeditor.filter.FilterItem
import ixvelio.app.remove.screen.photoeditor.filter.FilterMenuView
import ixvelio.app.remove.screen.photoeditor.filter.FilterTab
import ixvelio.app.remove.screen.photoeditor.filter.FilterViewModel
import ixvelio.app.remove.screen.photoeditor.navigation.EditorMainBottomNavigationView
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool
import ixvelio.app.remove.screen.photoeditor.stickers.StickerMenuView
import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerBitmapTarget
import ixvelio.app.remove.screen.photoeditor.text.TextMenuView
import ixvelio.app.remove.screen.photoeditor.text.input.TextEditorDialogFragment
import ixvelio.app.remove.screen.photoeditor.view.EditorGraphicView
import ixvelio.app.remove.screen.photoeditor.view.EditorToolMenuView
import ixvelio.app.remove.screen.photoeditor.view.SnapPhotoEditorView
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import sticker.ClickHandler
import sticker.StickerView
import sticker.TextItem
import sticker.TextStickerView
import tools.isCropTool
import tools.isGraphicTool
import java.io.File

/**
 * Implements one listener interface per menu view, plus the tier sheet and the bottom navigation,
 * so every menu reports its selections here; all editing state itself lives in the view models.
 */
class EditorActivity : BaseActivity(), AdjustMenuView.AdjustListener, FilterMenuView.FilterListener,
    CropMenuView.CropSelectionListener, StickerMenuView.StickerSelectionListener, TextMenuView.TextSelectionListener,
    EditorGraphicView.Listener, TierSelectionSheet.TierSelectionListener,
    EditorMainBottomNavigationView.OnToolSelectedListener {
    /**
     * Resolved once, on first use, and shared by every handler that reads it through this
     * activity.
     */
    override val viewModel: EditorViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        resolveViewModel(this, null, EditorViewModel::class, null)
    }
    /**
     * Inflated on first access; onCreate touches it first through setContentView, so every later
     * view lookup uses this one inflated tree.
     */
    val binding: ActivityEditorBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityEditorBinding.inflate(layoutInflater)
    }

    /** The filter view model's lazy, as the thumbnail job reads it. */
    @JvmField val filterViewModelLazy: Lazy<FilterViewModel> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        resolveViewModel(this, null, FilterViewModel::class, null)
    }
    /**
     * Delegates to filterViewModelLazy, so the private property and the public lazy always yield
     * the same single instance.
     */
    private val filterViewModel: FilterViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        filterViewModelLazy.value
    }
    /**
     * The latest coroutine from applyFilterAfterThumbnail; each call cancels and replaces it, and
     * onDestroy cancels whatever is still pending.
     */
    private var filterJob: Job? = null
    /** The state the views last showed; ToolStateHandler compares the next one against it. */
    var lastState: EditorState? = null
    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches STARTED; onSubscribeClicked launches it.
     */
    private val premiumLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }

    /**
     * Re-selecting the current tool is a no-op. Otherwise a new EditorState is built with a URI
     * chosen by case: for a crop target, or when moving between two graphic tools, the current URI
     * is reused. In every other case the current edits are baked first. For example, FILTER to
     * ADJUST with a non-origin filter saves the filtered bitmap, clears the editor, and the new
     * state points at the saved file. If nothing changed, export returns null and the current URI
     * is kept.
     */
    override fun onToolSelected(tool: EditorTool) {
        val current = viewModel.getCurrentTool()
        if (tool == current){
            return
        }

        val leavingEditor = tool.isCropTool()
        // Runs in a coroutine because exportCurrentBitmapUri suspends, so the analytics event
        // below is logged before the new state reaches history.
        lifecycleScope.launch {
            val uri: Uri = if (leavingEditor) {
                viewModel.getCurrentUri()
            } else if (current.isGraphicTool() && tool.isGraphicTool()) {
                viewModel.getCurrentUri()
            } else {
                // Bake the edits of the tool being left into a new image before switching
                val exportedUri = exportCurrentBitmapUri()
                // Called only after the export has captured the bitmap, because the reset removes
                // the filter and graphics that the capture renders.
                resetEditor()
                exportedUri ?: viewModel.getCurrentUri()
            }
            // The panel state survives only between graphic tools, e.g. STICKERS to TEXT keeps the
            // placed graphics' state; every other switch starts the new tool with no panel state.
            val panelState = if (current.isGraphicTool() && tool.isGraphicTool()) {
                viewModel.getCurrentPanelState()
            } else {
                null
            }
            val state = EditorState(tool, uri, panelState)
            // Crop states go through addCropState and all other tools through addState; onCreate
            // applies the same split to the initial state.
            if (state.tool != EditorTool.CROP) {
                viewModel.addState(state, true)
            } else {
                viewModel.addCropState(state, true)
            }
        }

        val toolId = tool.id
        val bundle = Bundle()
        bundle.putAll(bundleOf("editor_tool" to toolId))
        Analytics.getInstance().client.logEvent(null, "LOCAL_EDITOR_CLICK_EDITOR_TOOL", bundle, false)
    }

    /**
     * Opens the premium screen with a source tag identifying this popup, and with its own popup
     * disabled.
     */
    override fun onSubscribeClicked() {
        val intent = Intent(this, PremiumPlanActivity::class.java)
        intent.putExtra("source", "select_editor_popup")
        intent.putExtra("enable_popup", false)
        premiumLauncher.launch(intent)
    }

    /**
     * Every change on the graphic canvas becomes a new history entry, wrapped as an
     * EditorGraphicState.
     */
    override fun onGraphicsUpdated(state: EditorGraphicView.GraphicState) {
        applyEditorState(EditorPanelState.EditorGraphicState(state))
    }

    /**
     * Opens the text dialog only when the sticker enters editing. The seed TextItem gets a
     * millisecond-timestamp id, and its size is converted from pixels back to scaled units, e.g.
     * 48 px at a scaledDensity of 3 gives 16. The dialog's callback writes the new text and item
     * back onto this same sticker view.
     */
    override fun onEditableSelected(view: TextStickerView, isEditing: Boolean) {
        if (!isEditing){
            return
        }

        val textView = view.objectView
        val itemId = System.currentTimeMillis().toString()
        val textColor = textView.currentTextColor
        val textSize = textView.textSize / resources.displayMetrics.scaledDensity
        val initial = TextItem(itemId, textSize, textColor)

        val currentText = textView.text.toString()
        val fragmentManager = supportFragmentManager
        val dialog = TextEditorDialogFragment()
        dialog.text = currentText
        dialog.textItem = initial
        dialog.onTextChanged = { newText: String, newItem: TextItem ->
            view.objectView.text = newText
            view.textItem = newItem
            p00.d(view.objectView, newItem)
        }
        dialog.show(fragmentManager, null)
    }

    /**
     * Adds a new text sticker, centered, wrap-content sized, with the sample text and the chosen
     * TextItem's style. The undo and redo buttons are refreshed afterwards because the graphic
     * canvas now holds a new item.
     */
    override fun onItemSelected(item: TextMenuView.SelectedItem) {
        val photoEditorView = getPhotoEditorView()
        val textItem = item.item
        val content =
            photoEditorView.context.getString(R.string.editor_tool_text_input_sample_text)

        val graphicView = photoEditorView.graphicView
        val textStickerView = TextStickerView(graphicView.context)
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER
        textStickerView.layoutParams = params
        // A generated id keeps each added sticker distinct within the graphic container.
        textStickerView.id = View.generateViewId()
        graphicView.addGraphic(textStickerView)
        textStickerView.objectView.text = content
        textStickerView.textItem = textItem
        p00.d(textStickerView.objectView, textItem)

        // Refreshes the buttons immediately; the new graphic's history entry arrives separately
        // through onGraphicsUpdated.
        updateUndoRedoButtons()

        val bundle = Bundle()
        bundle.putAll(bundleOf("sticker_option" to textItem.id))
        Analytics.getInstance().client.logEvent(null, "LOCAL_EDITOR_CLICK_STICKER_OPTION", bundle, false)
    }

    override fun onStickerSelected(item: StickerMenuView.StickerSelection) {
        // Runs only once Glide delivers the bitmap through StickerBitmapTarget, so the sticker
        // appears asynchronously while the analytics event is logged at once. The initial scale
        // fits the bitmap width to the square size, e.g. size 300 and a 600-pixel-wide bitmap give
        // 0.5. The outer frame adds the object view's margin on both sides, e.g. 300 + 2 × 12 =
        // 324; a margin counts only when the params are MarginLayoutParams and is zero otherwise.
        val onBitmapLoaded: (Bitmap) -> Unit = { bitmap ->
            val graphicView = getPhotoEditorView().graphicView
            val sticker = StickerView(graphicView.context)
            val size = graphicView.stickerSize
            val params = FrameLayout.LayoutParams(size, size)
            params.gravity = Gravity.CENTER
            sticker.layoutParams = params
            sticker.id = View.generateViewId()
            graphicView.addGraphic(sticker)
            sticker.bitmap = bitmap
            sticker.objectView.setImageBitmap(bitmap)
            sticker.setInitialBitmapScale(size.toFloat() / bitmap.width)
            val objectLayoutParams = sticker.objectView.layoutParams
            val margin = if (objectLayoutParams is ViewGroup.MarginLayoutParams) {
                MarginUtils.getMargin(objectLayoutParams)
            } else {
                0
            }
            val ratio = bitmap.width.toFloat() / bitmap.height
            // The frame keeps room for the object view's margin on both sides
            val frameSize = margin * 2 + size
            p00.q(sticker, ratio, frameSize, frameSize, margin.toFloat())
            p00.q(sticker.objectView, bitmap.width.toFloat() / bitmap.height, size, size, 0f)
            updateUndoRedoButtons()
        }

        // The sticker's URL is loaded as a Bitmap, and the analytics event reports its file name
        // rather than the URL.
        val stickerItem = item.stickerItem
        Glide.with(this).asBitmap().load(stickerItem.url).into(StickerBitmapTarget(onBitmapLoaded))

        val bundle = Bundle()
        bundle.putAll(bundleOf("sticker_option" to stickerItem.fileName))
        Analytics.getInstance().client.logEvent(null, "LOCAL_EDITOR_CLICK_STICKER_OPTION", bundle, false)
    }

    /**
     * Only forwards the option to the editor view; no history entry is recorded here, as crop
     * states are recorded when tools change.
     */
    override fun onCropSelected(item: CropItem) {
        getPhotoEditorView().setCropOption(item)
        val bundle = Bundle()
        bundle.putAll(bundleOf("crop_option" to item.id))
        Analytics.getInstance().client.logEvent(null, "LOCAL_EDITOR_CLICK_CROP_OPTION", bundle, false)
    }

    /**
     * Only a callback with first set records a history entry (tab id, filter id and value), while
     * every callback applies the filter and logs the option, so repeated callbacks for one choice
     * add a single entry.
     */
    override fun onFilterChanged(mTab: FilterTab, mFilter: FilterItem, first: Boolean) {
        val filterName: String = mFilter.id
        if (first){
            val filterStateData: FilterMenuView.FilterState =
                FilterMenuView.FilterState(mTab.id, filterName, mFilter.value)
            applyEditorState(EditorPanelState.EditorFilterState(filterStateData))
        }

        applyFilterSelection(mFilter)

        val bundle = Bundle()
        bundle.putAll(bundleOf("filter_option" to filterName))
        Analytics.getInstance().client.logEvent(null, "LOCAL_EDITOR_CLICK_FILTER_OPTION", bundle, false)
    }

    /**
     * launchWhenResumed holds the save until the activity is resumed, so a dismissal that arrives
     * while paused still saves later.
     */
    override fun onDismissRequested() {
        lifecycleScope.launchWhenResumed {
            saveImageToGallery()
        }
    }

    /**
     * Records the adjust menu's whole current state, not just the tapped item, as one history
     * entry.
     */
    override fun onAdjustSelected(item: AdjustItem) {
        applyEditorState(EditorPanelState.EditorAdjustState(getToolMenu().binding.menuAdjust.adjustState))
    }

    /**
     * Only logs analytics; the image itself changes through onAdjustsUpdated.
     */
    override fun onAdjustChanged(item: AdjustItem) {
        val bundle = Bundle()
        bundle.putAll(bundleOf("adjust_option" to item.id))
        Analytics.getInstance().client.logEvent(null, "LOCAL_EDITOR_CLICK_ADJUST_OPTION", bundle, false)
    }

    /**
     * If any item differs from its default, the editor gets a group of every item's filter whose
     * adjuster is non-null, including unchanged ones. For example, changing only brightness still
     * puts all six filters in the group. When all values are at their defaults, the filter is
     * cleared to null.
     */
    override fun onAdjustsUpdated(items: List<AdjustItem>) {
        if (items.any { it.value != it.defaultValue }) {
            val photoEditorView = getPhotoEditorView()
            val filters: MutableList<ImageFilter> = ArrayList()
            for (item in items) {
                val filter = item.adjuster?.filter
                if (filter != null) {
                    filters.add(filter)
                }
            }
            photoEditorView.setFilter(FilterGroup(filters))
        } else {
            getPhotoEditorView().setFilter(null)
        }
    }

    /**
     * In crop, back leaves crop through exitCrop instead of closing. Otherwise, if the current
     * history entry is not among savedStates, a confirmation must accept the loss before finish.
     * When it is saved, the activity finishes at once; onCreate seeds savedStates, so an untouched
     * image closes without a prompt.
     */
    override fun onBackPressed() {
        if (viewModel.getCurrentTool().isCropTool()) {
            viewModel.exitCrop(null)
        } else if (!viewModel.savedStates.contains(viewModel.history.current())) {
            showConfirmDialog(
                this,
                message = getString(R.string.popup_back_body),
                confirmCallback = {
                    finish()
                    val bundle = Bundle()
                    Analytics.getInstance().client.logEvent(null, "LOCAL_EDITOR_CLICK_CONFIRM_BACK_WITH_LOST", bundle, false)
                },
                cancelCallback = {
                }
            )
            // The back event is logged as soon as the dialog is shown, whatever the user then
            // answers; a confirmed exit logs its own event too.
            val bundle = Bundle()
            Analytics.getInstance().client.logEvent(null, "LOCAL_EDITOR_CLICK_BACK", bundle, false)
        } else {
            finish()
            val bundle = Bundle()
            Analytics.getInstance().client.logEvent(null, "LOCAL_EDITOR_CLICK_BACK", bundle, false)
        }
    }

    /**
     * Order matters: the origin URI and the initial history entry are set up first, then
     * listeners, menus and sliders, and the state observers last, so the handlers find the views
     * already configured.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val launchBundle = Bundle()
        Analytics.getInstance().client.logEvent(null, "LOCAL_EDITOR_LAUNCH", launchBundle, false)
        val vm = viewModel
        // With no data URI in the intent, the editor opens the bitmap handler's processing file
        // instead.
        var originalUri = intent.data
        if (originalUri == null) {
            val tempPath = vm.bitmapHandler.getProcessingBitmapFilePath()
            originalUri = Uri.fromFile(File(tempPath))
        }
        vm.originImageUri = originalUri
        val initialTool: EditorTool = vm.getCurrentTool()
        val initialState = EditorState(initialTool, vm.originImageUri)
        if (initialState.tool != EditorTool.CROP) {
            vm.addState(initialState, true)
        } else {
            vm.addCropState(initialState, true)
        }
        // Marking the initial entry as saved lets back close an unchanged editor without the loss
        // prompt.
        val snapshot = vm.history.current() as EditorState?
        if (snapshot != null) {
            vm.savedStates.add(snapshot)
        }
        // Each toolbar button delegates to a shared listener class, built with this activity and
        // an integer that is passed through unchanged.
        binding.toolbar.back.setOnClickListener {
            onBackPressed()
        }
        binding.toolbar.imgReload.setOnClickListener {
            DialogClickListener(this, 5).onClick(it)
        }
        binding.toolbar.tvSave.setOnClickListener {
            ClickDispatcher(this, 6).onClick(it)
        }

        getPhotoEditorView().setGraphicListener(this)
        // The preview button reacts to touch rather than click, so it can act on both press and
        // release; setOriginalImageVisible toggles the original image below for it.
        binding.btnPreview.setOnTouchListener(PreviewTouchListener(this))
        binding.btnUndo.setOnClickListener {
            app.dialogs.ActionClickListener(this, 3).onClick(it)
        }
        binding.btnRedo.setOnClickListener {
            ActionClickListener2(this, 2).onClick(it)
        }
        // Holds the unedited origin image, hidden until setOriginalImageVisible shows it.
        val gonePreviewImage = binding.imgOriginal
        gonePreviewImage.setImageURI(vm.originImageUri)
        val toolSwiper = binding.mainBottomNavigation
        toolSwiper.setItemSpacingDp(16)
        // The tool order in this list is the order shown in the bottom navigation.
        toolSwiper.setTools(
            listOf(
                EditorTool.FILTER,
                EditorTool.CROP,
                EditorTool.ADJUST,
                EditorTool.STICKERS,
                EditorTool.TEXT
            )
        )
        toolSwiper.setListener(this)
        binding.cropNavigation.setOnCloseClickListener {
            ClickHandler(this, 7).onClick(it)
        }
        binding.cropNavigation.setOnApplyClickListener {
            NavClickListener(this, 4).onClick(it)
        }
        // Each menu view reports its selections back to this activity through the interface it
        // implements.
        getToolMenu().menuCrop.setCropListener(this)
        getToolMenu().menuFilter.setFilterListener(this)
        getToolMenu().menuAdjust.setAdjustListener(this)
        getToolMenu().menuSticker.setStickerListener(this)
        getToolMenu().menuText.setTextListener(this)

        // Initialize Crop menu
        val items = listOf<CropItem>(
            CropItem.Rotate.instance,
            CropItem.Flip.instance,
            CropItem.Original.instance,
            CropItem.Free.instance,
            CropItem.FixedRatio("1:1", R.drawable.ic_ratio_1_1, 1, 1),
            CropItem.FixedRatio("2:3", R.drawable.ic_ratio_2_3, 2, 3),
            CropItem.FixedRatio("3:4", R.drawable.ic_ratio_3_4, 3, 4),
            CropItem.FixedRatio("16:9", R.drawable.ic_ratio_16_9, 16, 9),
            CropItem.FixedRatio("9:16", R.drawable.ic_ratio_9_16, 9, 16),
            CropItem.Ava.instance,
            CropItem.Story.instance,
            CropItem.Post.instance,
        )
        getToolMenu().menuCrop.setCropOptions(items)

        //Initialize Filter menu
        val filterMenu = getToolMenu().menuFilter
        // The filter menu has a recent tab followed by four themed tabs, and every themed tab
        // starts with FilterDefaults.origin; FilterDefaults.isNoneFilter is what
        // exportCurrentBitmapUri checks.
        filterMenu.setFilterMenu(
            FilterMenuView.TabMenu(
                listOf(
                    FilterDefaults.recentTab,
                    FilterTab(
                        listOf(
                            FilterDefaults.origin,
                            FilterItem("Brightness",R.string.editor_tool_filter_brightness,9,60f),
                            FilterItem("Contrast",R.string.editor_tool_filter_contrast,3,69f),
                            FilterItem("Saturation",R.string.editor_tool_filter_saturation,5,69f),
                            FilterItem("Vignette",R.string.editor_tool_filter_vignette,19,69f),
                            FilterItem("Haze",R.string.editor_tool_filter_haze,2,69f),
                            FilterItem("Gamma",R.string.editor_tool_filter_gamma,4,69f),
                            FilterItem("Gray Scale",R.string.editor_tool_filter_grayscale,7,69f),
                            FilterItem("Hue",R.string.editor_tool_filter_hue,8,69f),
                            FilterItem("Balance",R.string.editor_tool_filter_white_balance,18,69f),
                            FilterItem("Pixelation",R.string.editor_tool_filter_pixelation,11,20f),
                            FilterItem("Sharpen",R.string.editor_tool_filter_sharpen,13,69f),
                            FilterItem("Highlight",R.string.editor_tool_filter_highlight_shadow,26,69f),
                            FilterItem("Zoom Blur",R.string.editor_tool_filter_zoom_blue,29,69f),
                            FilterItem("Kuwahara",R.string.editor_tool_filter_kuwahara,37,69f),
                            FilterItem("Mono",R.string.editor_tool_filter_monochrome,16,69f),
                            FilterItem("Dilation",R.string.editor_tool_filter_dilation,38,69f),
                            FilterItem("Dilation 2",R.string.editor_tool_filter_rgb_dilation,39,69f),
                            FilterItem("Gaussian",R.string.editor_tool_filter_gaussian,41,69f),
                            FilterItem("Bulge",R.string.editor_tool_filter_bulge_distortion,44,69f),
                            FilterItem("Box Blur",R.string.editor_tool_filter_box_blur,52,69f),
                            FilterItem("Balance 2",R.string.editor_tool_filter_color_balance,51,69f),
                            FilterItem("Posterize",R.string.editor_tool_filter_posterize,25,69f),

                            ),
                        R.string.editor_tool_filter_tab_trendy,
                        "Trendy"
                    ),
                    FilterTab(
                        listOf(
                            FilterDefaults.origin,
                            FilterItem("Solarize",R.string.editor_tool_filter_solarize,27,69f),
                            FilterItem("Toon",R.string.editor_tool_filter_toon,35,20f),
                            FilterItem("Smooth",R.string.editor_tool_filter_smooth_toon,36,69f),
                            FilterItem("Sketch",R.string.editor_tool_filter_sketch,21,69f),
                            FilterItem("Emboss",R.string.editor_tool_filter_emboss,24,69f),
                            FilterItem("Laplacian",R.string.editor_tool_filter_laplacian,32,69f),
                            FilterItem("Lumniance",R.string.editor_tool_filter_luminance,50,69f),
                            FilterItem("Sobel Edge",R.string.editor_tool_filter_sobel,14,69f),
                            FilterItem("Group",R.string.editor_tool_filter_group,1,69f),
                        ),
                        R.string.editor_tool_filter_tab_scenes,
                        "Scenes"
                    ),
                    FilterTab(
                        listOf(
                            FilterDefaults.origin,
                            FilterItem("Exposure",R.string.editor_tool_filter_exposure,6,60f),
                            FilterItem("Luminance",R.string.editor_tool_filter_luminance,20,69f),
                            FilterItem("Transform",R.string.editor_tool_filter_transform2D,28,95f),
                            FilterItem("Swirl",R.string.editor_tool_filter_swirl,31,15f),
                            FilterItem("Bilateral",R.string.editor_tool_filter_bilateral,42,15f),
                            FilterItem("Invert",R.string.editor_tool_filter_invert,10,69f),
                            FilterItem("Glass",R.string.editor_tool_filter_glass_sphere,33,69f),
                            FilterItem("False Color",R.string.editor_tool_filter_false_color,34,69f),
                        ),
                        R.string.editor_tool_filter_tab_classic,
                        "Classic"
                    ),
                    FilterTab(
                        listOf(
                            FilterDefaults.origin,
                            FilterItem("Cross Hatch",R.string.editor_tool_filter_crosshatch,40,69f),
                            FilterItem("Cga Color",R.string.editor_tool_filter_cga_color,43,69f),
                            FilterItem("Sup",R.string.editor_tool_filter_non_maximum_sup,45,69f),
                            FilterItem("Sphere",R.string.editor_tool_filter_sphere_ref,46,69f),
                            FilterItem("Weak Pixel",R.string.editor_tool_filter_weak_pixel,47,69f),
                            FilterItem("RGB",R.string.editor_tool_filter_rgb,23,69f),
                            FilterItem("Haft Ton",R.string.editor_tool_filter_half_tone,30,69f),
                        )
                        ,
                        R.string.editor_tool_filter_tab_retro,
                        "Retro"
                    )
                ),
            )
        )
        // Initialize Adjustment menu
        val adjustMenu = getToolMenu().menuAdjust
        // Each adjust item pairs an id with its filter instance, label and icon; onAdjustsUpdated
        // compares each item's value with its defaultValue.
        adjustMenu.setAdjusts(
            listOf(
                AdjustItem("Brightness", BrightnessFilter(), R.string.editor_tool_adjustment_brightness, R.drawable.ic_adjustment_brightness_32),
                AdjustItem("Contrast", ContrastFilter(1f), R.string.editor_tool_adjustment_contrast, R.drawable.ic_adjustment_contrast_32),
                AdjustItem("Warmth", WarmthFilter(), R.string.editor_tool_adjustment_warmth, R.drawable.ic_adjustment_warmth_32),
                AdjustItem("Saturation", SaturationFilter(), R.string.editor_tool_adjustment_saturation, R.drawable.ic_adjustment_saturation_32),
                AdjustItem(
                    "Vignette",
                    VignetteFilter(PointF(0.5f, 0.5f), floatArrayOf(0f, 0f, 0f), 1f, 1f),
                    R.string.editor_tool_adjustment_vignette,
                    R.drawable.ic_adjustment_vignette_32,
                    100f
                ),
                AdjustItem("Sharpness", SharpnessFilter(), R.string.editor_tool_adjustment_clarity, R.drawable.ic_adjustment_clarity_32)
            ))

        // The filter slider is shown only for filters with an adjuster and a slider; see
        // applyFilterSelection.
        binding.sliderFilter.addOnChangeListener(FilterSliderListener(this))
        binding.sliderFilter.addOnSliderTouchListener(FilterSliderStateListener(this))

        // Observers on the filter view model's events and menu state are attached here.
        filterViewModel.stateSource.observe(this, EventHandler(this))

        filterViewModel.filterMenuState.asStateFlow().observe(this, FilterUrisHandler(this))

        // History changes and tool changes each drive their own handler, with ToolStateHandler
        // comparing against lastState.
        vm.historyState.asStateFlow().observe(this, StateChangeHandler(this))

        vm.toolState.asStateFlow().observe(this, ToolStateHandler(this))
    }

    /**
     * Cancels a filter application that may still be waiting on a thumbnail build.
     */
    override fun onDestroy() {
        super.onDestroy()
        filterJob?.cancel()
    }

    fun getToolMenu(): EditorToolMenuView {
        return binding.editorToolMenu
    }

    /** The tool menu and the editor view as properties, as the tool-state handler reads them. */
    val toolMenu: EditorToolMenuView
        @JvmName("toolMenu") get() = binding.editorToolMenu

    val photoEditorView: SnapPhotoEditorView
        @JvmName("photoEditorView") get() = binding.snapPhotoEditorView

    /** The binding as the Java tasks fetch it. */
    fun getBinding2(): ActivityEditorBinding = binding

    /**
     * Same view as the photoEditorView property; both read the binding.
     */
    fun getPhotoEditorView(): SnapPhotoEditorView {
        return binding.snapPhotoEditorView
    }

    /**
     * Records a panel change as a new entry that keeps the current tool and URI, so undo steps
     * back through panel changes within one image, then refreshes the buttons.
     */
    fun applyEditorState(state: EditorPanelState) {
        val vm = viewModel
        vm.addState(
            EditorState(vm.getCurrentTool(), vm.getCurrentUri(), state),
            false
        )
        updateUndoRedoButtons()
    }

    // Saves the current tool's result to a file, or returns null when the tool changed nothing
    suspend fun exportCurrentBitmapUri(): Uri? {
        val tool = viewModel.getCurrentTool()
        // Decides per tool whether there is anything to bake: FILTER when a non-origin filter is
        // selected, ADJUST when any value is off its default, CROP always, STICKERS and TEXT when
        // the canvas has graphics.
        val hasContent = when (tool) {
            EditorTool.FILTER -> !FilterDefaults.isNoneFilter(getToolMenu().menuFilter.filter)
            EditorTool.ADJUST -> getToolMenu().menuAdjust.adjust.any { it.value != it.defaultValue }
            EditorTool.CROP, EditorTool.STICKERS, EditorTool.TEXT -> {
                val photoEditorView = getPhotoEditorView()
                // The crop check comes first, so CROP counts as changed without looking at the
                // canvas.
                if (tool.isCropTool()) true else if (tool.isGraphicTool()) photoEditorView.graphicView.hasGraphics() else false
            }
        }
        if (!hasContent) {
            return null
        }
        // Renders the current tool's result and saves it through the bitmap handler; a null
        // capture or a null save path both fall through to returning null.
        val bitmap = captureEditedBitmap()
        if (bitmap != null) {
            val path = viewModel.bitmapHandler.saveBitmap(bitmap)
            if (path != null) {
                return Uri.fromFile(File(path))
            }
        }
        return null
    }


    /**
     * Each call cancels the previous pending application, waits for the filter view model's
     * buildJob if one exists, and then sets the filter. When taps come quickly, only the last
     * filter reaches the editor; with no buildJob, it applies at once.
     */
    fun applyFilterAfterThumbnail(filter: ImageFilter?) {
        filterJob?.cancel()
        filterJob = lifecycleScope.launch {
            filterViewModel.buildJob?.join()
            getPhotoEditorView().setFilter(filter)
        }
    }

    /**
     * Enables save unconditionally. Undo and reload check the undo stack without its top, because
     * the top is the state currently shown, e.g. stack [A, B] lets hasChanges see [A], and [A]
     * alone gives an empty list. Redo passes the whole redo stack to hasChanges.
     */
    fun updateUndoRedoButtons() {
        binding.toolbar.tvSave.isEnabled = true
        val btnUndo = binding.btnUndo
        val undoViewModel = viewModel
        // The top of the undo stack is the state currently shown
        val undoStates = undoViewModel.history.undoStack.toMutableList()
        if (undoStates.isNotEmpty()) {
            undoStates.removeAt(undoStates.lastIndex)
        }
        btnUndo.isEnabled = undoViewModel.hasChanges(undoStates)
        val btnRedo = binding.btnRedo
        val redoViewModel = viewModel
        btnRedo.isEnabled = redoViewModel.hasChanges(redoViewModel.history.redoStack)
        val imgReload = binding.toolbar.imgReload
        val reloadViewModel = viewModel
        val reloadStates = reloadViewModel.history.undoStack.toMutableList()
        if (reloadStates.isNotEmpty()) {
            reloadStates.removeAt(reloadStates.lastIndex)
        }
        imgReload.isEnabled = reloadViewModel.hasChanges(reloadStates)
    }

    /** updateUndoRedoButtons, as the undo click calls it. */
    fun refreshUndoRedoState() = updateUndoRedoButtons()

    /**
     * GONE rather than INVISIBLE, so the hidden image takes no space in layout.
     */
    fun setOriginalImageVisible(visible: Boolean) {
        binding.imgOriginal.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The slider and its blur background are always shown or hidden together.
     */
    fun setSliderVisible(visible: Boolean) {
        binding.sliderFilter.visibility = if (visible) View.VISIBLE else View.GONE

        binding.viewSliderBlur.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Renders using the view model's current bitmap, which must be non-null here, or the non-null
     * assertion throws.
     */
    suspend fun captureEditedBitmap(): Bitmap? {
        val logger = Logger.shared
        logger.tag("LogService")
        logger.debug("EditorActivity - capture() is called")
        return getPhotoEditorView().renderForTool(
            viewModel.getCurrentTool(),
            viewModel.currentBitmap!!
        )
    }

    /**
     * Does nothing when capture returns null; the app name is passed to the view model's gallery
     * save.
     */
    fun saveImageToGallery() {
        lifecycleScope.launch {
            val bitmap = captureEditedBitmap() ?: return@launch
            val vm = viewModel
            val appName = getString(R.string.app_name)
            vm.saveBitmapToGallery(bitmap, appName)
        }
    }

    /**
     * The slider is shown only when the item has an adjuster and hasSlider is set, but its value
     * is set whenever an adjuster exists, so a hidden slider still holds that item's intensity.
     */
    fun applyFilterSelection(filterItem: FilterItem) {
        applyFilterAfterThumbnail(filterItem.filter)
        val adjuster = filterItem.adjuster
        setSliderVisible(adjuster != null && filterItem.hasSlider)
        if (adjuster != null) {
            binding.sliderFilter.value = filterItem.intensity
        }
    }

    /**
     * Clears the applied filter, removes every placed graphic, and returns the crop, filter and
     * adjust menus to their defaults, including each filter's intensity. onToolSelected calls it
     * after baking the edits so the next tool starts clean.
     */
    fun resetEditor() {
        val photoEditorView = getPhotoEditorView()
        photoEditorView.setFilter(null)
        photoEditorView.graphicView.graphicContainer.removeAllViews()
        val menuBinding = binding.editorToolMenu.binding
        menuBinding.menuCrop.resetSelection()
        val menuFilter = menuBinding.menuFilter
        menuFilter.selectFilter(null)
        for (filterItem in menuFilter.allFilters) {
            filterItem.applyIntensity(filterItem.defaultIntensity)
        }
        menuBinding.menuAdjust.resetAdjusts()
    }

    companion object {
        /** Read by the shared click listeners; it carries no value of its own. */
        const val DEFAULT_FLAGS = 0
    }
}
