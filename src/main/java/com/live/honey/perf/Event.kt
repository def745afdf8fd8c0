/*
 * Gson-mapped allowed event: a name plus attribute patterns that MetricReportHelper indexes by
 * name hash.
 */
package com.live.honey.perf

import com.google.gson.annotations.SerializedName

class Event {
    @SerializedName("name")
    val name: String? = null

    @SerializedName("attrs")
    val attrs: List<Attr> = emptyList()


    override fun toString(): String {
        return "event: $name, attrs=$attrs"
    }
}
