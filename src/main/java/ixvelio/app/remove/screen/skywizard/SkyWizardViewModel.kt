/*
 * Drives a sky-replacement editor: it loads the photo, uploads it to get a sky mask and fetches
 * sky backgrounds, then composes and saves the result. Every result lands in the one state4 flow
 * through copy-on-update, and the screen also reads that flow as uiState. The three loads start
 * together at construction and again on retry, and they run in no set order. Saving reads the
 * selected sky, the edited photo and the mask from that state. Undo and redo move the selected sky
 * id between two stacks.
 */
package ixvelio.app.remove.screen.skywizard

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import app.network.ApiExecutor
import app.network.ApiService
import app.remove.base.BaseViewModel
import app.remove.state.DialogResult
import app.remove.state.FilterUiState
import app.remove.repository.BitmapHandler
import app.remove.repository.calculateAverageColor
import app.remove.repository.saveBitmapToGallery
import app.util.fetchBitmap
import com.google.android.gms.internal.ads.p00
import java.io.File
import java.util.Stack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixvelio.app.remove.R
import ixvelio.app.remove.data.BackgroundResponse
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.SkyMaskResponse
import ixvelio.app.remove.repository.SubscriptionRepository
import ixvelio.app.remove.screen.removebg.editbackground.BackgroundSection

/**
 * The loads and the save below reach the network through the inherited call and reach files and
 * bitmaps through bitmapHandler.
 */
