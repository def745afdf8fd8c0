/*
 * Describes a parcelable gift wall entry: product id, image, name, and a count that defaults to
 * zero.
 */
package com.live.honey.live.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GiftWall(
    val productId: String? =null,
    val productImgUrl: String? = null,
    val productName: String? = null,
    val productCount: Int = 0
) : Parcelable
