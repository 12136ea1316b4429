/*
 * Waits half a second, then shows the INT_Sky_Wizard ad placement.
 */
package ixvelio.app.remove.screen.skywizard

import ads.AdManager

import kotlinx.coroutines.delay

suspend fun showDetectingSkyAdsCoroutine() {
    delay(500)
    AdManager.show("INT_Sky_Wizard", true)
}
