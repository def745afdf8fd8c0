/*
 * Holds a match voice call's title, subtitle, photo and button text, each nullable and defaulting
 * to null.
 */
package com.live.honey.bean.im.alert

data class MatchVoiceCallData(
    var title: String? = null,
    var subTitle: String? = null,
    var photo: String? = null,
    var buttonText: String? = null
)
