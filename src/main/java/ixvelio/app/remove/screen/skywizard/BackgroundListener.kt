package ixvelio.app.remove.screen.skywizard

/** The screen's name for the sky list's click handler. */
typealias BackgroundListener = SkyBackgroundClickListener
