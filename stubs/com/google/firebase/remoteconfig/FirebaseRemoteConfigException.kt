// Stand-in for Firebase Remote Config's error (com.google.firebase.remoteconfig.FirebaseRemoteConfigException);
// firebase-config is not served by any registry: a message with an error code.
package com.google.firebase.remoteconfig

import com.google.firebase.FirebaseException

class FirebaseRemoteConfigException(message: String, val code: Code) : FirebaseException(message) {

    enum class Code {
        UNKNOWN
    }
}
