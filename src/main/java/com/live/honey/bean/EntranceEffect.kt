/*
 * Parcelable entrance effect record; @Parcelize generates parceling for all five constructor
 * properties.
 */
package com.live.honey.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class EntranceEffect(
    var effectId: String? = null,
    var weight: Int = 0,
    var effectExt: String? = null,
    var type: String? = null,
    var image: String? = null,

    ) : Parcelable
