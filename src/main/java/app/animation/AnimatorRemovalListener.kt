/*
 * Removes an animator from its host's running set when it ends or is cancelled, detaches itself
 * from that animator, and reports 0 through the host's callback once no running animators remain.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimatorRemovalListener(val owner: AnimatorHost) : AnimatorListenerAdapter() {
    fun removeAnimator(animator: Animator) {
        animator.removeListener(this)
        owner.runningAnimators.remove(animator)
        if (owner.runningAnimators.isEmpty()) {
            owner.callback.onChanged(0)
        }
    }

    override fun onAnimationCancel(animator: Animator) {
        removeAnimator(animator)
    }

    override fun onAnimationEnd(animator: Animator) {
        removeAnimator(animator)
    }
}
