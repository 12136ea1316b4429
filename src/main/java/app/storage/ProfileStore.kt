package app.storage

import android.content.Context

/** The application context for the profile-photo tool (a Koin single; nothing reads more of it yet). */
class ProfileStore(@JvmField val context: Context)
