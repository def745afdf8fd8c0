/*
 * Routes logger output into Logan. configure merges the tag-to-type mapping and initializes Logan.
 * After that, log writes each message prefixed with its level name and tagged with a numeric type
 * looked up from the tag, and tags without a mapping get type 0.
 */
package com.orhanobut.logger

import android.util.Log
import com.dianping.logan.Logan
import com.dianping.logan.LoganConfig

class LoganLogStrategy : LogStrategy {

    private val tagTypes = mutableMapOf<String, Int>()

    companion object {}

    override fun log(priority: Int, tag: String?, message: String) {
        Utils.checkNotNull(message)
        val logTag = tag ?: "NO_TAG"
        val line = "[${Utils.logLevel(priority)}] $message"
        val type = getTagType(logTag)
        Logan.w(line, type)
    }

    fun configure(logConfig: LoganLogConfig) {
        if (logConfig.mLogTypeMapping.isNotEmpty()) {
            tagTypes.putAll(logConfig.mLogTypeMapping)
        }

        val config = LoganConfig.Builder()
            .setCachePath(logConfig.mCachePath)
            .setPath(logConfig.mFilePath)
            .setEncryptKey16(logConfig.mEncryptKey16.toByteArray())
            .setEncryptIV16(logConfig.mEncryptIv16.toByteArray())
            .build()
        Logan.init(config)
        Logan.setDebug(false)

        Logan.setOnLoganProtocolStatus { cmd, code ->
            Log.d("logger.logan", "clogan > cmd : $cmd | code : $code")
        }
    }

    private fun getTagType(tag: String): Int {
        // A tag such as Logan-net is looked up as net, and the prefix is removed wherever it
        // appears in the tag, not only at the start.
        val key = tag.replace("Logan-", "")
        if (tagTypes.containsKey(key))
            return tagTypes[key] ?: 0

        return 0
    }
}
