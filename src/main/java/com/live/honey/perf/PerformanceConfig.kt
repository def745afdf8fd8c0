/*
 * Gson-mapped performance switch; collectable defaults to true and is read only by toString.
 */
package com.live.honey.perf

import com.google.gson.annotations.SerializedName

class PerformanceConfig {
    @SerializedName("collectable")
    private var collectable = true

    override fun toString(): String {
        return "config.performance: collectable = $collectable"
    }
}
