/*
 * Lets the user pick a photo from the device gallery, a sample or the camera, then sends it to the
 * image tool named by featureName or back to the caller. The view model's stateFlow drives the
 * screen: its album list fills the album panel, and its selected album starts a paged load into
 * the three-column grid. A selection passes through onImageSelected and deliverImage, which either
 * returns the Uri as the activity result or hands it to the view model handler for the feature.
 * The finishWith methods then hide the loading view and open the matching tool through
 * navigationLauncher, whose result can chain into another tool or close the picker.
 */
package ixvelio.app.remove.screen.picker

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.datastore.preferences.protobuf.k1_2
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState.NotLoading
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ironsource.mediationsdk.IronSourceBannerLayout
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity
import ixvelio.app.remove.screen.editor.RemoveObjectActivity
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import ixvelio.app.remove.screen.photoeditor.EditorActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoActivity
import ixvelio.app.remove.screen.removebg.RemoveBackgroundActivity
import ixvelio.app.remove.screen.restore.RestorationActivity
import ixvelio.app.remove.screen.restyle.RestyleActivity
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity
import ads.AdManager
import analytics.AnalyticsHub
import animequality.AnimeQualityBottomSheet
import app.remove.base.BaseActivity
import app.remove.model.ErrorType
import app.remove.repository.RemoteConfigRepository
import core.getAppContext
import databinding.ActivityImagePickerBinding
import app.dialogs.EnhanceModeBottomSheet
import guideline.AnimeGuidelineSheet
import timber.log.Timber as Logger
import model.Album
import app.ui.util.launchAndRepeatOnLifecycleStarted
import java.io.File
import java.io.IOException

class ImagePickerActivity : BaseActivity(), ImagePickerController.Listener, AlbumPickerController.Listener {

    /**
     * Set in onCreate and cleared in onDestroy, so every binding!! below assumes it runs between
     * those two calls.
     */
    @JvmField var binding: ActivityImagePickerBinding? = null
    lateinit var imagePickerController: ImagePickerController
    private lateinit var albumPickerController: AlbumPickerController
    /**
     * The coroutine loading the current album's images; it is replaced each time a new album is
     * selected.
     */
    private var job: Job? = null
    var loadImagesJob: Job? = null

    override val viewModel: ImagePickerViewModel by viewModel()

