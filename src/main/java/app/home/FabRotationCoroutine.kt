/*
 * Rotates the fab back 45 degrees from step 2 to step 1, after a 200 ms wait if it is still
 * rotating.
 */
package app.home

import kotlinx.coroutines.delay
import ixvelio.app.remove.screen.home.HomeActivity

suspend fun HomeActivity.fabRotationCoroutine() {
    if (binding.fab.isRotating) {
        delay(200)
    }

    if (binding.fab.rotationStep == 2) {
        binding.fab.rotationStep = 1
        binding.fab.rotateBy(-45f)
    }
}
