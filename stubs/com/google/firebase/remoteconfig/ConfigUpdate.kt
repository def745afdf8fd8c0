// Stand-in for Firebase Remote Config's update notice (com.google.firebase.remoteconfig.ConfigUpdate); firebase-config
// is not served by any registry: the keys whose values changed.
package com.google.firebase.remoteconfig

abstract class ConfigUpdate {
    abstract val updatedKeys: Set<String>
}
