package app.util

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

object HandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    // Creates an asynchronous Handler for the looper through reflection, falling back to a plain Handler.
    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        return when {
            // createAsync is public from API 28; its messages are not held back by synchronization
            // barriers, such as those set while a frame is laid out.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
            }
            else -> {
                // Below API 28 the async constructor is hidden; if it is absent, a plain
                // synchronous Handler is used. Only a failed lookup is caught here.
                val constructor = try {
                    Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.java)
                } catch (e: NoSuchMethodException) {
                    null
                }
                constructor?.newInstance(looper, null, true) ?: Handler(looper)
            }
        }
    }

    init {
        // Wraps the main looper's handler; any failure is swallowed.
        runCatching {
            createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        }.getOrNull()
    }

    @JvmField
    val NONE = 0

}
