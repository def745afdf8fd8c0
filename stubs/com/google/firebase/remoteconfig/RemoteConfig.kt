// Stand-in for Firebase Remote Config's Kotlin helpers (com.google.firebase.remoteconfig.remoteConfig and
// remoteConfigSettings); firebase-config is not served by any registry.
package com.google.firebase.remoteconfig

import com.google.firebase.Firebase

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()
