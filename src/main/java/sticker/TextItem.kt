package sticker

/** A text sticker's style (id, size, colour), as the editor screen names it. */
typealias TextItem = editor.TextStyleBuilder
