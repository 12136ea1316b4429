/*
 * Runs the object-removal editor screen. onCreate inflates the layout and picks either the
 * first-run tutorial or the manual-tool tooltips, using intent extras and stored flags. It then
 * hands this activity to a listener object for each editor view and starts a coroutine that
 * observes view model data. refreshState rebuilds the remove, magic-fill, undo, redo and save
 * controls from two histories: the view model's undoRedoController, and the undo and redo stacks
 * of vIxveLio inside vSnapPad. Dialog results come back through onUiEvent and become view model
 * calls such as erase, save to gallery or magic fill.
 */
package ixvelio.app.remove.screen.editor

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.internal.ads.is0
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import app.remove.base.BaseActivity
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as ResultContract
import databinding.RemoveObjectBinding as ActivityRemoveObjectBinding
import databinding.TutorialBinding
import app.dialogs.ToolTipHelper
import app.remove.editor.BadGoodFeedbackBinder
import app.remove.editor.BrushSizeListener
import app.remove.editor.BrushTypeListener
import app.remove.editor.CompareTouchListener
import app.remove.editor.EditorClickListener
import app.remove.editor.LassoModeListener
import app.remove.editor.MagicFillClickListener
import app.remove.editor.MagicFillMessageBinder
import app.remove.editor.MaskCheckboxListener
import app.remove.editor.MaskSelectListener
import app.remove.editor.ObserveDataOnStart
import app.remove.editor.OpenOtherTabAction
import app.remove.editor.OpenPeopleTabAction
import app.remove.editor.RefreshAction
import editor.RemoveObjectViewModel
import app.remove.editor.SelectedIdsListener
import app.remove.editor.ShowAdsCoroutine
import app.remove.editor.SuggestionViewBinder
import app.remove.editor.InitEditorAction as TutorialDoneAction
import app.remove.editor.TutorialInflateListener
import app.remove.editor.UndoOrCloseClickListener
import app.feature.EventHandler
import app.feature.ResultHandler
import app.feature.TaskHandler
import app.listeners.ActionClickListener
import app.listeners.ActionClickListener2
import app.listeners.DialogClickListener
import app.listeners.ViewClickListener
import app.remove.state.DialogResult
import app.remove.ui.ClickDispatcher
import app.remove.ui.LazyViewStub
import app.remove.ui.SheetController
import utils.setStatusBarColor
import editor.option

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.customview.BottomToolsView
import androidx.datastore.preferences.protobuf.j_2

/**
 * The view model comes from Koin. Each listener object receives this activity and reaches back
 * into its binding and public methods, so binding must be assigned in onCreate before any of them
 * can run.
 */
class RemoveObjectActivity : BaseActivity() {

    val TAG = "RemoveObjectActivity"
    /**
     * Assigned first in onCreate. As with any lateinit property, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityRemoveObjectBinding
    /**
     * A null value means the tutorial layout is not bound here yet. inflateTutorial uses that to
     * choose between inflating and only showing a step, and every tutorial method goes through
     * safe calls.
     */
    @JvmField
    var tutorialBinding: TutorialBinding? = null
    /**
     * These three are null until onCreate creates them. The safe calls in updateRemoveSection
     * therefore skip them on the first refreshState, which runs before they are assigned.
     */
    var magicFillStub: LazyViewStub<*>? = null
    var magicFillFeedbackStub: LazyViewStub<*>? = null
    var suggestionMessageStub: LazyViewStub<*>? = null

    override val viewModel: RemoveObjectViewModel by viewModel()

    /**
     * Both launchers are registered as the activity is constructed, because
     * registerForActivityResult must be called before the activity is started. Each handler object
     * receives this activity and the number 7.
     */
    @JvmField
    val activityResultLauncher =
        registerForActivityResult(ResultContract(), ResultHandler(this, 7))

    @JvmField
    val removeResultLauncher =
        registerForActivityResult(ResultContract(), TaskHandler(this, 7))

    /**
     * Save is enabled only when the view model's history can undo and the last save has not
     * completed. For example, canUndo true with saveCompleted true leaves it disabled until a new
     * edit sets saveCompleted back.
     */
    fun refreshState() {
        updateRemoveSection()
        updateToolButtons()

        var shouldShowSave = viewModel.undoRedoController.canUndo()
        shouldShowSave = shouldShowSave && !viewModel.saveCompleted
        binding.tvSave.isEnabled = shouldShowSave
    }

