package app.remove.event

/**
 * Progress of preparing a picked image for a tool (BaseViewModel.eventFlow). Each "done" status
 * opens its tool from BaseActivity.
 */
enum class ProcessStatus {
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
    ProcessPickCancelled
}
