/*
 * Holds one splash-screen ad; every field has a default, so construction with no arguments works.
 */
package com.live.honey.bean

data class SplashScreenAd(
    val adId: String? = null,
    val countdown: Int = 0,
    val cover: String? = null,
    val action: String? = null,
)