    // Taken from the deep link query first, then from the launching extras
    private val featureName: String by lazy {
        // Example: a deep link with ?feature=anime wins over an extra FEATURE=editor, giving
        // "anime"; with neither present, the value is "remove_object".
        intent.data?.getQueryParameter("FEATURE")
            ?: intent.data?.getQueryParameter("feature")
            ?: intent.getStringExtra("FEATURE")
            ?: "remove_object"
    }
    /**
     * Starts true so the first selection gets through onImageSelected.
     */
    var isHandlingResult: Boolean = true
    /**
     * Registered while the activity is being constructed, before it starts, as the Activity Result
     * API requires. The temp file is kept in the view model so this callback can find it even if
     * the activity was recreated while the camera was open.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The camera wrote the photo into the temp file made for it.
        if (it.resultCode == RESULT_OK) viewModel.tempFile?.let { file -> onImageSelected(false, Uri.fromFile(file)) }
    }

    private val adHelper: StoragePermissionHelper by lazy {
        StoragePermissionHelper(this)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent and then bound, so the binding owns the root passed to
        // setContentView.
        val view = layoutInflater.inflate(R.layout.activity_image_picker, null, false)
        binding = ActivityImagePickerBinding.bind(view)

        AnalyticsHub.getInstance().logEvent("IMAGE_PICKER_LAUNCH", Bundle())
        setContentView(binding!!.root)
        val constraintSet = ConstraintSet().apply {
            clone(binding!!.root)
        }
        // The controller receives featureName along with this activity as its listener, so sample
        // and camera clicks come back through onImageSelected and onDestroyCamera.
        imagePickerController = ImagePickerController(featureName, applicationContext, this)
        albumPickerController = AlbumPickerController().apply {
            setListener(this@ImagePickerActivity)
        }

        binding!!.rvGallery.apply {
            setController(imagePickerController)
            setItemSpacingRes(R.dimen.space_tiny)
            setLayoutManager(GridLayoutManager(this@ImagePickerActivity, 3))
        }
        binding!!.rvAlbum.apply {
            setLayoutManager(LinearLayoutManager(this@ImagePickerActivity))
            setController(albumPickerController)
        }

        binding!!.layoutSelectedAlbum.setOnClickListener {
            setAlbumVisible(!isAlbumVisible())
        }
        // Tapping the open album panel's own area closes it.
        binding!!.layoutAlbum.setOnClickListener {
            setAlbumVisible(false)
        }
        binding!!.ibBack.setOnClickListener {
            finish()
        }
        imagePickerController.addLoadStateListener(ImagePickerStateObserver(this))
        // Without storage permission the grid gets empty PagingData and the view model is not
        // refreshed here; with permission, refresh starts loading the albums.
        if (!adHelper.hasStoragePermission()) {
            adHelper.requestStoragePermission(StoragePermissionCallback(this))
            lifecycleScope.launch {
                imagePickerController.submitData(PagingData.empty())
            }
        } else {
            viewModel.refresh()
        }
        if (featureName == "anime") {
            val fm = this@ImagePickerActivity.supportFragmentManager
            val sharedPrefs = IxveLioApplication.instance.getSharedPreferences("snap_edit", 0)
            val showCount = sharedPrefs.getInt("SHOW_ANIME_IMAGE_PICKER_GUIDELINE_COUNTER", 0)
            // The guideline sheet shows while the stored counter is 0 or 1. This method only reads
            // the counter before adding one for each showing.
            if (showCount < 2) {
                AnimeGuidelineSheet().show(fm, null)
                sharedPrefs.edit().putInt("SHOW_ANIME_IMAGE_PICKER_GUIDELINE_COUNTER", showCount + 1).apply()
            }
        }
        // observe ViewModel
        launchAndRepeatOnLifecycleStarted {
            // collectLatest cancels the block for an older state as soon as a newer one arrives.
            viewModel.stateFlow.collectLatest { uiState ->
                albumPickerController.setAlbums(uiState.allAlbums)
                val selectedAlbum = uiState.selectedAlbum
                imagePickerController.setAlbum(selectedAlbum)
                binding!!.tvTitle.text = selectedAlbum?.name ?: ""
                if (selectedAlbum != null) {
                    // The load runs in lifecycleScope rather than inside the collector, so
                    // collectLatest does not cancel it; the previous album's load is cancelled
                    // here before a new one starts.
                    if (job?.isActive == true) {
                        job?.cancel()
                    }
                    job = lifecycleScope.launch {
                        loadImages(this@ImagePickerActivity, selectedAlbum)
                    }
                }
                // No album (no permission, or none once loaded): an empty grid done loading, so its empty text shows.
                if (selectedAlbum == null) {
                    // Waits for album loading to finish before showing the empty state. If loading
                    // emits a selected album in the meantime, collectLatest cancels this block,
                    // and the empty data is never submitted.
                    viewModel.albumsJob?.join()
                    imagePickerController.submitData(PagingData.empty(LoadStates(NotLoading(true), NotLoading(true), NotLoading(true))))
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    private var bannerLayout: IronSourceBannerLayout? = null

    override fun onPause() {
        super.onPause()
        // Each pause destroys the current banner, and each resume loads a fresh one.
        bannerLayout?.let { AdManager.destroyBannerAd(it) }
    }

    override fun onResume() {
        super.onResume()
        if (RemoteConfigRepository.isAdsEnabled()) {
            val ironSourceBannerLayout = AdManager.loadBanner(
                this,
                "Banner_GallerySelect",
                SuggestionBannerListener(this),
            )
            // When loadBanner returns null, the container keeps whatever it showed, but
            // bannerLayout becomes null, so the next onPause destroys nothing.
            if (ironSourceBannerLayout != null) {
                binding!!.adView.removeAllViews()
                binding!!.adView.addView(ironSourceBannerLayout)
            }
            bannerLayout = ironSourceBannerLayout
        }
    }

    override fun onBackPressed() {
        // Back first closes an open album panel; only a second press is logged and leaves the
        // screen.
        if (binding!!.layoutAlbum.visibility == View.VISIBLE) {
            setAlbumVisible(visible = false)
            return
        }
        AnalyticsHub.getInstance().logEvent("IMAGE_PICKER_CLICK_BACK", Bundle())
        super.onBackPressed()
    }

    fun setAlbumVisible(visible: Boolean) {
        binding!!.layoutAlbum.visibility = if (visible) View.VISIBLE else View.GONE
        // Opening rotates the toggle arrow from 0 to -180 degrees about its centre, and closing
        // rotates it from -180 back to 0.
        val from = if (visible) 0f else -180f
        val to = if (visible) -180f else 0f
        val anim = RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        anim.duration = 200L
        // Keeps the arrow at its end angle after the 200 ms animation, since a RotateAnimation
        // does not change the view's own rotation.
        anim.fillAfter = true
        binding!!.ivToggle.startAnimation(anim)
    }

    private fun isAlbumVisible(): Boolean {
        return binding!!.layoutAlbum.visibility == View.VISIBLE
    }

    /**
     * With SHOULD_SEND_RESULT true, the Uri, even a null one, is returned to the caller with the
     * sample flag, and the picker finishes. Otherwise a non-null Uri goes to the view model
     * handler for featureName, and any name not listed goes to the restyle handler; a null Uri
     * then does nothing.
     */
    fun deliverImage(uri: Uri?) {
        val shouldSendResult = intent.getBooleanExtra("SHOULD_SEND_RESULT", false)
        if (shouldSendResult) {
            val result = Intent().apply {
                data = uri
                putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
            }
            setResult(RESULT_OK, result)
            finish()
        } else if (uri != null) when (featureName) {
            "passport_maker" -> viewModel.handleImageForPassport(uri)
            "editor" -> viewModel.handleImageForEditor(uri)
            "enhance_image" -> viewModel.handleImageForEnhance(uri)
            "anime" -> viewModel.handleImageForAnime(uri)
            "remove_background" -> viewModel.handleImageForRemoveBackground(uri)
            "restoration" -> viewModel.handleImageForRestoration(uri)
            "sky_wizard" -> viewModel.handleImageForSkyWizard(uri)
            "remove_object" -> viewModel.handleImageForRemoveObject(uri)
            else -> viewModel.handleImageForRestyle(uri)
        }
    }

