/*
 * Holds the non-null icon and action strings of a country's activity entry.
 */
package com.live.honey.bean

data class CountryRankConfigActivity(
    val icon: String,
    val action: String,
)
