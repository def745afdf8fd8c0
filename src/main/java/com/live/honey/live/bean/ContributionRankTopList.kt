/*
 * API response with a ranked user list and an action string, both starting empty; @JvmField
 * exposes them to Java as plain public fields.
 */
package com.live.honey.live.bean

import com.live.honey.bean.User
import com.welvavik.core.api.base.BaseApiBean

import kotlin.jvm.JvmField

class ContributionRankTopList : BaseApiBean()  {
    @JvmField
    var users: ArrayList<User> = ArrayList()
    @JvmField
    var action: String = ""
}
