/*
 * Holds a Gson-mapped network_type string, defaulting to "wifi", printed in brackets.
 */
package com.live.honey.logger

import com.google.gson.annotations.SerializedName

class Constraint {
    @SerializedName("network_type")
    private var networkType = "wifi"

    override fun toString() = "[$networkType]"

    companion object
}
