/*
 * Live room part of a card's Data: cover, tag, description, and the button text and action.
 */
package com.live.honey.bean.match

class LiveRoom {
    @JvmField
    var cover: String? = null
    @JvmField
    var tag: String? = null
    @JvmField
    var desc: String? = null
    @JvmField
    var buttonText: String? = null
    @JvmField
    var action: String? = null
}
