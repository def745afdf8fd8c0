/*
 * Parcelable banner status and description; the default status of zero matches neither
 * BANNER_ACTIVITY constant.
 */
package com.live.honey.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class BannerActivity(
        val status: Int = 0,
        val desc: String? = null,
) : Parcelable
