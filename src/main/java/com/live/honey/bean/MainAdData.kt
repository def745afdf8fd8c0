/*
 * Holds an ad's id, icon and action, each nullable and defaulting to null.
 */
package com.live.honey.bean

data class MainAdData(
   val adId: String? = null,
   val icon: String?= null,
   val action: String? = null,
)
