/*
 * Pairs a category name with the effects listed under it.
 */
package ixvelio.app.remove.screen.anime.effects

import ixvelio.app.remove.data.Effect

data class Category(val categoryName: String, val effects: List<Effect>)
