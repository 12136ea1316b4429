/*
 * Lets an owner of running animators hand out that collection and a callback that receives how
 * many are still running.
 */
package app.animation

import android.animation.Animator

/**
 * Whatever runs animators and wants to hear when the last one has finished
 * (AnimatorRemovalListener).
 */
interface AnimatorHost {
    val runningAnimators: MutableCollection<Animator>
    val callback: Callback

    fun interface Callback {
        /** The number of animators still running. */
        fun onChanged(runningCount: Int)
    }
}
