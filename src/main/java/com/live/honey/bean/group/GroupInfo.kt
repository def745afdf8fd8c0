/*
 * Parcelable group record with all fields nullable and mutable; userCnt and isMute default to 0,
 * and maxUserCnt to 20, the same as DEFAULT_GROUP_MAX_USER.
 */
package com.live.honey.bean.group

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupInfo(
    var groupId: String? = null,
    var name: String? = null,
    var userCnt: Int? = 0,
    var cover: String? = null,
    var isMute: Int? = 0,
    var masterUid: String? = null,
    var maxUserCnt: Int? = 20
):Parcelable
