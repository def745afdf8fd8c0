/*
 * API bean for phone-binding index content, shown as an app list or an image.
 */
package com.live.honey.bean.phone

import com.welvavik.core.api.base.BaseApiBean

const val SHOW_TYPE_LIST = 1

const val SHOW_TYPE_IMAGE = 2

/**
 * The default showType of 0 equals neither SHOW_TYPE_LIST nor SHOW_TYPE_IMAGE.
 */
data class PhoneBindIndexData(
    val showAppList: Boolean = false,
    val showType: Int = 0,
    val image: String? = null,
    val title: String? = null,
    val appList: List<AppData>? = null
) : BaseApiBean()
