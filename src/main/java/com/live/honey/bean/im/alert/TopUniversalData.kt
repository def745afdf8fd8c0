/*
 * Mutable data class for a top popup; every field has a default, so it can be built empty.
 */
package com.live.honey.bean.im.alert

import com.live.honey.bean.im.ButtonBean

/**
 * subType starts at -1, the same value as TYPE_DEFAULT.
 */
data class TopUniversalData(
    var avatar: String? = null,
    var subType: Int = -1,
    var title: String? = null,
    var subTitle: String? = null,
    var button: ButtonBean? = null,
    var action: String? = null
)
