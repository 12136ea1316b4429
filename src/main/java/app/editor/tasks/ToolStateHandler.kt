/*
 * Applies an EditorUiModel to the editor screen only when needUpdateUI is true; the class is
 * itself the function, delegating to this lambda. It switches the toolbar and crop navigation by
 * whether the tool is a crop tool, and resizes the tool menu either at once or by animation,
 * running ToolSelectionAction afterwards. It then syncs the active panel's menu and reloads the
 * image and filter thumbnails on a uri change. Finally it stores the state in activity.lastState.
 */
package app.editor.tasks

import android.animation.ValueAnimator
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import app.remove.anim.HeightAnimationListener
import app.remove.anim.HeightUpdateListener
import tools.isCropTool
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.google.android.gms.internal.ads.p00
import ixvelio.app.remove.screen.photoeditor.EditorActivity
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool
import timber.log.Timber
import androidx.datastore.preferences.protobuf.k1_2

internal class ToolStateHandler(
    private val activity: EditorActivity
) : (EditorUiModel?) -> Unit by { uiModel: EditorUiModel? ->
    if (uiModel?.needUpdateUI == true) {
        val state = uiModel.editorState
        val tool = state.tool
        // A crop tool hides save, reload, back, the action view and the bottom navigation, shows
        // crop navigation and hides the divider; any other tool reverses these.
        val hideToolbar = tool.isCropTool()
        activity.binding.toolbar.tvSave.isInvisible = hideToolbar
        activity.binding.toolbar.imgReload.isInvisible =
            hideToolbar
        activity.binding.toolbar.back.isInvisible = hideToolbar
        // Leaving FILTER hides the slider; nothing here shows it again.
        if (tool != EditorTool.FILTER) {
            activity.setSliderVisible(false)
        }
        activity.binding.viewAction.isInvisible = hideToolbar
        activity.binding.cropNavigation.isVisible = hideToolbar
        activity.binding.mainBottomNavigation.isInvisible = hideToolbar
        activity.binding.bottomNavigationDivider.isVisible = !hideToolbar
        activity.binding.mainBottomNavigation.setTool(tool)
        activity.getPhotoEditorView().setTool(tool)
        val toolSelectionAction = ToolSelectionAction(activity, tool)
        // A menu with zero height gets no resize, and the selection action runs at once.
        if (activity.toolMenu.height > 0) {
            // The height jumps without animation when entering a crop tool, or when k1_2.e returns
            // true for the current menu tool's crop check, which may be null.
            val flag = if (hideToolbar) true else
                k1_2.e(activity.toolMenu.currentTool?.isCropTool())
            if (flag) {
                toolSelectionAction()
                activity.toolMenu.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = p00.i(tool, activity)
                }
            } else {
                // Animate height of tool menu
                val menuView = activity.toolMenu
                val spacer = activity.binding.space
                val endHeight = p00.i(tool, activity)
                val onAnimationEnd = { toolSelectionAction() }
                val spacerHeight = spacer.height
                val totalHeight = menuView.height + spacerHeight
                val startHeight = menuView.height
                // Animates from the current height to the p00.i target over 199 ms; the update
                // listener also gets menu plus spacer height, e.g. 300 + 40 = 340.
                val animator = ValueAnimator.ofInt(startHeight, endHeight)
                animator.addUpdateListener(HeightUpdateListener(startHeight, totalHeight, menuView, spacer))
                animator.duration = 199L
                animator.addListener(HeightAnimationListener(onAnimationEnd, spacer, spacerHeight))
                animator.start()
            }
        } else {
            toolSelectionAction()
        }
        when (state.tool) {
            EditorTool.ADJUST -> {
                // The as? cast yields null for any other panel-state type, and that null is passed
                // to the menu.
                val adjustState = (state.state as? EditorPanelState.EditorAdjustState)
                activity.toolMenu.menuAdjust.setAdjust(adjustState?.state)
            }

            EditorTool.FILTER -> {
                val filterState = (state.state as? EditorPanelState.EditorFilterState)
                activity.toolMenu.menuFilter.setFilter(filterState?.filterState)
                // Applies the filter read back from binding.menuView.menuFilter, or
                // FilterDefaults.noFilter when that is null.
                activity.applyFilterSelection(activity.binding.menuView.menuFilter.filter ?: FilterDefaults.noFilter)
            }

            EditorTool.TEXT, EditorTool.STICKER -> {
                val graphicState = (state.state as? EditorPanelState.EditorGraphicState)
                val graphicView = activity.photoEditorView.graphicView
                // Selection is cleared before children are reconciled with visibleIds; a null
                // graphic state gives an empty list, removing every shown graphic.
                graphicView.clearSelection()
                val visibleIds = graphicState?.item?.visibleIds ?: emptyList()
                // Remove shown graphics that are not part of the state
                graphicView.graphicContainer.children.toList()
                    .filter { !visibleIds.contains(it.id) }
                    .forEach { graphicView.graphicContainer.removeView(it) }
                // Re-add known graphics that are part of the state but not shown
                visibleIds
                    .filter { id -> !graphicView.graphicContainer.children.toList().map { it.id }.contains(id) }
                    .forEach { id ->
                        val view = graphicView.allGraphics.firstOrNull { it.id == id }
                        if (view != null) {
                            graphicView.graphicContainer.addView(view)
                        }
                    }
            }

            else -> {}
        }
        // The first applied state has a null lastState, so any non-null uri is loaded.
        if (state.uri != null && state.uri != activity.lastState?.uri) {
            activity.photoEditorView.setImageUri(state.uri)
        }
        // Also runs when the uri turns null; the bitmap is scaled from sourceBitmap to screen
        // height, and a failure goes to km.a_2.a.g and leaves a null bitmap.
        if (state.uri != activity.lastState?.uri) {
            val viewModel = activity.viewModel
            val heightPixels = activity.resources.displayMetrics.heightPixels
            val bitmap = try {
                viewModel.bitmapHelper.getProperSizeBitmap(viewModel.sourceBitmap, heightPixels)
            } catch (e: Exception) {
                km.a_2.a.g(e)
                null
            }
            activity.photoEditorView.setImageBitmap(bitmap)
        }

        if (
            state.tool == EditorTool.FILTER &&
            activity.lastState?.uri != state.uri
        ) {
            // Thumbnails are rebuilt only while FILTER is active and the uri changed, from a
            // source scaled to the filter option width.
            val thumbSize = activity.resources.getDimensionPixelSize(
                ixvelio.app.remove.R.dimen.editor_filter_option_width
            )
            val viewModel = activity.viewModel
            val thumbBitmap = try {
                viewModel.bitmapHelper.getProperSizeBitmap(viewModel.sourceBitmap, thumbSize)
            } catch (e: Exception) {
                km.a_2.a.g(e)
                null
            }
            // A null thumbnail launches nothing; lifecycleScope cancels the builder with the
            // activity's lifecycle.
            thumbBitmap?.let { sourceThumb ->
                @Suppress("UNCHECKED_CAST")
                activity.lifecycleScope.launch(block = FilterThumbnailBuilder(activity, sourceThumb, null) as suspend CoroutineScope.() -> Unit)
            }
        }
        activity.updateUndoRedoButtons()
        // Stored last so every uri check above compares against the previous state.
        activity.lastState = state
    }
}
