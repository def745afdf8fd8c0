/*
 * Mutable issue record that ApmHelper.report serializes to JSON; fields left unset are omitted
 * from the output.
 */
package com.live.honey.perf

import org.json.JSONException
import org.json.JSONObject

open class ApmIssue() {

    var module: String? = null

    var tag: String? = null

    var key: String? = null

    var content: JSONObject? = null

    /**
     * -1 marks unset for type and priority; toJsonString writes each only when it is zero or more.
     */
    var type: Int = -1

    var priority: Int = -1

    fun toJsonString(): String {
        return try {
            val json = JSONObject()
            module?.let { json.put("module", it) }
            tag?.let { json.put("tag", it) }
            if (type >= 0) {
                json.put("type", type)
            }
            if (priority >= 0) {
                json.put("priority", priority)
            }
            key?.let { json.put("key", it) }
            content?.let { json.put("content", it) }
            json.toString()
        } catch (ignore: JSONException) {
            ignore.printStackTrace()
            ""
        }
    }

    companion object
}
