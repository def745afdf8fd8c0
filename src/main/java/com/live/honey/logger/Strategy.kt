/*
 * Gson-mapped queueing strategy. execute defaults to "delay" and existingPolicy to "keep";
 * SalvageLogHelper maps these onto WorkManager behaviour.
 */
package com.live.honey.logger

import com.google.gson.annotations.SerializedName

class Strategy {
    @SerializedName("done_policy")
    private var donePolicy: String? = null

    @SerializedName("execute")
    var execute = "delay"
        private set

    @SerializedName("existing_policy")
    var existingPolicy = "keep"
        private set

    override fun toString() = "[$execute, existing - $existingPolicy, done - $donePolicy]"

    companion object
}
