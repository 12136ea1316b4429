package selection

import ixvelio.app.remove.data.Effect

/** The anime style picked on the style screen (effect) and the result it gave (nResult), if any. */
data class AnimeSelection(
    @JvmField val effect: Effect? = null,
    @JvmField val nResult: String? = null
)
