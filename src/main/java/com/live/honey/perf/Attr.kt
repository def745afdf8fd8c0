/*
 * Gson-mapped key and regex pair that MetricReportHelper.matchesAttrs uses to test one bundle
 * value.
 */
package com.live.honey.perf

import com.google.gson.annotations.SerializedName
import java.util.regex.Pattern

class Attr {
    @SerializedName("key")
    val key: String? = null

    @SerializedName("value")
    private val value: String? = null
    var pattern: Pattern? = null
        get() {
            // Compiles value on first read and caches the Pattern; a null or empty value leaves
            // pattern null, so matchesAttrs skips this attr.
            if (field == null) {
                if (value != null && value.isNotEmpty()) {
                    field = Pattern.compile(value)
                }
            }
            return field
        }
        private set

    override fun toString(): String {
        return "attr: [$key - $value]"
    }
}
