/*
 * Turns an original photo into a passport-style picture and keeps the screen's state for it.
 * makePassportPhoto uploads the file at originUri, and loadEditingPhoto stores the returned
 * cut-out as a PNG, then publishes it through processedBitmapFlow and editingPhotoUriState.
 * composePhoto redraws that stored file on a coloured canvas of the chosen aspect ratio, and
 * scaleToRatio resizes a bitmap to a configured or physical size. Failures set
 * isPassportProcessing, also exposed as processFailedFlow, and send error dialogs. Gallery saves
 * only run once an editing photo exists, and their outcome is kept in saveGalleryState.
 */
package ixvelio.app.remove.screen.profilephoto

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import androidx.core.net.toFile
import androidx.lifecycle.viewModelScope
import app.network.ApiExecutor
import app.network.ApiService
import app.remove.base.BaseViewModel
import com.google.android.gms.internal.ads.p00
import app.remove.repository.BitmapHandler
import app.remove.repository.RemoteConfigRepository
import app.remove.model.ErrorType
import app.remove.save.SaveResult
import app.remove.state.DialogResult
import app.remove.state.DialogState
import app.remove.state.FilterUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import names.PhotoGravityNames
import ixvelio.app.remove.R
import ixvelio.app.remove.data.ProfilePhotoConfig
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.repository.SubscriptionRepository
import timber.log.Timber

