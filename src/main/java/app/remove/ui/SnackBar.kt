/*
 * Shows a transient message bar over an activity's decor view: the builder supplies text, icon,
 * type and callbacks, the constructor turns type into a color and duration into a timeout, and
 * show attaches a SnackMessageView with fade animations. dismiss plays the exit fade and removes
 * the view when it ends, so show must have attached the view first, because dismiss reads the
 * lateinit rootView and animations.
 */
package app.remove.ui

import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentActivity
import callbacks.SnackCallback
import com.applovin.sdk.R
import style.SnackStyles
import timing.SnackDurations
import app.ui.util.GlobalLayoutOnceListener

class SnackBar(builder: SnackBuilder) {

    val message: String
    val icon: Int
    val color: Int
    val durationMillis: Long
    val onShow: SnackCallback?
    val onHide: SnackCallback?
    val onDismiss: SnackCallback?
    lateinit var snackMessageView: SnackMessageView
    lateinit var rootView: ViewGroup
    lateinit var enterAnimation: Animation
    lateinit var exitAnimation: Animation

    /**
     * dismiss cancels any pending post of this runnable on rootView before starting the exit fade.
     */
    val hideRunnable = Runnable { dismiss() }

    init {
        message = builder.message
        icon = builder.icon
        // A type of 0 means it was never set
        if (builder.type == 0) {
            // The exception imitates an unset lateinit, since 0 is the builder's default type.
            throw UninitializedPropertyAccessException("lateinit property type has not been initialized")
        }
        color = SnackStyles.colorOf(builder.type)
        // The builder's duration is a val fixed at 2, so every snack gets the same timeout.
        durationMillis = SnackDurations.getTimeoutMs(builder.duration)
        onShow = builder.onShow
        onHide = builder.onHide
        onDismiss = builder.onDismiss
    }

    fun show(activity: FragmentActivity) {
        val snackMessageView = SnackMessageView(activity)
        this.snackMessageView = snackMessageView
        snackMessageView.setIcon(icon)
        snackMessageView.setMessage(message)
        snackMessageView.setColor(color)
        snackMessageView.setOnClosePressedListener(CleanupAction(this))
        // Without a window nothing is attached, rootView and the animations stay uninitialized and
        // onShow is not called.
        val rootView: ViewGroup? = if (activity.window == null) null else activity.window.decorView as ViewGroup
        if (rootView != null) {
            this.rootView = rootView
            exitAnimation = AnimationUtils.loadAnimation(activity, R.anim.abc_fade_out)
            enterAnimation = AnimationUtils.loadAnimation(activity, R.anim.abc_fade_in).apply {
                duration = 100
            }
            rootView.addView(snackMessageView)
            rootView.viewTreeObserver.addOnGlobalLayoutListener(
                GlobalLayoutOnceListener(rootView, SnackBarOnMeasured(this, activity))
            )
            onShow?.invoke()
        }

    }

    fun dismiss() {
        rootView.removeCallbacks(hideRunnable)
        exitAnimation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // Removal waits for the fade-out to end, so the view stays on screen while it
                // fades.
                rootView.removeView(snackMessageView)
            }

            override fun onAnimationStart(animation: Animation?) {

            }

        })

        snackMessageView.startAnimation(exitAnimation)
    }

    companion object {
        @JvmStatic
        fun show(snackBar: SnackBar, activity: FragmentActivity) = snackBar.show(activity)
    }

    class SnackBuilder {

        lateinit var message: String

        var icon: Int = ixvelio.app.remove.R.drawable.ic_info

        val duration: Int = 2

        var type: Int = 0

        var onShow: SnackCallback? = null

        var onHide: SnackCallback? = null

        var onDismiss: SnackCallback? = null
    }

}
