/*
 * Response bean grouping the phone, email and password binding states, each of which may be null.
 */
package com.live.honey.bean.bindaccount

import com.welvavik.core.api.base.BaseApiBean

data class AccountBindInfoData(
    val phone: BindAccount?,
    val email: BindAccount?,
    val password: Password?
) : BaseApiBean()
