package ixvelio.app.remove.screen.photoeditor.stickers

import ixvelio.app.remove.R

/**
 * The first tab of the sticker menu: the stickers picked lately. It starts empty (the menu fills
 * it as the user picks) and shows a bundled icon instead of a catalogue one.
 */
@JvmField
val RecentStickerTab = StickerTab(emptyList(), R.drawable.ic_sticker_tab_recent, "")
