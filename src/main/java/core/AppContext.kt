@file:JvmName("AppContext")

package core

import android.content.Context
import ixvelio.app.remove.IxveLioApplication

/** The application's context, for work that outlives a screen (files, preferences). */
fun getAppContext(): Context = IxveLioApplication.instance.applicationContext