    // region ImagePickerController.Listener
    override fun onImageSelected(isSample: Boolean, imageUri: Uri?) {
        // Only the first selection gets past this check: the flag is cleared here and nothing in
        // this class sets it back to true (imageSelectedDelay does, a second later), so a double tap cannot deliver two images.
        if (!isHandlingResult) return
        isHandlingResult = false

        // Started without waiting, so the selection is delivered right away while this coroutine
        // runs alongside it.
        lifecycleScope.launch {
            imageSelectedDelay(this@ImagePickerActivity)
        }
        // Stored before delivery so the view model holds the chosen Uri when its feature handler
        // runs.
        viewModel.imageUri = imageUri
        isSampleImage = isSample
        if ("enhance_image" != featureName) {
            deliverImage(imageUri)
        } else {
            // runBlocking holds the main thread until the pro check returns.
            val isProUser = runBlocking {
                viewModel.isProUser()
            }
            if (isProUser) {
                deliverImage(imageUri)
            } else {
                // Users who are not pro choose an enhance mode first; the sheet receives the Uri
                // and the sample flag as arguments instead of the image being delivered here.
                val args = Bundle().apply {
                    putParcelable("IMAGE_URI", imageUri)
                    putBoolean("IS_SAMPLE", isSample)
                }
                val dialog = EnhanceModeBottomSheet()
                dialog.setArguments(args)
                dialog.show(
                    this@ImagePickerActivity.supportFragmentManager,
                    "ENHANCE_MODE_SELECT_DIALOG_FRAGMENT"
                )
            }
        }
    }

    // endregion

    // region AlbumPickerController.Listener
    override fun onAlbumSelected(album: Album) {
        setAlbumVisible(false)
        // Updating the state reaches the collector in onCreate, which sets the title and reloads
        // the grid for this album.
        viewModel.stateFlow.update { it.copy(selectedAlbum = album) }
    }

