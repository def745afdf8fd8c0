/*
 * A selectable tag that can be passed around as Parcelable or Serializable.
 */
package com.live.honey.bean

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Tag(var id: Int = 0, var title: String? = "", var isSelected: Boolean = false) :
    Parcelable, Serializable {
}
