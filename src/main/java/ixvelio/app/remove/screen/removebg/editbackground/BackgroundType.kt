package ixvelio.app.remove.screen.removebg.editbackground

/** The Kotlin side's name for BackgroundSection, the colour or photo section of the catalogue. */
typealias BackgroundType = BackgroundSection

/** The Kotlin side's name for EditBackgroundUiModel, the edit-background step's state. */
typealias EditBackgroundUiState = EditBackgroundUiModel