class ProfilePhotoViewModel(
    context: Context,
    call: ApiService,
    override val bitmapHandler: BitmapHandler,
    override val subscriptionRepository: SubscriptionRepository,
) : BaseViewModel(context, call, bitmapHandler, subscriptionRepository) {
    /**
     * Attached to error dialogs so the dialog result shows which passport failure was reported: no
     * faces found, or a request error.
     */
    sealed class PassportEvent : DialogResult {
        object NoFacesEvent : PassportEvent()

        object ErrorEvent : PassportEvent()
    }

    /**
     * Must be set before makePassportPhoto or processPhoto runs, or reading it throws; androidx
     * toFile also throws unless the uri has the file scheme.
     */
    lateinit var originUri: Uri

    /**
     * updateGalleryResult finds entries here by photoInfo equality, which for the data class
     * compares colorHex, ratio and photoGravity.
     */
    val saveGalleryItems = mutableSetOf<SaveGalleryUiModel>()
    /**
     * Stays null until loadEditingPhoto has stored a cut-out; saveToGallery does nothing while it
     * is null.
     */
    private val editingPhotoUriState = MutableStateFlow<EditingPhotoInfo?>(null)
    val editingPhotoInfoFlow: StateFlow<EditingPhotoInfo?> = editingPhotoUriState.asStateFlow()
    @JvmField
    val saveGalleryState = MutableStateFlow(SaveGalleryUiModel())

    /** The cut-out the passport maker returned, shown on the screen. */
    val processedBitmapFlow = MutableStateFlow<Bitmap?>(null)

    /** The editing photo's state and the failed flag, under the names the screen reads. */
    val mutableEditingPhotoInfoFlow: MutableStateFlow<EditingPhotoInfo?> get() = editingPhotoUriState
    /**
     * This is the same flow as isPassportProcessing, so it turns true when the last passport
     * request failed.
     */
    val processFailedFlow: MutableStateFlow<Boolean> get() = isPassportProcessing

    data class SaveGalleryUiModel(
        @JvmField
        val saveImageResult: SaveResult? = null,
        @JvmField
        val photoInfo: ProfilePhotoInfo? = null,
        val type: Int = 1,
    ) {
        /**
         * Keeps the save result and photo info and changes only the type, the same as copy(type =
         * type).
         */
        fun withType(type: Int): SaveGalleryUiModel {
            return SaveGalleryUiModel(saveImageResult, photoInfo, type)
        }

        override fun toString(): String {
            return "SaveGalleryUiModel(saveImageResult=$saveImageResult, photoInfo=$photoInfo, type=${ProfilePhotoActionNames.actionName(type)})"
        }
    }

    /**
     * photoRatio is the cut-out's width divided by its height, so a 600×800 image gives 0.75.
     */
    data class EditingPhotoInfo(
        @JvmField
        val uri: Uri,
        @JvmField
        val photoRatio: Float?,
    )

    /**
     * Set to false when each request starts and to true on each failure path; success leaves it
     * false.
     */
    val isPassportProcessing = MutableStateFlow(false)

    /**
     * colorHex goes to Color.parseColor in composePhoto, which throws IllegalArgumentException for
     * a colour string it cannot parse.
     */
    data class ProfilePhotoInfo(
        @JvmField
        val colorHex: String,
        @JvmField
        val ratio: ProfilePhotoConfig.ProfilePhotoRatio,
        val photoGravity: Int,
    ) {
        override fun toString(): String {
            return "ProfilePhotoInfo(colorHex=$colorHex, ratio=$ratio, photoGravity=${PhotoGravityNames.nameOf(photoGravity)})"
        }
    }

    /**
     * Uploads the original photo to the passport maker and loads the returned image for editing.
     */
    fun makePassportPhoto() {
        // Cleared before the coroutine starts so a retry does not keep showing the previous
        // failure.
        isPassportProcessing.update { false }
        viewModelScope.launch {
            stateSource.update { FilterUiState.Loading(false) }

            val file = originUri.toFile()
            val inputImageBody = p00.o(file, "input_image")

            val result = ApiExecutor.execute {
                call.makePassport(inputImageBody)
            }
            // Only Success and Error are handled; any other result only hides the loading state.
            if (result is CustomResult.Success) {
                // A null outputImage skips the whole block, so no dialog is sent and the failed
                // flag stays false.
                result.data.outputImage?.let {
                    if (it.isNotBlank()) {
                        try {
                            // Both loading and storing the bitmap can throw; the catch turns that
                            // into the failed flag instead of leaving the loading state shown.
                            val bitmap = bitmapHandler.loadBitmap(it)
                            loadEditingPhoto(bitmap)
                        } catch (t: Exception) {
                            Timber.e(t)
                            isPassportProcessing.update { true }
                        }
                    } else {
                        // A blank image field is treated as no face detected, and the user gets
                        // the matching dialog.
                        resultChannel.send(
                            DialogState.Error(
                                target = ErrorType.API,
                                message = context.getString(R.string.popup_passport_maker_no_detected_faces_body),
                                event = PassportEvent.NoFacesEvent,
                            ),
                        )
                        isPassportProcessing.update { true }
                    }
                }
            } else if (result is CustomResult.Error) {
                reportError(
                    errorCode = 1400,
                    event = PassportEvent.ErrorEvent,
                )
                isPassportProcessing.update { true }
            }

            // The loading dialog is hidden after both success and failure, because load errors are
            // caught above.
            stateSource.update { FilterUiState.Hidden }
        }
    }

    fun resetSaveState() {
        saveGalleryState.update { it.withType(1) }
    }

    /**
     * Work runs on the IO dispatcher because composing and writing the image are blocking.
     */
    fun saveToGallery(photoInfo: ProfilePhotoInfo, type: Int) {
        editingPhotoUriState.value ?: return
        viewModelScope.launch(Dispatchers.IO) {
            saveImageToGallery(photoInfo, type)
        }
    }

    /** Composes the photo and saves it (the work is SaveImageToGallerySuspendLambda's). */
    @Suppress("UNCHECKED_CAST")
    private suspend fun CoroutineScope.saveImageToGallery(photoInfo: ProfilePhotoInfo, type: Int) {
        (SaveImageToGallerySuspendLambda(this@ProfilePhotoViewModel, photoInfo, type, null) as suspend CoroutineScope.() -> Unit)
            .invoke(this)
    }

    /**
     * Reuses a stored save for the same photoInfo and only changes its type; otherwise it saves
     * again with type 3.
     */
    fun updateGalleryResult(photoInfo: ProfilePhotoInfo) {
        val saveModel = saveGalleryItems.firstOrNull { it.photoInfo == photoInfo }
        if (saveModel != null) {
            saveGalleryState.update { saveModel.withType(3) }
        } else {
            saveToGallery(photoInfo, 3)
        }
    }

    /**
     * The file is written off the main thread first. The bitmap and uri are published only when
     * storing succeeded, so on a null uri both flows keep their old values.
     */
    suspend fun loadEditingPhoto(newPhoto: Bitmap) {
        val editingPhotoUri = withContext(Dispatchers.IO) {
            newPhoto.passportPhotoSave()
        }
        if (editingPhotoUri != null) {
            processedBitmapFlow.value = newPhoto
            editingPhotoUriState.update {
                EditingPhotoInfo(editingPhotoUri, newPhoto.width / newPhoto.height.toFloat())
            }
        }
    }

    /** Keeps the cut-out as a PNG (the work is PassportPhotoSaveSuspendLambda's): its uri, or null. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun Bitmap.passportPhotoSave(): Uri? = coroutineScope {
        (PassportPhotoSaveSuspendLambda(this@ProfilePhotoViewModel, this@passportPhotoSave, null) as suspend CoroutineScope.() -> Uri?)
            .invoke(this)
    }

    /** Sends the photo to the passport maker again (retry, and the screen's start). */
    fun processPhoto() = makePassportPhoto()

    /**
     * Decodes the stored cut-out again instead of using processedBitmapFlow, so it reflects what
     * editingPhotoUriState points to.
     */
    fun composePhoto(photoInfo: ProfilePhotoInfo): Bitmap {
        val path = editingPhotoUriState.value?.uri?.path ?: ""
        val originPhoto = bitmapHandler.decodeFile(path)
        val ratio = photoInfo.ratio.width.toFloat() / photoInfo.ratio.height.toFloat()
        // The width is kept and the height follows the ratio. For a 600×800 photo and a 35×45
        // ratio, the ratio is 0.778 and the canvas is 600×771.
        val b = Bitmap.createBitmap(
            originPhoto.width,
            (originPhoto.width / ratio).toInt(),
            Bitmap.Config.ARGB_8888,
        )
        val m = Matrix()
        // Gravity 2 moves the photo so its bottom edge meets the canvas bottom. In the example
        // above it is shifted by 771 − 800 = −29 px, so 29 px are cut off the top instead of the
        // bottom.
        if (photoInfo.photoGravity == 2) {
            m.postTranslate(0f, (b.height - originPhoto.height).toFloat())
        }
        val c = Canvas(b)
        val p = Paint(Paint.ANTI_ALIAS_FLAG)
        p.color = Color.parseColor(photoInfo.colorHex)
        // The whole canvas is filled first, so transparent pixels of the cut-out show the chosen
        // colour.
        c.drawRect(0f, 0f, b.width.toFloat(), b.height.toFloat(), p)
        c.drawBitmap(originPhoto, m, p)
        return b
    }

    fun scaleToRatio(
        processedPhoto: Bitmap,
        ratio: ProfilePhotoConfig.ProfilePhotoRatio,
    ): Bitmap {
        var scaledPhoto = processedPhoto
        val resizeConfig = RemoteConfigRepository.getProfilePhotoConfig()

        // Scale to the configured dimension if available,
        // otherwise to the physical size of the ratio
        val dimension = resizeConfig.getDimension()
        // A configured dimension takes priority. If scaleToDimension returns null, the unscaled
        // photo is returned.
        if (dimension != null) {
            bitmapHandler.scaleToDimension(processedPhoto, dimension)?.also { bitmap ->
                scaledPhoto = bitmap
            }
        } else {
            // Pixels per unit: 118 for centimeters, 300 otherwise
            val pixelRatio = when (ratio.unit) {
                "cm" -> {
                    118
                }
                else -> {
                    300
                }
            }
            // For a 3.5 × 4.5 cm ratio this gives 118 × 3.5 = 413 by 118 × 4.5 = 531 px. A 2 × 2
            // ratio in any other unit gives 600 × 600. The photo is stretched to these sizes even
            // when its own aspect differs.
            val resizeRatioWidth = pixelRatio * ratio.width.toFloat()
            val resizeRatioHeight = pixelRatio * ratio.height.toFloat()
            scaledPhoto =
                Bitmap.createScaledBitmap(
                    processedPhoto,
                    resizeRatioWidth.toInt(),
                    resizeRatioHeight.toInt(),
                    true,
                )
        }
        return scaledPhoto
    }
}
