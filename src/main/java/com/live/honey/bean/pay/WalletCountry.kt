/*
 * Adapts a code and name to CountryBean: the name supplies text and country, the code supplies the
 * key.
 */
package com.live.honey.bean.pay

import com.live.honey.bean.CountryBean

data class WalletCountry(
    val countryCode: String? = null,

    val countryName: String? = null
) : CountryBean() {
    override fun getText(): String? = countryName
    override fun getCountry(): String? = countryName
    override fun getKey(): String? = countryCode
}
