/*
 * Gson-mapped remote config that says whether salvage uploads are on, which uids, log types and
 * dates they target, and how jobs are queued. SalvageLogHelper reads it to decide what to
 * schedule.
 */
package com.live.honey.logger

import com.google.gson.annotations.SerializedName

class SalvageLogConfig {
    @SerializedName("enable")
    var enable = false
        private set

    @SerializedName("constraint")
    private var constraint: Constraint? = null

    @SerializedName("strategy")
    var strategy = Strategy()
        private set

    @SerializedName("log_types")
    var logTypes = emptyList<String>()
        private set

    /**
     * Left publicly settable so applyStarImConfig can replace the list with the current uid.
     */
    @SerializedName("uids")
    var uids = emptyList<String>()

    @SerializedName("dates")
    var dates = emptyList<String>()
        private set

    override fun toString(): String =
        "config.SalvageLog: enable=$enable, constraint=${constraint?.toString()}, " +
                "strategy=${strategy}, targetTypes=${logTypes}, targetUids=${uids}, " +
                "targetDates=${dates}"
}
