package editor

import java.io.Serializable

/**
 * A text style: the text menu's presets, the style a text sticker carries and the text editor's
 * result. textSize is in sp and textColor an ARGB int; 0 in either means "not set", so a preset
 * can change the size or the colour alone. The nullable fields are optional extras.
 */
data class TextStyleBuilder @JvmOverloads constructor(
    @JvmField val id: String,
    @JvmField val textSize: Float = 0f,
    @JvmField val textColor: Int = 0,
    @JvmField val font: Int? = null,
    @JvmField val backgroundColor: Int? = null,
    @JvmField val strokeColor: Int? = null,
    @JvmField val shadowColor: Int? = null,
    @JvmField val alignment: Int? = null,
) : Serializable
