/*
 * Mutable login bean extending BaseApiBean; its strings default to empty, profile to null and
 * initialize to zero.
 */
package com.live.honey.bean

import com.welvavik.core.api.base.BaseApiBean

data class LoginBean(
    var session: String = "",
    var profile: Profile? = null,
    var initialize: Int = 0,

    var phone: String = "",
    var email: String = "",
    var password: String = ""
) : BaseApiBean()
