/*
 * Holds a country's display name and icon, both optional, as a Serializable value.
 */
package com.live.honey.bean

import java.io.Serializable

data class UserDisplayCountry(
    val countryName: String? = null,
    val countryIcon: String? = null,
): Serializable
