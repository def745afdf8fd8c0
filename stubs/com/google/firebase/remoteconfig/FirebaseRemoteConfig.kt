// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig); firebase-config is not
// served by any registry. It never reaches a server: values are the in-app defaults given to setDefaultsAsync (an XML
// <defaultsMap> of <entry><key/><value/></entry>), a fetch or activate completes at once with "nothing new activated",
// and no config update ever comes.
package com.google.firebase.remoteconfig

import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor() {

    private val defaults = HashMap<String, String>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        val parsed = HashMap<String, String>()
        FirebaseApp.getInstance().applicationContext.resources.getXml(resourceId).use { parser ->
            var key: String? = null
            var value: String? = null
            var text: String? = null
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlPullParser.START_TAG -> text = null
                    XmlPullParser.TEXT -> text = parser.text
                    XmlPullParser.END_TAG -> when (parser.name) {
                        "key" -> key = text
                        "value" -> value = text
                        "entry" -> {
                            // An entry that has a key but no value text is stored here with an
                            // empty value, while the Firebase SDK's defaults parser skips such an
                            // entry and logs a warning.
                            key?.let { parsed[it] = value ?: "" }
                            key = null
                            value = null
                        }
                    }
                }
            }
        }
        synchronized(defaults) {
            defaults.clear()
            defaults.putAll(parsed)
        }
        return Tasks.forResult(null)
    }

    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun activate(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String): String = synchronized(defaults) { defaults[key] } ?: ""

    fun getBoolean(key: String): Boolean = TRUE_VALUES.matches(getString(key))

    /**
     * This stub keeps no listener and returns nothing, while the Firebase method returns a
     * ConfigUpdateListenerRegistration for removing the listener.
     */
    fun addOnConfigUpdateListener(listener: ConfigUpdateListener) {
    }

    companion object {
        private val TRUE_VALUES = Regex("^(1|true|t|yes|y|on)$", RegexOption.IGNORE_CASE)
        private val INSTANCE by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = INSTANCE
    }
}

private inline fun <T> XmlResourceParser.use(block: (XmlResourceParser) -> T): T =
    try {
        block(this)
    } finally {
        close()
    }