    // endregion
    override fun onDestroyCamera() {
        // Runs only when some app can handle the capture intent; otherwise the tap does nothing.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(packageManager) != null) {
            var tempFile: File? = null
            try {
                val storageDir = getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                // A null suffix gives the file a ".tmp" ending. If getExternalFilesDir returns
                // null, createTempFile uses the system default temp directory.
                tempFile = File.createTempFile("snap_edit_camera", null, storageDir)
                viewModel.tempFile = tempFile
            } catch (e: IOException) {
                Logger.tag("LogService")
                Logger.e(e, "Unable to create camera temp file")
            }
            // When the file could not be created, the error is only logged and the camera is not
            // opened.
            if (tempFile != null) {
                // The camera app writes its photo to the Uri from k1_2.c, and cameraLauncher then
                // reads it back from viewModel.tempFile.
                val tempUri = k1_2.c(this, tempFile)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri)
                cameraLauncher.launch(intent)
            }
        }
    }

    // The tool's choice after a save: EXTRA_NEW_SERVICE opens that tool with the saved image and
    // extra_close goes back to Home; either way the picker closes.
    private val navigationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Registered as a property so registration happens before the activity starts, as the
        // Activity Result API requires.
        it.data?.getStringExtra("EXTRA_NEW_SERVICE")?.let { service -> openService(service); finish() }
        if (it.data?.getBooleanExtra("extra_close", false) == true) finish()
    }

    override fun finishWithAnime() {
        hideLoading()
        // The sheet is shown only once the activity is resumed, so the fragment transaction does
        // not run after the state has been saved.
        lifecycleScope.launchWhenResumed {
            AnimeQualityBottomSheet.show(
                supportFragmentManager,
                {
                    val intent = Intent(this@ImagePickerActivity, AnimeResultActivity::class.java)
                    intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
                    navigationLauncher.launch(intent)
                },
                {
                    // The premium screen's result is ignored; the user stays on the sheet flow.
                    premiumLauncher.launch(
                        PremiumPlanActivity.IntentFactory.createIntent("select_anime_quality", false, this@ImagePickerActivity)
                    )
                }
            )
        }
    }

    override fun finishWithRemoveObject() {
        hideLoading()
        val intent = Intent(this@ImagePickerActivity, RemoveObjectActivity::class.java)
        intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
        intent.putExtra(
            "EXTRA_SHOULD_OPEN_ONE_TOUCH",
            this.intent.getBooleanExtra("EXTRA_SHOULD_OPEN_ONE_TOUCH", false)
        )
        // Extras are merged in order, and later puts overwrite earlier keys. A caller extra named
        // ARG_IS_SAMPLE_IMAGE therefore replaces the sample flag set above, and query parameters
        // replace both.
        this.intent.extras?.let { intent.putExtras(it) }
        // Deep link query parameters are forwarded as string extras
        val queryExtras = Bundle()
        val data = this.intent.data
        if (data != null) {
            // Example: a deep link ending in ?FEATURE=remove_object&mode=1 adds the string extras
            // FEATURE="remove_object" and mode="1" to the tool's intent.
            for (name in data.queryParameterNames ?: emptySet()) {
                queryExtras.putString(name, data.getQueryParameter(name))
            }
        }
        intent.putExtras(queryExtras)
        navigationLauncher.launch(intent)
    }

    override fun finishWithEditor() {
        hideLoading()
        val intent = Intent(this@ImagePickerActivity, EditorActivity::class.java)
        intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
        navigationLauncher.launch(intent)
    }

    override fun finishWithEnhance() {
        // Unlike most finishWith methods here, this one and finishWithRestyle call the base
        // implementation first.
        super.finishWithEnhance()
        hideLoading()
        val intent = Intent(this@ImagePickerActivity, EnhanceImageActivity::class.java)
        intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
        navigationLauncher.launch(intent)
    }

    override fun finishWithPassportMaker() {
        hideLoading()
        val intent = Intent(this@ImagePickerActivity, ProfilePhotoActivity::class.java)
        intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
        navigationLauncher.launch(intent)
    }

    override fun finishWithRemoveBackground() {
        hideLoading()
        val intent = Intent(this@ImagePickerActivity, RemoveBackgroundActivity::class.java)
        intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
        navigationLauncher.launch(intent)
    }

    override fun finishWithRestoration() {
        hideLoading()
        val intent = Intent(this@ImagePickerActivity, RestorationActivity::class.java)
        intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
        navigationLauncher.launch(intent)
    }

    override fun finishWithRestyle() {
        super.finishWithRestyle()
        hideLoading()
        val intent = Intent(this@ImagePickerActivity, RestyleActivity::class.java)
        intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
        navigationLauncher.launch(intent)
    }

    override fun finishWithSkyWizard() {
        hideLoading()
        val intent = Intent(this@ImagePickerActivity, SkyWizardActivity::class.java)
        intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
        navigationLauncher.launch(intent)
    }

    override fun onPickupImageFailed() {
        // Any failure to pick up the image is reported as an API error, with no message or action
        // passed.
        showErrorDialog(ErrorType.API, null, null)
    }

    /**
     * Its empty callback means the premium screen's result is not used.
     */
    @JvmField val premiumLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    companion object IntentBuilder {
        /** Read by the shared click listeners; it carries no value of its own. */
        const val DEFAULT_VALUE = 0
        const val SENTINEL_FLAG = 0

        /**
         * SHOULD_SEND_RESULT is false, so a picked image goes to a feature tool, not back to the
         * caller. A null featureName leaves the FEATURE extra without a value, and the picker
         * falls back to "remove_object".
         */
        fun createIntent(context: Context, featureName: String?): Intent {
            return Intent(context, ImagePickerActivity::class.java).apply {
                putExtra("FEATURE", featureName)
                putExtra("SHOULD_SEND_RESULT", false)
            }
        }
    }

}
