/*
 * Describes one country's entry: its name, code, background URL and required activity.
 */
package com.live.honey.bean

data class CountryRankConfigData(
    val countryName: String,
    val countryCode: String,
    val bgUrl: String,
    val activity: CountryRankConfigActivity,
)
