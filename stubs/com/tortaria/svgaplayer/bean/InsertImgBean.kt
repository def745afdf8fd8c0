// Stand-in for the SVGA player's image-insert bean (com.tortaria.svgaplayer.bean, not in this checkout): the image that
// fills the slot named key.
package com.tortaria.svgaplayer.bean

class InsertImgBean {
    var key: String? = null
    var type: Int = 0
    var imgUrl: String? = null
}
