/*
 * Holds a nullable code and uid as an API response bean.
 */
package com.live.honey.bean.sud

import com.welvavik.core.api.base.BaseApiBean

data class SudGetCodeData(
    val code: String?,
    val uid: String?
) : BaseApiBean()
