/*
 * Two tile sizes; the enum holds no data of its own.
 */
package app.tools.bottomsheet

/**
 * The height of a tool tile in the all-services sheet: SMALL is the compact row, MEDIUM the
 * regular tile.
 */
enum class BottomSheetStyle {
    SMALL,
    MEDIUM
}
