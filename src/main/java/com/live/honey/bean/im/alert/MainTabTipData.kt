package com.live.honey.bean.im.alert

/**
 * description：定制化消息数据
 */
data class MainTabTipData(
    //"room"(房间列表tip),"card"(首页主卡tip),im(消息页tip)
    var positionType: String? = null,
    var bgColor: String? = null,
    var text: String? = null,
    var textColor: String? = null,
    var icon: String? = null,
    var svgaIcon: String? = null,
    //0:文字,1:图片,2:SVGA
    var iconType: Int = 0,
    //对外展示更新tip,不服务器默认false
    var force: Boolean? = false,
    //tab上面是否展示tip，默认展示
    var isShowInTab: Boolean? = true
)
