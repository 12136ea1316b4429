/*
 * Exposes one cycle's items, typed loosely so any item type can be listed.
 */
package carousel

/**
 * An adapter of a looping carousel (app.remove.ui.LoopAdapter): the items of one cycle.
 */
interface CarouselAdapter {
    val items: List<*>
}
