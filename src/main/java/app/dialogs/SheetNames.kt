package app.dialogs

/** The remove-object quality sheet, as its sale-badge step names it. */
typealias DownloadImageSelectionFragment = DownloadQualitySheet

/** The tier sheet, as its sale-badge step names it. */
typealias SimpleDownloadImageFragment = TierSelectionSheet
