/*
 * The constants are plain enum values sent on the event flow. The companion gives ten of them a
 * second name, and each alias is the very same constant, so == and when branches agree whichever
 * name is used.
 */
package app.remove.event

/**
 * Progress of preparing a picked image for a tool (BaseViewModel.eventFlow). Each "done" status
 * opens its tool from BaseActivity.
 */
enum class ProcessStatus {
    /**
     * POST_TOOL names this same constant.
     */
    ProcessingPickImage,
    ProcessPickAnimeDone,
    ProcessPickEditor,
    ProcessPickEnhanceDone,
    ProcessPickProfilePhoto,
    ProcessPickRemoveBackgroundDone,
    ProcessPickObjectRemovalDone,
    ProcessPickRestorationDone,
    ProcessPickRestyleDone,
    ProcessPickSkyWizardDone,
    ProcessPickFailed,
    ProcessPickCancelled;

    /** The statuses under the names BaseActivity.observeData switches on. */
    companion object {
        /**
         * POST_TOOL is the only alias that is not on a Done or tool status. ProcessPickFailed and
         * ProcessPickCancelled have no alias at all.
         */
        @JvmField val POST_TOOL = ProcessingPickImage
        @JvmField val REMOVE_OBJECT = ProcessPickObjectRemovalDone
        @JvmField val ENHANCE = ProcessPickEnhanceDone
        @JvmField val RESTYLE = ProcessPickRestyleDone
        @JvmField val ANIME = ProcessPickAnimeDone
        @JvmField val REMOVE_BG = ProcessPickRemoveBackgroundDone
        @JvmField val EDITOR = ProcessPickEditor
        @JvmField val PASSPORT = ProcessPickProfilePhoto
        @JvmField val SKY = ProcessPickSkyWizardDone
        @JvmField val RESTORE = ProcessPickRestorationDone
    }
}
