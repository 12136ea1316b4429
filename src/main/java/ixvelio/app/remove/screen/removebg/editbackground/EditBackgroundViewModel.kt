/*
 * Holds the state of the background editor for a cut-out image and turns that state into an
 * exported file. Selection, opacity, blur and the two transforms live in one MutableStateFlow,
 * uiState. pushHistory snapshots those fields onto undoStack, skips a snapshot equal to the top
 * one, and mirrors the stack size into historySize. getBackgroundTemplates seeds a colour section
 * and an upload section, selects the first colour, then appends photo sections fetched from the
 * network. setEditBitmap loads the image to edit, and saveImageToGallery applies the object
 * transform, composites the chosen background through the repository and exports the result as PNG
 * or JPEG.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import analytics.AnalyticsHub
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.network.ApiExecutor
import app.network.ApiService as RemoveBackgroundCall
import app.remove.base.BaseViewModel as BaseEditorViewModel
import app.remove.repository.BitmapHandler
import app.remove.repository.RemoveBackgroundRepository
import app.remove.state.DialogResult as EditEvent
import app.remove.state.FilterUiState
import gesture.SnapTransformInfo as ObjectTransform
import java.io.File
import java.util.Stack
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.repository.SubscriptionRepository

class EditBackgroundViewModel(
  bitmapHandler: BitmapHandler,
  subscriptionRepository: SubscriptionRepository,
  context: Context,
  call: RemoveBackgroundCall,
  val removeBackgroundRepository: RemoveBackgroundRepository,
) : BaseEditorViewModel(
  context = context,
  call = call,
  bitmapHandler = bitmapHandler,
  subscriptionRepository = subscriptionRepository
) {

  sealed class Event : EditEvent {
    object Idle : Event()
  }

  /**
   * The latest blur update launched by setOpacity, cancelled before each new one is launched.
   */
  var opacityJob: Job? = null
  /**
   * The path last passed to setEditBitmap. onCleared deletes that file if it still exists.
   */
  var currentImagePath: String? = null

  /**
   * Clears only the progress indicator and leaves the rest of the state as it is.
   */
  private fun resetTransientState() {
    uiState.update {
      it.copy(progressLoading = null)
    }
  }

  @JvmField
  val uiState = MutableStateFlow(EditBackgroundUiState())

  @JvmField
  val undoStack = Stack<HistoryParams>()
  @JvmField
  val redoStack = Stack<HistoryParams>()

  val historySize = MutableStateFlow(0)

  /** The fragment's name for historySize. */
  val historyIndex get() = historySize

  /** EditBackgroundTabListener's name for uiState. */
  @JvmField val uiModel = uiState

  init {
    viewModelScope.launch {
    }
  }

  /**
   * Recycles the bitmap held in state, so it can no longer be drawn afterwards, and removes the
   * loaded image file.
   */
  override fun onCleared() {
    uiState.value.editBitmap?.recycle()
    currentImagePath?.let { path ->
      val file = File(path)
      if (file.exists()) {
        file.delete()
      }
    }
  }

  /**
   * One undo step: the selection as a section and item id pair, the slider values for opacity and
   * blur, and the object and background transforms.
   */
  data class HistoryParams(
    val selectedItemId: Pair<BackgroundType?, String>?,
    val opacity: Float,
    val blur: Float,
    val objectInfo: ObjectTransform?,
    val backgroundInfo: ObjectTransform?,
  )

  fun pushHistory() {
    uiState.value.apply {
      // A state equal in all five fields to the top snapshot is not pushed again, so repeated
      // commits of an unchanged state add no history entry.
      if (
        undoStack.lastOrNull()?.takeIf {
          it.selectedItemId == selectedItemId &&
            it.opacity == opacity &&
            it.blur == blur &&
            it.objectInfo == objectInfo &&
            it.backgroundInfo == backgroundInfo
        } != null
      ) {
        return
      }

      undoStack.add(
        HistoryParams(
          selectedItemId = selectedItemId,
          opacity = opacity,
          blur = blur,
          objectInfo = objectInfo,
          backgroundInfo = backgroundInfo,
        ),
      )
    }
    /**
     * This line is reached only when a snapshot was added, because the return above leaves
     * pushHistory entirely from inside the inline apply block.
     */
    historySize.update { undoStack.size }
  }

  // The names the screen's Java listeners use for saveImageToGallery, setOpacity and pushHistory.
  fun save() = saveImageToGallery()

  fun onSliderValueChange(value: Float, shouldCommit: Boolean) = setOpacity(value, shouldCommit)

  fun onBackgroundsChanged() = pushHistory()

  fun saveImageToGallery() {
    viewModelScope.launch {
      // Saving needs both a bitmap and a selection. If either is missing, the coroutine ends
      // without changing any state.
      var editBitmap = uiState.value.editBitmap ?: return@launch
      val group = uiState.value.selectedItemId?.first ?: return@launch
      val itemId = uiState.value.selectedItemId?.second ?: return@launch
      val objectInfo = uiState.value.objectInfo

      // Scales the on-screen offset to bitmap pixels. With contentWidth 500, a bitmap 1000 wide
      // and translateX 50, the shift is 50 * 1000 / 500 = 100.
      if (objectInfo != null) {
        val translateX = objectInfo.translateX * editBitmap.width.toFloat() / objectInfo.contentWidth.toFloat()
        val translateY = objectInfo.translateY * editBitmap.height.toFloat() / objectInfo.contentHeight.toFloat()

        val newBitmap =
          Bitmap.createBitmap(editBitmap.width, editBitmap.height, editBitmap.config)

        // Matrix post-operations apply in call order: scale about the centre, rotate about the
        // centre, then shift. Parts moved outside the same-sized canvas are cut off.
        val matrix = Matrix().apply {
          postScale(
            objectInfo.scale,
            objectInfo.scale,
            editBitmap.width / 2f,
            editBitmap.height / 2f,
          )
          postRotate(objectInfo.rotation, editBitmap.width / 2f, editBitmap.height / 2f)
          postTranslate(translateX, translateY)
        }

        Canvas(newBitmap).drawBitmap(editBitmap, matrix, Paint())
        editBitmap = newBitmap
      }

      uiState.update {
        it.copy(progressLoading = FilterUiState.ResourceMessage(0))
      }

      // Any section that is not a colour section takes the photo path, where itemId is the photo
      // url.
      val isColorSection = group is BackgroundSection.ColorSection

      val newBitmap =
        if (isColorSection) {
          val opacity = uiState.value.opacity
          removeBackgroundRepository.saveColorBackground(
            origin = editBitmap,
            color = itemId,
            opacity = opacity,
          )
        } else {
          val blur = uiState.value.blur
          val backgroundInfo = uiState.value.backgroundInfo
          removeBackgroundRepository.savePhotoBackground(
            photoUrl = itemId,
            origin = editBitmap,
            backgroundInfo = backgroundInfo,
            blur = blur,
          )
        }

      // A failed composite clears the progress state and reports 1400 with the Idle event.
      if (newBitmap == null) {
        resetTransientState()
        reportError(1400, Event.Idle)
        return@launch
      }

      // PNG keeps an alpha channel, so it is chosen when the parsed colour int is 0 or the opacity
      // is below 100, and JPEG is used otherwise. itemId must be a string that Color.parseColor
      // accepts.
      val format =
        if (isColorSection) {
          val colorString = Color.parseColor(itemId)
          val opacity = uiState.value.opacity

          if (colorString == 0 || opacity < 100F) {
            Bitmap.CompressFormat.PNG
          } else {
            Bitmap.CompressFormat.JPEG
          }
        } else {
          Bitmap.CompressFormat.JPEG
        }

      val data = removeBackgroundRepository.exportBitmap(bitmap = newBitmap, format = format)

      // On success, the exported data and the popup flag are set in the same update that hides the
      // progress.
      if (data != null) {
        uiState.update {
          it.copy(
            progressLoading = null,
            shouldShowSaveImagePopup = true,
            saveImageResult = data,
          )
        }
      } else {
        reportError(1400, Event.Idle)
        resetTransientState()
      }

      // The composite is recycled after export in both branches, while the editBitmap in uiState
      // is kept.
      newBitmap.recycle()
    }
  }

  fun selectBackground(
    group: BackgroundType?,
    item: String,
  ) {
    // A new selection drops the background transform, so a newly chosen photo starts without the
    // previous placement, and the change becomes one history step.
    uiState.update {
      it.copy(
        selectedItemId = Pair(group, item),
        backgroundInfo = null,
      )
    }

    pushHistory()
  }

  /**
   * One slider drives two fields. With a colour section selected it sets opacity directly;
   * otherwise it sets blur inside a coroutine that replaces any earlier one.
   */
  fun setOpacity(
    value: Float,
    shouldCommit: Boolean,
  ) {
    val selectedItemId = uiState.value.selectedItemId
    val isColorSection = selectedItemId?.first is BackgroundSection.ColorSection

    if (isColorSection) {
      uiState.update {
        it.copy(opacity = value)
      }
    } else {
      opacityJob?.cancel()
      opacityJob =
        viewModelScope.launch {
          uiState.update {
            it.copy(blur = value)
          }
        }
    }

    // Only a committed value is written to history and logged. The event is chosen by colour
    // section first, then by selectedTabIndex 1, then the remaining case.
    if (shouldCommit) {
      pushHistory()

      if (isColorSection) {
        val bundle = Bundle()
        AnalyticsHub.get().logEvent("REMOVEBG_EDITBG_COLOR_CLICK_OPACITY", bundle)
      } else if (uiState.value.selectedTabIndex == 1) {
        val bundle = Bundle()
        AnalyticsHub.get().logEvent("REMOVEBG_EDITBG_UPLOAD_CLICK_BLURBG", bundle)
      } else {
        val bundle = Bundle()
        AnalyticsHub.get().logEvent("REMOVEBG_EDITBG_IMAGE_CLICK_BLURBG", bundle)
      }
    }
  }


    /**
     * The colour list is fixed and placed first, and its first entry becomes the default
     * selection.
     */
    fun getBackgroundTemplates() {
        viewModelScope.launch {
            val colorSection = BackgroundSection.ColorSection(
                context.getString(R.string.edit_background_category_color),
                listOf(
                    "#00000000",
                    "#000000",
                    "#FFFFFF",
                    "#967BB6",
                    "#9B4F96",
                    "#DA70D6",
                    "#FFC0CB",
                    "#FFDAB9",
                    "#FF7F50",
                    "#FFA07A",
                    "#FFD700",
                    "#FFFF00",
                    "#7FFF00",
                    "#00FF00",
                    "#008000",
                    "#008080",
                    "#0000FF",
                    "#4B0082",
                    "#DDA0DD",
                    "#FF0000",
                    "#5E17EB",
                )
            )
            val photoSection =
                BackgroundSection.PhotoSection(
                    context.getString(R.string.edit_background_category_upload), emptyList(), true
                )
            val defaultBackgroundSections = listOf(colorSection, photoSection)
            // The defaults are published before the network call, so the sections and the
            // selection are in place even when the request fails.
            uiState.update {
                it.copy(
                    backgroundTypes = defaultBackgroundSections,
                    selectedItemId = defaultBackgroundSections.first() to "#00000000",
                    backgroundInfo = null
                )
            }
            // Only a Success result adds sections. Backgrounds are deduplicated by url, keeping
            // the first, grouped by category in first-seen order, and each group becomes a
            // non-local photo section whose null category becomes an empty name.
            val result = ApiExecutor.safeApiCall { call.getBackgrounds() }
            (result as? CustomResult.Success)?.data?.backgrounds
                ?.distinctBy { it.url }
                ?.groupBy {
                    it.category
                }?.map { (type, urls) ->
                    BackgroundSection.PhotoSection(type.orEmpty(), urls, false)
                }
                .orEmpty()
                .let {
                    // Appends the remote sections after whatever sections are in state at this
                    // moment.
                    buildList<BackgroundSection> {
                        addAll(uiState.value.backgroundTypes.orEmpty())
                        addAll(it)
                    }
                }
                .apply {
                    uiState.update { uiState0 ->
                        uiState0.copy(
                            backgroundTypes = this,
                        )
                    }
                    // Runs even when no remote section was added, so the default selection is
                    // normally recorded as the first history step.
                    pushHistory()
                }
        }
    }

    /**
     * Waits 100 ms before writing blur. Earlier calls are not cancelled, so each call still writes
     * its own value after its delay.
     */
    fun setBlur(blur: Float) {
        viewModelScope.launch {
            delay(100)
            uiState.update {
                it.copy(
                    blur = blur,
                )
            }
        }
    }

    fun setEditBitmap(imagePath: String?) {
        viewModelScope.launch {
            // A null path or a failed load leaves editBitmap null, because runCatching turns any
            // exception from loadBitmap into null.
            val bitmap = imagePath?.let { runCatching { removeBackgroundRepository.loadBitmap(it) }.getOrNull() }
            uiState.update {
                it.copy(
                    editBitmap = bitmap,
                )
            }
            // Stored even when loading failed, so onCleared can still delete the file at that
            // path.
            currentImagePath = imagePath
        }
    }
}
