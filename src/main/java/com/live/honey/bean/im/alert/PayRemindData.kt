/*
 * Holds the nullable text, image and action fields for a pay reminder; each one defaults to null.
 */
package com.live.honey.bean.im.alert

data class PayRemindData(
    var title: String? = null,
    var content: List<String>? = null,
    var bgUrl: String? = null,
    var photo: String? = null,
    var subTitle: String? = null,
    var buttonText: String? = null,
    var action: String? = null,
)
