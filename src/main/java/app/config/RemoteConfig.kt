package app.config

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig

/** The app's remote config (Firebase's default instance). */
fun remoteConfig(): FirebaseRemoteConfig = Firebase.remoteConfig