    /**
     * Remove shows when any object is selected or the brush layer has undo history. In that case
     * magic fill is hidden and its controls and feedback are reset; otherwise remove is invisible
     * and magic fill follows controlsState, so the two are never shown together.
     */
    fun updateRemoveSection() {
        val selectedCount = binding.vSnapPad.getSelectedIds().size
        val hasSelection = (selectedCount > 0 || binding.vSnapPad.binding.vIxveLio.undoStack.isNotEmpty())
        binding.vRemove.visibility = if (hasSelection) View.VISIBLE else View.INVISIBLE

        if (hasSelection) {
            binding.magicFillButton.visibility = View.GONE
            magicFillStub?.setVisible(false)
            magicFillFeedbackStub?.setVisible(false)
            viewModel.resetControls()
            viewModel.resetFeedback()
        } else {
            val controlsState = viewModel.controlsState.value
            binding.magicFillButton.visibility = if (controlsState.isAvailable) View.VISIBLE else View.GONE
            magicFillStub?.setVisible(controlsState.shouldShowTooltip)
            magicFillFeedbackStub?.setVisible(controlsState.shouldShowFeedback)
        }

        // The removal tooltip is considered only while remove is visible and
        // SHOWN_REMOVAL_TUTORIAL in the snap_edit preferences is still false.
        if (binding.vRemove.visibility != View.VISIBLE) return
        val hasShownTutorial = IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
            .getBoolean("SHOWN_REMOVAL_TUTORIAL", false)
        if (hasShownTutorial) return

        val isTutorialBlocked = viewModel.suggestionState.value.shouldShowSuggestionMessage

        // While the suggestion message is showing, the tooltip is skipped and the flag is still
        // stored as true, so later calls return early at the check above.
        if (isTutorialBlocked) {
            IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
                .putBoolean("SHOWN_REMOVAL_TUTORIAL", true).apply()
            return
        }

        // The flag is written inside the tooltip's callback, so it becomes true only when that
        // callback runs, not when the tooltip is first shown.
        ToolTipHelper.show(
            binding.removalToolTipAnchor,
            ToolTipHelper.ToolTipType.REMOVAL,
            Gravity.BOTTOM,
        ) {
            IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
                .putBoolean("SHOWN_REMOVAL_TUTORIAL", true).apply()
        }
    }

