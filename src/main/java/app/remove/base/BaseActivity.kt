/*
 * Shared base screen for the image tools: it tracks and dismisses its own dialog fragments, shows
 * loading, error, confirm and saved-image popups, and routes the user from one tool to another.
 * The saved-image dialog sets toolPicked, and the finishWith* methods read it to hand the chosen
 * service back through returnWithService. That hand-back either opens the next tool directly, when
 * the intent says the picker is closed, or returns the service name as the activity result.
 * onCreate wires loading observation, ad setup and the version-config popups, and it runs
 * onDelayedInit only when no update popup is shown.
 */
package app.remove.base

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.datastore.preferences.protobuf.k1_2
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.ironsource.mediationsdk.IronSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity
import ixvelio.app.remove.screen.editor.RemoveObjectActivity
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import ixvelio.app.remove.screen.home.HomeActivity
import ixvelio.app.remove.screen.photoeditor.EditorActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoActivity
import ixvelio.app.remove.screen.removebg.RemoveBackgroundActivity
import ixvelio.app.remove.screen.restore.RestorationActivity
import ixvelio.app.remove.screen.restyle.RestyleActivity
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity
import app.remove.model.ErrorType
import app.remove.state.FilterUiState
import app.remove.model.NavigationTarget
import app.remove.save.SaveResult
import app.remove.repository.BitmapHandler
import app.remove.repository.RemoteConfigRepository
import app.dialogs.CommonDialogFragment
import app.dialogs.ConfirmDialog
import app.dialogs.DialogOption
import app.dialogs.ErrorPopupFragment
import app.dialogs.LoadingDialogFragment
import app.dialogs.SaveImageDialogFragment
import app.dialogs.ShareDialogFragment
import timber.log.Timber

