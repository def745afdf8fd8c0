package com.live.honey.bean.pay

import com.live.honey.bean.CountryBean

data class WalletCountry(
    val countryCode: String? = null,

    val countryName: String? = null
) : CountryBean() {
    /**
     * Both display overrides read countryName, so key alone carries countryCode.
     */
    override val text: String?
        get() = countryName
    override val country: String?
        get() = countryName
    override val key: String?
        get() = countryCode
}
