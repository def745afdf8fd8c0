/*
 * An API response bean carrying a nullable list of NameStyleData entries.
 */
package com.live.honey.bean

import com.welvavik.core.api.base.BaseApiBean

data class NameStyleDataBean(
    val nicknameStyleList: List<NameStyleData>?
) : BaseApiBean()
