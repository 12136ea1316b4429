package sticker

/** A text preset of the text menu, as the text menu names it. */
typealias StickerItem = editor.TextStyleBuilder