    fun updateToolButtons() {
        // Either source of history enables undo: the view model's controller or the brush layer's
        // own undoStack. Selecting objects alone does not.
        val enableUndo = viewModel.undoRedoController.canUndo() || binding.vSnapPad.binding.vIxveLio.undoStack.isNotEmpty()
        binding.btnUndo.isEnabled = enableUndo

        // Redo is enabled when either redo stack is non-empty.
        val enableRedo = viewModel.undoRedoController.redoStack.isNotEmpty() || binding.vSnapPad.binding.vIxveLio.redoStack.isNotEmpty()
        binding.btnRedo.isEnabled = enableRedo
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = ActivityRemoveObjectBinding.inflate(layoutInflater)
        binding = rootView
        setContentView(rootView.root)
        // Runs before the stubs and listeners below are created, so here it only sets button
        // states and remove visibility.
        refreshState()
        val shouldOpenOneTouch = intent.getBooleanExtra("EXTRA_SHOULD_OPEN_ONE_TOUCH", false)
        // True for the EXTRA_SHOULD_OPEN_ONE_TOUCH extra or a tab extra equal to "1_touch". A
        // missing tab extra is turned into an empty string, which never matches.
        val isAutoToolOpen = shouldOpenOneTouch || (intent.getStringExtra("tab") ?: "") == "1_touch"

        // The tutorial is skipped when the editor opens on the one-touch tab
        if (!isAutoToolOpen && (!is0.i(
                "SHOWN_AI_TUTORIAL",
                false,
                is0.h()
            ) || !is0.i(
                "show_brush",
                false,
                is0.h()
            ))
        ) {
            // Reached off the one-touch tab when at least one of SHOWN_AI_TUTORIAL and show_brush
            // reads false through is0. TutorialDoneAction is passed on as the dismiss callback.
            inflateTutorial(TutorialDoneAction(this))
        } else {
            // showManualTooltip returns at once unless the bottom tools are in MANUAL mode, so
            // this may show nothing.
            showManualTooltip()
        }

        val suggestionMessageStub = binding.suggestionMessageViewStub
        val miniMap = binding.minimap
        binding.vSnapPad.setMiniMapView(miniMap)

        // Each LazyViewStub pairs a ViewStub with a binder and a SheetController callback. Both
        // magic-fill stubs share the MagicFill callback.
        this.suggestionMessageStub = LazyViewStub(
            suggestionMessageStub,
            SuggestionViewBinder(this),
            SheetController.Callback.Suggestion
        )

        binding.magicFillButton.setOnClickListener(MagicFillClickListener(this, 0))

        this.magicFillStub = LazyViewStub(
            binding.magicFillMessageLayoutViewStub,
            MagicFillMessageBinder(this),
            SheetController.Callback.MagicFill
        )

        this.magicFillFeedbackStub = LazyViewStub(
            binding.magicFillFeedbackViewStub,
            BadGoodFeedbackBinder(this),
            SheetController.Callback.MagicFill
        )

        // The shared listener classes are each given this activity and an integer. What each
        // integer selects is decided inside those classes, so the same class with a different
        // number can do different work.
        binding.imgBack.setOnClickListener(EditorClickListener(this, 0))
        binding.btnUndo.setOnClickListener(UndoOrCloseClickListener(this, 0))
        binding.btnRedo.setOnClickListener(ActionClickListener(this, 5))
        binding.imgReload.setOnClickListener(DialogClickListener(this, 4))
        binding.tvSave.setOnClickListener(ClickDispatcher(this, 4))
        binding.vRemove.setOnClickListener(ActionClickListener2(this, 6))
        // A touch listener rather than a click listener, so the compare view can respond to press
        // and release separately.
        binding.btnPreview.setOnTouchListener(CompareTouchListener(this))
        binding.bottomToolsView.setOnToolSelectedListener(EventHandler(this, 6))
        binding.vEditor.setOnBrushSizeChanged(BrushSizeListener(this))
        binding.vEditor.setOnBrushTypeChanged(BrushTypeListener(this))
        binding.vEditor.setOnTabChanged(LassoModeListener(this))
        binding.vObjectDetect.setOnObjectSelect(MaskCheckboxListener(this))
        binding.vObjectDetect.setOnSelectAll(SelectedIdsListener(this))
        binding.vObjectDetect.setOnPeopleSelect(OpenPeopleTabAction(this))
        binding.vObjectDetect.setOnOtherSelect(OpenOtherTabAction(this))
        binding.vSnapPad.setToggleMaskSelect(MaskSelectListener(this))
        binding.vSnapPad.setOnBrushChange(RefreshAction(this))
        binding.imgInfo.setOnClickListener(ViewClickListener(this, 5))

        // ObserveDataOnStart is the coroutine body on the main dispatcher. Tied to lifecycleScope,
        // it is cancelled when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Main, block = ObserveDataOnStart(this))

        // Recomputes the same one-touch test as above. When it is true the bottom tools switch to
        // AUTO.
        var shouldSelectBottomToolsView =
            intent.getBooleanExtra("EXTRA_SHOULD_OPEN_ONE_TOUCH", false) || (intent.getStringExtra(
                "tab"
            ) ?: "") == "1_touch"

        if (shouldSelectBottomToolsView) {
            binding.bottomToolsView.selectMode(BottomToolsView.ToolMode.AUTO)
        }

        // A tab extra of "auto_ai" also selects AUTO. It cannot also be "1_touch", so AUTO is
        // selected at most once here.
        shouldSelectBottomToolsView = (intent.getStringExtra("tab") ?: "") == "auto_ai"
        if (shouldSelectBottomToolsView) {
            binding.bottomToolsView.selectMode(BottomToolsView.ToolMode.AUTO)
        }
        // The image starts loading only after the observer coroutine and every listener are
        // attached.
        viewModel.loadInitialBitmap()

        // A separate coroutine on lifecycleScope, so ad handling does not wait on the observer
        // coroutine and is cancelled with the activity.
        lifecycleScope.launch { ShowAdsCoroutine().execute() }

        Firebase.analytics.logEvent("EDITOR_LAUNCH", Bundle())
    }

    /**
     * Turns each dialog result into one view model call. ErrorRetry restarts the AI scan.
     */
    override fun onUiEvent(event: DialogResult) {
        when (event) {
            is RemoveObjectViewModel.Event.ErrorRetry -> viewModel.startAiScan()
            is RemoveObjectViewModel.Event.EraseSubscriptionGate -> {
                // The erase input is the snap pad's current edited bitmap, delivered to this
                // callback. The loading popup, the selected ids and the object types are all taken
                // inside the callback, when the bitmap arrives, not when the event was received.
                binding.vSnapPad.getEditedBitmap { bitmap ->
                    showLoadingIfStarted(getString(R.string.popup_loading_remove_objects))
                    viewModel.erase(
                        binding.vSnapPad.getSelectedIds(),
                        binding.vSnapPad.getSelectedObjectTypes(),
                        bitmap
                    )
                }
            }

            is RemoveObjectViewModel.Event.SaveImage -> viewModel.saveImageToGallery(
                event.option
            )

            // Compared as a value rather than with is, so this event is a single object with no
            // data.
            RemoveObjectViewModel.Event.MagicFillSubscriptionGate -> viewModel.applyMagicFill()
        }
    }

