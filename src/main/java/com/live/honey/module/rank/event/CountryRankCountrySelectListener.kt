/*
 * Callback that CountryRankCountrySelectView invokes with the tapped row's country code.
 */
package com.live.honey.module.rank.event

interface CountryRankCountrySelectListener {
    fun onCountrySelected(countryCode: String)
}
