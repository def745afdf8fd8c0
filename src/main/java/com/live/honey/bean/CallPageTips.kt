package com.live.honey.bean

/*
 * 提示bean
 * */
class CallPageTips {
    // 提示
    var text: String? = null
    // 图标
    var icon: String? = null
}