    override fun onPostToolReturn() {
        showLoadingIfStarted("")
    }

    /**
     * Closes at once when there is nothing to undo or the edit is already saved. Otherwise a
     * confirm dialog opens, and its launch, OK and cancel paths each log their own event with the
     * session id.
     */
    override fun onBackPressed() {
        val shouldShowDialog = viewModel.undoRedoController.canUndo() && !viewModel.saveCompleted
        if (!shouldShowDialog) {
            finish()
            return
        }
        val bundle = j_2.a("session_id", sessionId)
        Firebase.analytics.logEvent("POPUP_BACK_LAUNCH", bundle)
        // Only the confirm callback finishes the activity; cancel logs and leaves the editor open.
        showConfirmDialog(
            this, message = getString(R.string.popup_back_body),
            confirmCallback = {
                val bundle = j_2.a("session_id", sessionId)
                Firebase.analytics.logEvent("POPUP_BACK_CLICK_OK", bundle)
                finish()
            },
            cancelCallback = {
                val bundle = j_2.a("session_id", sessionId)
                Firebase.analytics.logEvent("POPUP_BACK_CLICK_CANCEL", bundle)
            }
        )
    }

    /**
     * Read from the view model on every access, so each analytics event carries the value current
     * at that moment.
     */
    val sessionId: String
        get() = viewModel.getSessionId()

    /**
     * The first call inflates stubTutorial and hands setup to TutorialInflateListener along with
     * onDismiss. Later calls only show the auto-AI step again, which also avoids inflating the
     * ViewStub a second time, since a ViewStub can be inflated only once.
     */
    fun inflateTutorial(onDismiss: (() -> Unit)?) {
        val binding = tutorialBinding
        if (binding == null) {
            this.binding.stubTutorial.setOnInflateListener(TutorialInflateListener(this, onDismiss))
            this.binding.stubTutorial.inflate()
        } else showAutoAiTutorialStep()
    }

    /**
     * Makes the tutorial root visible and swaps the brush illustration for the auto-AI one before
     * starting its animation.
     */
    fun showAutoAiTutorialStep() {
        tutorialBinding?.root?.visibility = View.VISIBLE
        tutorialBinding?.btnNext?.text = getString(R.string.common_next)
        tutorialBinding?.tvContent?.text = getString(R.string.tutorial_prompt_select_autoai)
        tutorialBinding?.tutorialBrush?.visibility = View.INVISIBLE
        tutorialBinding?.tutorialAutoAi?.visibility = View.VISIBLE
        tutorialBinding?.animationView?.visibility = View.VISIBLE
        tutorialBinding?.animationView?.setAnimation(R.raw.autoai_anim)
        tutorialBinding?.animationView?.apply {
            playAnimation()
        }
    }

    /**
     * Unlike the auto-AI step, it does not change the visibility of the root or the animation
     * view, so both keep whatever state they had before.
     */
    fun showBrushTutorialStep() {
        Firebase.analytics.logEvent("TUTORIAL_VIEW_BRUSH_LAUNCH", Bundle())
        tutorialBinding?.btnNext?.text = getString(R.string.common_next)
        tutorialBinding?.tvContent?.text = getString(R.string.tutorial_prompt_select_brush)
        tutorialBinding?.tutorialBrush?.visibility = View.VISIBLE
        tutorialBinding?.tutorialAutoAi?.visibility = View.INVISIBLE
        tutorialBinding?.animationView?.setAnimation(R.raw.brush_anim)
        tutorialBinding?.animationView?.apply {
            playAnimation()
        }
    }

    /**
     * All three closing methods reset the status bar and hide the tutorial. These two each store
     * one flag in snap_edit, while dismissAiTutorial sets both flags through is0.
     */
    fun markAiTutorialShown() {
        setStatusBarColor(android.R.color.transparent, true)
        tutorialBinding?.root?.visibility = View.GONE
        IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
            .putBoolean("SHOWN_AI_TUTORIAL", true).apply()
    }