/**
 * Subclasses are the tool screens. Several methods branch on `this` being one of them, so
 * behaviour depends on the concrete subclass.
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * The current loading popup. It is still listed in activeDialogs after dismissLoadingDialog,
     * so the next dismissDialogs calls dismiss on it again.
     */
    var loadingDialog: LoadingDialogFragment? = null
    private var savedImageDialog: SaveImageDialogFragment? = null
    private var statusDialog: ErrorPopupFragment? = null
    /**
     * Read from ARG_IS_SAMPLE_IMAGE in onCreate and forwarded unchanged by openService to the next
     * tool.
     */
    @JvmField var isSampleImage = false
    /**
     * Gates every finishWith* method. showSavedImageDialog clears it on open and sets it when a
     * service or the new-image action is chosen; while it is true, dismissing the saved dialog
     * skips the share prompt.
     */
    @JvmField var toolPicked = false
    private var confirmDialog: ConfirmDialog? = null
    /**
     * Resolved by Koin. Subclasses may override it with their own view model, and
     * observeLoadingState collects state from whichever one is used.
     */
    open val viewModel: BaseViewModel by viewModel()

    /**
     * Holds only dialogs shown through the tracked helpers: confirm, warning, info, loading and
     * saved-image. Error and update popups built from CommonDialogFragment are not added, so
     * dismissDialogs leaves them open.
     */
    private val activeDialogs = arrayListOf<DialogFragment?>()
    /**
     * Launchers must be registered before the activity reaches STARTED, which is why they are
     * property initializers. Their result callbacks are empty, so results from the picker are
     * ignored.
     */
    private val pickRemoveObjectLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    private val pickEnhanceLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    private val pickPhotoEditLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    private val pickPassportMakerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    private val pickRemoveBackgroundLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    private val pickSkyWizardLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    init {
        // Registered only for its result callback; the launcher itself is not kept.
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    }

    companion object {
        const val FLAG_NONE = 0

        /** Set once the share-the-app prompt was offered in this process; HomeActivity clears it. */
        @JvmField
        var sharePromptShown = false

        /**
         * Static entry for callers without a receiver. Note the swap: okText becomes the confirm
         * label and cancelText the cancel label, matching the private overload's order of
         * confirmLabel then cancelLabel.
         */
        @JvmStatic
        fun showConfirmDialog(
            activity: BaseActivity,
            title: String = "",
            message: String?,
            cancelText: String = activity.getString(R.string.common_cancel),
            okText: String = "OK",
            confirmCallback: () -> Unit,
            cancelCallback: (() -> Unit)? = null
        ) {
            // Arguments are reordered here. The public signature lists cancelText before okText,
            // while the instance method takes the confirm label first.
            activity.showConfirmDialog(
                title,
                message,
                okText,
                cancelText,
                confirmCallback,
                cancelCallback
            )
        }

        /**
         * An empty title makes showLoadingWithTitle pass an empty list, so the loading dialog
         * opens with no title.
         */
        @JvmStatic fun showLoadingDefault(activity: BaseActivity) {
            activity.showLoading("")
        }
    }

    /**
     * repeatOnLifecycle cancels collection below STARTED and restarts it on each start, so the
     * latest state is replayed to the UI after returning from the background.
     */
    open fun observeLoadingState() {
        lifecycleScope.launch(Dispatchers.Main) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Loading shows the untitled popup, ResourceMessage shows the resolved string
                    // as its title, and Hidden dismisses only the loading dialog. Any other state
                    // is ignored.
                    viewModel.state.collect { state ->
                        when (state) {
                            is FilterUiState.Loading ->
                                showLoadingDefault(this@BaseActivity)

                            FilterUiState.Hidden ->
                                dismissLoadingDialog()

                            is FilterUiState.ResourceMessage ->
                                showLoading(
                                    getString(state.messageRes)
                                )

                            else -> Unit
                        }
                    }
                }
            }
        }

    }

    /**
     * Called from onCreate 200 ms after creation on the main thread, and only when no force-update
     * or update popup was shown. The base version does nothing.
     */
    open fun onDelayedInit() {

    }

    /**
     * Each finishWith* does nothing unless a tool was picked from the saved dialog, and it also
     * does nothing when the current screen already is that tool. Otherwise it hands the service
     * name on and closes this screen.
     */
    open fun finishWithAnime() {
        if (toolPicked && this !is AnimeResultActivity) {
            returnWithService("anime")
            finish()
        }
    }

    /**
     * Unlike the other finishWith* methods, this one first dismisses the tracked dialogs.
     */
    open fun finishWithRemoveObject() {
        if (toolPicked && this !is RemoveObjectActivity) {
            dismissDialogs()
            returnWithService("remove_object")
            finish()
        }
    }

    open fun finishWithEditor() {
        if (toolPicked && this !is EditorActivity) {
            returnWithService("editor")
            finish()
        }
    }

    open fun finishWithEnhance() {
        if (toolPicked && this !is EnhanceImageActivity) {
            returnWithService("enhance_image")
            finish()
        }
    }

    open fun finishWithPassportMaker() {
        if (toolPicked && this !is ProfilePhotoActivity) {
            returnWithService("passport_maker")
            finish()
        }
    }

    open fun finishWithRemoveBackground() {
        if (toolPicked && this !is RemoveBackgroundActivity) {
            returnWithService("remove_background")
            finish()
        }
    }

    open fun finishWithRestoration() {
        if (toolPicked && this !is RestorationActivity) {
            returnWithService("restoration")
            finish()
        }
    }

    /**
     * Example: toolPicked is true in EditorActivity. Calling this runs
     * returnWithService("restyle"), which either starts RestyleActivity or sets the result, and
     * then finish() closes the editor.
     */
    open fun finishWithRestyle() {
        if (toolPicked && this !is RestyleActivity) {
            returnWithService("restyle")
            finish()
        }
    }

    open fun finishWithSkyWizard() {
        if (toolPicked && this !is SkyWizardActivity) {
            returnWithService("sky_wizard")
            finish()
        }
    }

    /**
     * Empty hook for subclasses; the base screen does nothing here.
     */
    open fun onPostToolReturn() {

    }

    /**
     * Empty hook that receives navigation events; subclasses decide what each target does.
     */
    open fun onUiEvent(event: NavigationTarget) {}

    /** A picked image could not be prepared for its tool (ProcessPickFailed). */
    open fun onPickupImageFailed() {
        showWarningDialog()
    }

    /** Hooks for a screen's own show and reset steps; the base screen has none. */
    open fun show() {}

    open fun hide() {}

    /**
     * Shows a new ConfirmDialog and keeps it in activeDialogs. It does not dismiss earlier dialogs
     * first, so it can stack on top of them.
     */
    private fun showConfirmDialog(
        title: String,
        message: String?,
        confirmLabel: String,
        cancelLabel: String,
        confirmCallback: () -> Unit,
        cancelCallback: (() -> Unit)? = null
    ) {
        confirmDialog = ConfirmDialog().apply {
            this.title = title
            this.message = message
            this.confirmLabel = confirmLabel
            this.cancelLabel = cancelLabel
            this.onConfirmCallback = confirmCallback
            this.onCancelCallback = cancelCallback
        }
        confirmDialog?.show(supportFragmentManager, "")
        activeDialogs.add(confirmDialog)
    }

    /**
     * RESULT_OK with extra_close set to true tells the caller that the flow was closed rather than
     * that a new service was picked.
     */
    protected fun setCloseResult() {
        setResult(
            RESULT_OK,
            Intent().apply {
                putExtra("extra_close", true)
            }
        )
    }

    /**
     * Two paths. When the picker was closed, the new service is started directly and this screen
     * finishes. Otherwise the name goes back in EXTRA_NEW_SERVICE so the caller can open it.
     */
    protected fun returnWithService(service: String) {
        // openService sets ARG_PICKER_IS_CLOSED on every tool it starts except anime. Screens
        // reached that way therefore keep chaining directly instead of returning a result.
        if (intent.getBooleanExtra("ARG_PICKER_IS_CLOSED", false)) {
            openService(service)
            finish()
            return
        } else {
            setResult(
                RESULT_OK, Intent().apply {
                    putExtra("EXTRA_NEW_SERVICE", service)
                }
            )
        }
    }


    /**
     * Returns quietly below STARTED so no fragment is shown on a stopped screen. Any tracked
     * dialog is closed first, so this popup replaces it.
     */
    fun showWarningDialog() {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return

        dismissDialogs()
        statusDialog = ErrorPopupFragment().apply {
            errorType = 2
        }
        statusDialog?.show(supportFragmentManager, "")
        activeDialogs.add(statusDialog)
    }

    /**
     * The title, default body, icon and both button labels are all chosen from errorType. A
     * non-null message replaces the default body text.
     */
    open fun showErrorDialog(
        errorType: ErrorType,
        message: String?,
        secondaryCallback: ((Dialog?) -> Unit)?
    ) {
        val title = when (errorType) {
            ErrorType.NETWORK -> getString(R.string.popup_error_no_connection_title)
            ErrorType.API -> getString(R.string.popup_error_unknown_title)
            ErrorType.SERVER_OUTAGE -> getString(R.string.popup_error_timeout_title)
        }

        val displayMessage = message ?: when (errorType) {
            ErrorType.NETWORK -> getString(R.string.popup_error_no_connection_body)
            ErrorType.API -> getString(R.string.popup_error_unknown_body)
            ErrorType.SERVER_OUTAGE -> getString(R.string.popup_error_timeout_body)
        }

        val iconRes = when (errorType) {
            ErrorType.NETWORK -> R.drawable.ic_connection_lost
            ErrorType.API -> R.drawable.ic_connectivity_error
            ErrorType.SERVER_OUTAGE -> R.drawable.ic_server_outage
        }

        // Example: for NETWORK the primary button reads Retry and the secondary OK. For
        // SERVER_OUTAGE the primary reads OK and the secondary uses the empty string resource.
        val primaryLabel = when (errorType) {
            ErrorType.API,
            ErrorType.NETWORK -> R.string.common_retry

            ErrorType.SERVER_OUTAGE -> R.string.common_ok
        }

        val secondaryLabel = when (errorType) {
            ErrorType.API,
            ErrorType.NETWORK -> R.string.common_ok

            ErrorType.SERVER_OUTAGE -> R.string.empty
        }

        // The retry path hands the dialog to secondaryCallback, so the caller decides whether to
        // dismiss it. SERVER_OUTAGE finishes the whole activity instead.
        val primaryAction = object : DialogOption {
            override fun getLabel(): String =
                getString(primaryLabel)

            override fun onSelected(dialog: Dialog?) {
                when (errorType) {
                    ErrorType.API, ErrorType.NETWORK -> {
                        secondaryCallback?.invoke(dialog)
                    }

                    ErrorType.SERVER_OUTAGE -> {
                        finish()
                    }

                    else -> {
                        dialog?.dismiss()
                    }
                }
            }
        }

        // The secondary button only dismisses the popup; it does not invoke the callback.
        val secondaryAction = object : DialogOption {
            override fun onSelected(dialog: Dialog?) {
                dialog?.dismiss()
            }

            override fun getLabel(): String =
                getString(secondaryLabel)
        }
        // Not cancelable, so only the buttons close it. It is shown without a tag and is not added
        // to activeDialogs.
        CommonDialogFragment().apply {
            this.title = title
            this.message = displayMessage
            this.primaryAction = primaryAction
            this.secondaryAction = secondaryAction
            this.isCancelable = false
            this.iconRes = iconRes
            gravity = Gravity.CENTER
            dismissAction = null
        }.show(supportFragmentManager, null)
    }

    /**
     * Same flow as showWarningDialog; only the errorType value passed to the popup differs.
     */
    fun showInfoDialog() {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return

        dismissDialogs()
        statusDialog = ErrorPopupFragment().apply {
            errorType = 1
        }
        statusDialog?.show(supportFragmentManager, "")
        activeDialogs.add(statusDialog)
    }

    /** showLoading under the name some screens call it by. */
    fun showLoadingIfStarted(withTitle: String) = showLoading(withTitle)

    /**
     * This STARTED check is the only lifecycle guard on the loading path. showLoadingDialog called
     * directly has none.
     */
    fun showLoading(withTitle: String) {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return

        showLoadingWithTitle(withTitle)
    }

    /**
     * Turns a title into the list argument: a non-empty text gives one entry, and an empty text
     * gives no entries.
     */
    private fun showLoadingWithTitle(text: String) {
        showLoadingDialog(
            if (text.isNotEmpty()) listOf(text)
            else emptyList()
        )
    }

    /**
     * The titles travel in the fragment arguments under dialog_title, so the fragment reads them
     * from its Bundle.
     */
    fun showLoadingDialog(list: List<String>) {
        // Closing every tracked dialog first keeps a single loading popup on screen, but it also
        // closes a confirm or saved-image dialog that is open.
        dismissDialogs()
        loadingDialog = LoadingDialogFragment().apply {
            arguments = Bundle().apply {
                putStringArrayList("dialog_title", ArrayList(list))
            }
        }
        loadingDialog?.show(supportFragmentManager, "LoadingDialogFragment")
        activeDialogs.add(loadingDialog)
    }

    /** dismissLoadingDialog under the name some screens call it by. */
    fun hideLoading() = dismissLoadingDialog()

    /**
     * Does not clear loadingDialog or remove it from activeDialogs. It only dismisses the
     * fragment.
     */
    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }

    /**
     * Each listed dialog is dismissed, then the list is emptied so the same fragments are not
     * dismissed twice.
     */
    fun dismissDialogs() {
        activeDialogs.forEach { it?.dismiss() }
        activeDialogs.clear()
    }

    /**
     * sessionId and imageId are only logged; a null value is sent as an empty string. result
     * supplies both the saved uri and the toolUri passed on to the next tool.
     */
    fun showSavedImageDialog(
        result: SaveResult?,
        sessionId: String?,
        imageId: String?,
    ) {
        // Returns below STARTED, before any logging or state change.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return

        k1_2.f(this)
        Firebase.analytics.logEvent(
            "POPUP_SAVED_IMAGE_LAUNCH",
            Bundle().apply {
                putString("session_id", sessionId ?: "")
                putString("image_id", imageId ?: "")
            }
        )
        // Cleared on every open so a tool picked earlier does not make a later finishWith* call
        // act.
        toolPicked = false

        savedImageDialog = SaveImageDialogFragment().apply {

            imageUri = result?.uri
            imageSize = BitmapHandler.getImageSize(result?.uri)

            // The current tool is hidden from the list of offered services. Any screen not matched
            // here, RestorationActivity included, hides restyle.
            hiddenServiceIds = when (this@BaseActivity) {
                is RemoveObjectActivity -> listOf("remove_object", "one_touch")
                is EnhanceImageActivity -> listOf("enhance_image")
                is AnimeResultActivity -> listOf("anime")
                is RemoveBackgroundActivity -> listOf("remove_background")
                is SkyWizardActivity -> listOf("sky_wizard")
                is EditorActivity -> listOf("editor")
                is ProfilePhotoActivity -> listOf("passport_maker")
                else -> listOf("restyle")
            }

            // Nothing happens when result or its toolUri is null, and toolPicked then stays false.
            // For a tag not listed below, toolPicked is set but no handler runs.
            onServiceSelected = { tag ->
                result?.toolUri?.let { uri ->
                    toolPicked = true
                    // The view model prepares the image for the chosen tool. The tool switch
                    // itself happens later through the finishWith* methods.
                    when (tag) {
                        "editor" -> viewModel.handleImageForEditor(uri)

                        "restoration" -> viewModel.handleImageForRestoration(uri)

                        "remove_background" -> viewModel.handleImageForRemoveBackground(uri)

                        "enhance_image" -> {
                            Firebase.analytics.logEvent(
                                "POPUP_SAVED_IMAGE_CLICK_ENHANCE_IMAGE",
                                Bundle()
                            )
                            viewModel.handleImageForEnhance(uri)
                        }

                        "anime" -> viewModel.handleImageForAnime(uri)

                        "restyle" -> viewModel.handleImageForRestyle(uri)

                        "remove_object",
                        "one_touch" -> {
                            Firebase.analytics.logEvent(
                                "POPUP_SAVED_IMAGE_CLICK_REMOVE_OBJECT",
                                Bundle()
                            )
                            viewModel.handleImageForRemoveObject(uri)
                        }

                        "passport_maker" -> viewModel.handleImageForProfilePhoto(uri)

                        "sky_wizard" -> viewModel.handleImageForSkyWizard(uri)
                    }
                }
            }

            // Opens the image picker for the current tool, then sets the close result and
            // finishes, so this screen leaves as soon as the picker starts.
            onHomeClick = {
                Firebase.analytics.logEvent(
                    "POPUP_SAVED_IMAGE_CLICK_NEW_IMAGE",
                    Bundle().apply {
                        putString("session_id", sessionId ?: "")
                        putString("image_id", imageId ?: "")
                    }
                )
                toolPicked = true
                val action = when (this@BaseActivity) {
                    is RemoveObjectActivity ->
                        ImagePickerActivity.IntentBuilder.createIntent(this@BaseActivity, "remove_object") to pickRemoveObjectLauncher

                    is EnhanceImageActivity ->
                        ImagePickerActivity.IntentBuilder.createIntent(this@BaseActivity, "enhance_image") to pickEnhanceLauncher

                    is RemoveBackgroundActivity ->
                        ImagePickerActivity.IntentBuilder.createIntent(
                            this@BaseActivity,
                            "remove_background"
                        ) to pickRemoveBackgroundLauncher

                    is SkyWizardActivity ->
                        ImagePickerActivity.IntentBuilder.createIntent(
                            this@BaseActivity,
                            "sky_wizard"
                        ) to pickSkyWizardLauncher

                    is EditorActivity ->
                        ImagePickerActivity.IntentBuilder.createIntent(this@BaseActivity, "editor") to pickPhotoEditLauncher

                    is ProfilePhotoActivity ->
                        ImagePickerActivity.IntentBuilder.createIntent(this@BaseActivity, "passport_maker") to pickPassportMakerLauncher

                    else ->
                        ImagePickerActivity.IntentBuilder.createIntent(this@BaseActivity, "restyle") to pickPhotoEditLauncher
                }

                action.second.launch(action.first)
                setCloseResult()
                finish()
            }

            // Shares the saved image, not the toolUri. shareImage ignores a null uri.
            onShareClick = {
                Firebase.analytics.logEvent(
                    "POPUP_SAVED_IMAGE_CLICK_SHARE",
                    Bundle().apply {
                        putString("session_id", sessionId ?: "")
                        putString("image_id", imageId ?: "")
                    }
                )
                shareImage(result?.uri)
            }

            // The coroutine is queued in this screen's lifecycleScope right before finish, so it
            // runs only while the scope is still active and started.
            onCloseClick = {
                Firebase.analytics.logEvent(
                    "POPUP_SAVED_IMAGE_CLICK_GO_HOME",
                    Bundle().apply {
                        putString("session_id", sessionId ?: "")
                        putString("image_id", imageId ?: "")
                    }
                )
                this@BaseActivity.lifecycleScope.launchWhenStarted {
                    showSaveDone()
                }
                setCloseResult()
                finish()
            }

            // The share prompt appears at most once per process, and only when no tool was chosen
            // and the snap_edit preferences do not yet record submitted_sharing.
            onDismissCallback = {
                Firebase.analytics.logEvent(
                    "POPUP_SAVED_IMAGE_CLICK_CLOSE",
                    Bundle().apply {
                        putString("session_id", sessionId ?: "")
                        putString("image_id", imageId ?: "")
                    }
                )
                // The sharing prompt is offered only while the shared flag is unset.
                if (!toolPicked
                    && !IxveLioApplication.instance.getSharedPreferences("snap_edit", 0)
                        .getBoolean("submitted_sharing", false)
                    && !sharePromptShown
                ) {
                    // The inner dismiss callback is empty; closing the share prompt has no further
                    // effect here.
                    ShareDialogFragment().apply {
                        onDismissCallback = {
                        }
                    }.show(supportFragmentManager, "")
                    sharePromptShown = true
                }
            }
        }

        // The dialog is tracked, so a later loading, warning or info popup closes it.
        savedImageDialog?.show(supportFragmentManager, "")
        activeDialogs.add(savedImageDialog)
    }

    /**
     * The ad setup, observeData and observeDataRepeat each run in their own coroutine, so a
     * suspension in one does not hold up the others or the rest of onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            initAdsIfNeeded()
        }

        lifecycleScope.launch(Dispatchers.Main) {
            observeData()
        }

        lifecycleScope.launch(Dispatchers.Main) {
            observeDataRepeat()
        }

        observeLoadingState()

        // The safe call covers a null intent; the flag then defaults to false.
        isSampleImage = intent?.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false) ?: false

        // Force update takes priority over an optional update. The optional update is shown only
        // on HomeActivity, and with no version config, or neither flag set, the screen goes
        // straight to the delayed init.
        RemoteConfigRepository.getVersionConfig()?.let { versionConfig ->
            if (RemoteConfigRepository.getVersionConfig()?.isForceUpdate() == true) {
                val title = versionConfig.title
                    ?: getString(R.string.popup_force_update_title)
                val message = versionConfig.message
                    ?: getString(R.string.popup_force_update_body)
                val url = versionConfig.url

                // Not cancelable and without a secondary action, so ForceUpdateAction is the only
                // way out of this popup.
                CommonDialogFragment().apply {
                    this.title = title
                    this.message = message
                    this.primaryAction = ForceUpdateAction(this@BaseActivity, url)
                    this.secondaryAction = null
                    this.isCancelable = false
                    this.iconRes = null
                    gravity = Gravity.START
                    dismissAction = null
                }.show(supportFragmentManager, null)


            } else if (RemoteConfigRepository.getVersionConfig()?.isNewUpdate() == true && this is HomeActivity) {
                val title = versionConfig.title
                    ?: getString(R.string.popup_update_available_title)
                // Without a remote message, the body is the resource string filled with
                // latestAppVersion, or an empty string if that is null, then parsed as compact
                // HTML.
                val message = versionConfig.message
                    ?: run {
                        HtmlCompat.fromHtml(
                            getString(
                                R.string.popup_update_available_body,
                                RemoteConfigRepository.getFetchConfig().latestAppVersion.orEmpty()
                            ),
                            HtmlCompat.FROM_HTML_MODE_COMPACT,
                        )
                    }
                val url = versionConfig.url

                // Cancelable, with Later as the secondary action and DismissClickAction as the
                // dismiss handler, so every way of closing it goes through this screen.
                CommonDialogFragment().apply {
                    this.title = title
                    this.message = message
                    this.primaryAction = UpdateClickAction(this@BaseActivity, url)
                    this.secondaryAction = LaterClickAction(this@BaseActivity)
                    this.isCancelable = true
                    this.iconRes = null
                    gravity = Gravity.START
                    dismissAction = DismissClickAction(this@BaseActivity)
                }.show(supportFragmentManager, null)


            } else {
                // The delay(200) lets the first frame come up before the subclass's deferred setup
                // runs. Because lifecycle.coroutineScope is used, a screen destroyed during the
                // delay skips it.
                lifecycle.coroutineScope.launch(Dispatchers.Main) {
                    delay(200)
                    onDelayedInit()
                }
            }

        } ?: run {
            lifecycle.coroutineScope.launch(Dispatchers.Main) {
                delay(200)
                onDelayedInit()
            }
        }
    }

    /**
     * Any exception from the ad SDK pause is logged through Timber and swallowed, so it cannot
     * crash the pause.
     */
    override fun onPause() {
        super.onPause()
        try {
            IronSource.onPause(this)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Same guard as onPause; a failure in the ad SDK resume is only logged.
     */
    override fun onResume() {
        super.onResume()
        try {
            IronSource.onResume(this)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun shareImage(uri: Uri?) {
        uri ?: return

        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, uri)
            type = "image/*"
        }
        startActivity(Intent.createChooser(intent, null))
    }

    /**
     * Maps a service name to its screen and starts it without finishing this one. An unknown name
     * does nothing.
     */
    fun openService(service: String) {
        when (service) {
            "passport_maker" -> {
                Intent(
                    this,
                    ProfilePhotoActivity::class.java
                ).putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
                    .putExtra("ARG_PICKER_IS_CLOSED", true)
                    .let { startActivity(it) }
            }

            "editor" -> {
                Intent(this, EditorActivity::class.java)
                    .putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
                    .putExtra("ARG_PICKER_IS_CLOSED", true)
                    .let { startActivity(it) }
            }

            "remove_background" -> {
                Intent(
                    this,
                    RemoveBackgroundActivity::class.java
                ).putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
                    .putExtra("ARG_PICKER_IS_CLOSED", true)
                    .let { startActivity(it) }
            }

            "restoration" -> {
                Intent(
                    this,
                    RestorationActivity::class.java
                ).putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
                    .putExtra("ARG_PICKER_IS_CLOSED", true)
                    .let { startActivity(it) }
            }

            "enhance_image" -> {
                Intent(
                    this,
                    EnhanceImageActivity::class.java
                ).putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
                    .putExtra("ARG_PICKER_IS_CLOSED", true)
                    .let { startActivity(it) }
            }

            "anime" -> {
                // The anime flow starts at effect selection with extra_is_photo_selected instead.
                // It gets neither the sample flag nor ARG_PICKER_IS_CLOSED.
                Intent(this, EffectSelectionActivity::class.java)
                    .putExtra("extra_is_photo_selected", true)
                    .let { startActivity(it) }
            }

            "restyle" -> {
                Intent(
                    this,
                    RestyleActivity::class.java
                ).putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
                    .putExtra("ARG_PICKER_IS_CLOSED", true)
                    .let { startActivity(it) }
            }

            "sky_wizard" -> {
                Intent(
                    this,
                    SkyWizardActivity::class.java
                ).putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
                    .putExtra("ARG_PICKER_IS_CLOSED", true)
                    .let { startActivity(it) }
            }

            "remove_object" -> {
                Intent(
                    this,
                    RemoveObjectActivity::class.java
                ).putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
                    .putExtra("ARG_PICKER_IS_CLOSED", true)
                    .let { startActivity(it) }
            }


        }
    }

}
