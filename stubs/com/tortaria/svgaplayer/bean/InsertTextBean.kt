// Stand-in for the SVGA player's text-insert bean (com.tortaria.svgaplayer.bean, not in this checkout): the text that
// fills the slot named key.
package com.tortaria.svgaplayer.bean

class InsertTextBean {
    var key: String? = null
    var text: String? = null
    var textSize: Float = 0f
    var textColor: Int = 0
    var bold: Boolean = false
}
