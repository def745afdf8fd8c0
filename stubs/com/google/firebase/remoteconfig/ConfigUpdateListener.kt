// Stand-in for Firebase Remote Config's update listener (com.google.firebase.remoteconfig.ConfigUpdateListener);
// firebase-config is not served by any registry. The stand-in config never changes, so it is never called.
package com.google.firebase.remoteconfig

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)

    fun onError(error: FirebaseRemoteConfigException)
}
