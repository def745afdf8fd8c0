/*
 * API result of a gender verification, with optional reason and message texts.
 */
package com.live.honey.bean.guild

import com.welvavik.core.api.base.BaseApiBean

data class GenderVerificationDataBean (
    val result : Boolean,
    val reason : String?,
    val resultMessage : String?,
) :  BaseApiBean()
