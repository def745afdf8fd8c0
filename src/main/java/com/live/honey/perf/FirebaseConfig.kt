/*
 * Gson-mapped root holding optional performance, crashlytics and analytics sections, each null
 * when its JSON key is absent.
 */
package com.live.honey.perf

import com.google.gson.annotations.SerializedName

/**
 * Firebase设置类
 */
class FirebaseConfig {

    @SerializedName("performance")
    val performance: PerformanceConfig? = null

    @SerializedName("crashlytics")
    val crashlytics: CrashlyticsConfig? = null

    @SerializedName("analytics")
    private val analytics: AnalyticsConfig? = null

}