    fun markBrushTutorialShown() {
        setStatusBarColor(android.R.color.transparent, true)
        tutorialBinding?.root?.visibility = View.GONE
        IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
            .putBoolean("show_brush", true).apply()
    }

    fun dismissAiTutorial() {
        setStatusBarColor(android.R.color.transparent, true)
        tutorialBinding?.root?.visibility = View.GONE
        is0.p(
            "SHOWN_AI_TUTORIAL",
            true,
            is0.h()
        )
        is0.p(
            "show_brush",
            true,
            is0.h()
        )
    }

    /**
     * Shows at most one hint per call: the brush tooltip if its flag is unset, otherwise the lasso
     * tooltip if its flag is unset. The brush flag is stored right after that tooltip is shown, so
     * when its callback calls this method again, the lasso tooltip comes next. The lasso tooltip
     * has no callback, so the chain ends there.
     */
    fun showManualTooltip() {
        if (binding.bottomToolsView.selectedToolMode != BottomToolsView.ToolMode.MANUAL) return

        lifecycleScope.launch {
            // The 500 ms wait runs on lifecycleScope, so it is dropped if the activity is
            // destroyed first.
            delay(500)

            // Tooltips are placed on tab views inside vEditor. If that view is not laid out yet,
            // or a layout is pending, the choice waits for the next layout change.
            if (!binding.vEditor.isLaidOut || binding.vEditor.isLayoutRequested) {
                binding.vEditor.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed first, so the listener fires once even though later layout
                        // changes would call it again.
                        view.removeOnLayoutChangeListener(this)
                        val brushTabView = binding.vEditor.getBrushTabView()
                        if (brushTabView != null
                            && !is0.i(
                                "SHOWN_TOOLTIP_EXPLAIN_BRUSH_TOOL",
                                false,
                                is0.h()
                            )
                        ) {
                            ToolTipHelper.show(
                                brushTabView,
                                ToolTipHelper.ToolTipType.BRUSH,
                                Gravity.TOP,
                            ) { this@RemoveObjectActivity.showManualTooltip() }

                            is0.p(
                                "SHOWN_TOOLTIP_EXPLAIN_BRUSH_TOOL",
                                true,
                                is0.h()
                            )
                        } else {
                            val lassoTabView = binding.vEditor.getLassoTabView()
                            if (lassoTabView != null
                                && !is0.i(
                                    "SHOWN_TOOLTIP_EXPLAIN_LASSO_TOOL",
                                    false,
                                    is0.h()
                                )
                            ) {
                                ToolTipHelper.show(
                                    lassoTabView,
                                    ToolTipHelper.ToolTipType.LASSO,
                                    Gravity.TOP,
                                    null
                                )

                                is0.p(
                                    "SHOWN_TOOLTIP_EXPLAIN_LASSO_TOOL",
                                    true,
                                    is0.h()
                                )
                            }
                        }
                    }
                })
            } else {
                // Already laid out, so the same brush-then-lasso choice runs at once.
                val brushTabView = binding.vEditor.getBrushTabView()
                if (brushTabView != null
                    && !is0.i(
                        "SHOWN_TOOLTIP_EXPLAIN_BRUSH_TOOL",
                        false,
                        is0.h()
                    )
                ) {
                    ToolTipHelper.show(
                        brushTabView,
                        ToolTipHelper.ToolTipType.BRUSH,
                        Gravity.TOP,
                    ) { this@RemoveObjectActivity.showManualTooltip() }

                    is0.p(
                        "SHOWN_TOOLTIP_EXPLAIN_BRUSH_TOOL",
                        true,
                        is0.h()
                    )
                } else {
                    val lassoTabView = binding.vEditor.getLassoTabView()
                    if (lassoTabView != null
                        && !is0.i(
                            "SHOWN_TOOLTIP_EXPLAIN_LASSO_TOOL",
                            false,
                            is0.h()
                        )
                    ) {
                        ToolTipHelper.show(
                            lassoTabView,
                            ToolTipHelper.ToolTipType.LASSO,
                            Gravity.TOP,
                            null
                        )

                        is0.p(
                            "SHOWN_TOOLTIP_EXPLAIN_LASSO_TOOL",
                            true,
                            is0.h()
                        )
                    }
                }
            }
        }
    }

    companion object {
        // The Java listeners read one of these before they use the activity; the value itself is
        // never used.
        const val W = 0
        const val DEFAULT_FLAG = 0
        const val DEFAULT_VALUE = 0
    }
}
