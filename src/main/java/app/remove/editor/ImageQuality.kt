/*
 * BEST's Int.MAX_VALUE works as no limit, since no image side can be larger.
 */
package app.remove.editor

/**
 * The quality a removed-objects image is saved at: HIGH caps its longest side at maxSize, BEST
 * keeps the full size of the picked image.
 */
enum class ImageQuality(@JvmField val maxSize: Int) {
    HIGH(1920),
    BEST(Int.MAX_VALUE)
}
