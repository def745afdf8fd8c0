/*
 * Carries an account's uid, avatar, nickname, time, session and Int type list; @Parcelize
 * generates parceling from these constructor properties.
 */
package com.live.honey.bean

import android.os.Parcelable
import com.welvavik.core.api.base.BaseApiBean
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeviceAccountData(
    var uid: String? = null,
    var avatar: String? = null,
    var nickname: String? = null,
    var time: Long = 0L,
    var session: String? = null,
    var typeList: List<Int>? = null,
) : BaseApiBean(), Parcelable {
}
