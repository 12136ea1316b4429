package app.database

import android.content.Context

/** Made per request by Koin (useCaseModule) with the Android context; nothing reads more of it yet. */
class DatabaseFactory(@JvmField val context: Context)