class SkyWizardViewModel(
    context: Context,
    call: ApiService,
    bitmapHandler: BitmapHandler,
    subscriptionRepository: SubscriptionRepository
) : BaseViewModel(context, call, bitmapHandler, subscriptionRepository) {
    /**
     * This is the one state holder. Every change goes through update with copy, so fields written
     * by concurrent coroutines do not overwrite one another.
     */
    @JvmField
    val state4: MutableStateFlow<SkyWizardUiModel> = MutableStateFlow(SkyWizardUiModel())

    /** The same state flow, under the name the screen's Java listeners and loaders read. */
    @JvmField
    val uiState: MutableStateFlow<SkyWizardUiModel> = state4
    /**
     * This getter returns the same flow object, not a copy, so writes through it show up in state4
     * and uiState.
     */
    internal val _state: MutableStateFlow<SkyWizardUiModel> get() = state4
    @JvmField
    val isBusy: MutableStateFlow<Boolean> = MutableStateFlow(false)
    @JvmField
    val undoHistory: Stack<String> = Stack()
    @JvmField
    val redoHistory: Stack<String> = Stack()

    /**
     * The three loads run as separate coroutines. A slow or failing one does not delay or cancel
     * the others.
     */
    init {
        viewModelScope.launch {
            loadInitBitmap()
        }
        viewModelScope.launch {
            detectSkyMask()
        }
        viewModelScope.launch {
            getSkyBackgrounds()
        }
    }

    /**
     * Clearing hasError first means a retry starts from a clean state before the new outcome is
     * known.
     */
    private suspend fun detectSkyMask() {
        this.state4.update { state ->
            state.copy(
                hasError = false,
            )
        }
        showLoadingMessage(R.string.popup_loading_detecting_sky)

        // The directory string is joined to the file name with no separator added.
        val tempFile = File("${bitmapHandler.tempDirectory()}be_input_image_temp.jpg")

        // If the temp image is missing, the upload uses the file that
        // bitmapHandler.fallbackInputFile returns.
        val inputFile = tempFile.takeIf { it.exists() }
            ?: bitmapHandler.fallbackInputFile()

        val part = p00.o(inputFile, "input_image")

        val result = ApiExecutor.execute {
            this.call.generateSkyMask(part)
        }
        // A success with a null outputImage leaves maskBitmap unchanged and raises no error. A
        // result that is neither Success nor Error is also ignored.
        if (result is CustomResult.Success) {
            val data = result.data as SkyMaskResponse
            val outputImage = data.outputImage
            if (outputImage != null) {
                val bitmap = fetchBitmap(this.context, outputImage)
                this.state4.update {
                    it.copy(
                        maskBitmap = bitmap,
                    )
                }
            }
        } else if (result is CustomResult.Error) {
            this.state4.update {
                it.copy(
                    hasError = true,
                )
            }
            // Dismiss is the event tied to this error, so the screen can start the loads again
            // when the dialog is dismissed.
            reportError(1400, UiEvent.Dismiss)
        }
        // This is reached after both success and failure, so the progress message is cleared
        // either way unless an exception escapes earlier.
        resetBusyState()
    }

    /**
     * The drawable must be a BitmapDrawable, or the cast throws inside the coroutine. The pixel
     * scan runs on the Default dispatcher, and the state update happens after it returns.
     */
    fun getAverageColor(drawable: Drawable) {
        viewModelScope.launch {
            val bitmap = (drawable as BitmapDrawable).bitmap
            val color = withContext(Dispatchers.Default) {
                bitmap.calculateAverageColor(pixelSpacing = 2)
            }
            state4.update {
                it.copy(
                    averageColor = color,
                )
            }
        }
    }

    private suspend fun getSkyBackgrounds() {
        val result = ApiExecutor.execute {
            this.call.getSkyBackgrounds()
        }
        // distinctBy keeps the first background seen for each url, and groupBy keeps categories in
        // the order they first appear. For example, items (a,X),(a,X),(b,Y) become sections X[a]
        // and Y[b]. A null category becomes an empty title.
        val backgroundSections = (if (result is CustomResult.Success) {
            val data = result.data as BackgroundResponse?
            data?.backgrounds?.let { backgrounds ->
                backgrounds
                    .distinctBy { it.url }
                    .groupBy { it.category }
                    .map { (category, photos) ->
                        BackgroundSection.PhotoSection(category.orEmpty(), photos, false)
                    }
            }
        } else {
            // An error, a null body or null backgrounds all give an empty list, and no error is
            // reported.
            null
        }) ?: emptyList()

        this.state4.update {
            it.copy(
                backgrounds = backgroundSections,
            )
        }
    }


    /**
     * A null id becomes ResourceMessage(0). Any non-null progressLoading stays until
     * resetBusyState or a successful save sets it back to null.
     */
    fun showLoadingMessage(@StringRes messageRes: Int?) {
        val progressLoading = FilterUiState.ResourceMessage(messageRes ?: 0)
        this.state4.update {
            it.copy(
                progressLoading = progressLoading,
            )
        }
    }

    /**
     * alpha is a percentage. For example, 50 gives (0.5*255).toInt() = 127 for the sky layer. The
     * throw stops the composite when cropBitmap returns null.
     */
    fun composeMaskedBitmap(
        bitmap: Bitmap,
        maskBitmap: Bitmap,
        alpha: Float,
        width: Int,
        height: Int
    ): Bitmap {
        val croppedBitmap =
            bitmapHandler.cropBitmap(
                src = bitmap,
                targetWidth = width,
                targetHeight = height,
                quality = null
            )
                ?: throw NullPointerException("Cropped bitmap cannot be null!")

        val overlayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.alpha = (alpha / 100f * 255).toInt()

        val canvas = Canvas(overlayBitmap)
        canvas.drawBitmap(
            croppedBitmap,
            0f,
            0f,
            paint
        )

        // The mask is drawn at full strength with DST_OUT, which erases the sky layer where the
        // mask is opaque and keeps it where the mask is transparent. The RectF stretches the mask
        // to width by height.
        paint.alpha = 255
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)

        canvas.drawBitmap(
            maskBitmap,
            null,
            RectF(
                0f,
                0f,
                width.toFloat(),
                height.toFloat()
            ),
            paint
        )

        return overlayBitmap
    }

    fun resetBusyState() {
        this.state4.update {
            it.copy(
                progressLoading = null,
            )
        }
    }

    /**
     * The composite is built on the Default dispatcher from one reading of state4.value. If no sky
     * is selected, or the edit or mask bitmap is missing, the block yields null and the save
     * reports the SaveImage error.
     */
    fun saveImageToGallery() {
        viewModelScope.launch {
            val modifiedBitmap = withContext(Dispatchers.Default) {
                val selectedBackgroundUrl = state4.value.selectedItemId ?: return@withContext null
                val editBitmap = state4.value.editBitmap ?: return@withContext null
                val maskBitmap = state4.value.maskBitmap ?: return@withContext null
                val alpha = state4.value.skyAlpha
                val averageColorAlpha = state4.value.averageColorAlpha
                val averageColor = state4.value.averageColor


                // The loading message is shown only after all three required values are present.
                showLoadingMessage(null)
                try {
                    // Get background image
                    val backgroundImage =
                        bitmapHandler.fetchMaskBitmap(selectedBackgroundUrl) as? Bitmap
                            ?: return@withContext null
                    val width = editBitmap.width
                    val height = editBitmap.height

                    // Create output bitmap
                    val modifiedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    // One paint is reused: first plain for the photo, then recoloured for the
                    // tint.
                    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

                    // Draw the edited photo first
                    val canvas = Canvas(modifiedBitmap)
                    // The photo is drawn at its own size at the origin, and its width and height
                    // set the size of the whole output.
                    canvas.drawBitmap(
                        editBitmap,
                        0f,
                        0f,
                        paint
                    )
                    // A tint of averageColor at averageColorAlpha percent is blended over the
                    // photo in OVERLAY mode. Without an average color, this step is skipped.
                    if (averageColor != null) {
                        paint.color = averageColor
                        paint.alpha = (averageColorAlpha / 100f * 255).toInt()
                        paint.style = Paint.Style.FILL
                        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.OVERLAY)
                        canvas.drawRect(
                            0f,
                            0f,
                            modifiedBitmap.width.toFloat(),
                            modifiedBitmap.height.toFloat(),
                            paint
                        )
                    }
                    val composedBitmap =
                        composeMaskedBitmap(backgroundImage, maskBitmap, alpha, width, height)
                    // With a null paint, the masked sky is drawn over the tinted photo in the
                    // default source-over mode.
                    canvas.drawBitmap(
                        composedBitmap,
                        0f,
                        0f,
                        null
                    )
                    return@withContext modifiedBitmap

                } catch (e: Exception) {
                    // Any failure while composing yields no output bitmap
                }
                // This is reached only when an exception was caught, including a failed crop.
                null
            }

            if (modifiedBitmap == null) {
                reportError(1400, UiEvent.SaveImage)
                resetBusyState()
                return@launch
            }

            // The file is saved as JPEG on the Default dispatcher. A null file is treated the same
            // as a failed composite.
            val file =
                withContext(Dispatchers.Default) {
                    saveBitmapToGallery(
                        bitmapHandler = this@SkyWizardViewModel.bitmapHandler,
                        bitmap = modifiedBitmap,
                        format = Bitmap.CompressFormat.JPEG
                    )
                }
            if (file == null) {
                reportError(1400, UiEvent.SaveImage)
                resetBusyState()
                return@launch
            }

            // A single update clears the progress message, stores the saved file and asks for the
            // save popup.
            this@SkyWizardViewModel.state4.update {
                it.copy(
                    progressLoading = null,
                    saveImageResult = file,
                    shouldShowSaveImagePopup = true
                )
            }
        }
    }

    /** The three loads, as the screen starts them again once an error dialog is dismissed. */
    suspend fun loadEditImage() = loadInitBitmap()

    /**
     * It runs the same code as the init launch, so it clears hasError and shows the detecting
     * message again.
     */
    suspend fun loadSkyMask() = detectSkyMask()

    suspend fun loadBackgrounds() = getSkyBackgrounds()

    /** Saves the composite (the rewarded ad's reward). */
    fun processSaveBitmap() = saveImageToGallery()

    /** Sky picks back one step: the sky picked before (or none); the undone pick can be redone. */
    fun undo() {
        // For example, with undo [A,B] and redo [], the first undo selects A. A second undo leaves
        // undo [] and redo [B,A] and selects none. A redo then selects A again.
        if (undoHistory.isEmpty()) return
        redoHistory.push(undoHistory.pop())
        val previous = if (undoHistory.isEmpty()) null else undoHistory.peek()
        state4.update { it.copy(selectedItemId = previous) }
    }

    /** Picks again the sky undo took back last. */
    fun redo() {
        if (redoHistory.isEmpty()) return
        val next = redoHistory.pop()
        undoHistory.push(next)
        state4.update { it.copy(selectedItemId = next) }
    }

    /** Reads the photo, finds its sky and loads the skies again, after a failure. */
    fun retry() {
        // The error flag is cleared once before the three loads start again in parallel. A mask
        // failure can set it again.
        state4.update { it.copy(hasError = false) }
        viewModelScope.launch { loadInitBitmap() }
        viewModelScope.launch { detectSkyMask() }
        viewModelScope.launch { getSkyBackgrounds() }
    }

    /**
     * These are the dialog results passed to reportError. Dismiss follows a mask-detection failure
     * and SaveImage follows a save failure.
     */
    sealed class UiEvent : DialogResult {
        object Dismiss : UiEvent()

        /** Saving failed: save again. */
        object SaveImage : UiEvent()
    }
}
