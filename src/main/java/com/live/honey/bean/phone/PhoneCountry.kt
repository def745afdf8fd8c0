/*
 * Describes a country for phone entry, made Parcelable so it can travel in Intents or Bundles.
 */
package com.live.honey.bean.phone

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PhoneCountry(
    var countryName: String? = null,
    var countryIcon: String? = null,
    var countryCode: String? = null,
    var phonePrefix: String? = null,
    var imsi: String? = null
) : Parcelable
