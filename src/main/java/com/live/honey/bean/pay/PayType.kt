package com.live.honey.bean.pay

//渠道
data class PayType(
    var title: String? = null,
    var icon: String? = null,
    val lists: MutableList<PayTypeItem>? = null,
    var type: Int = 0,
    val isOpen: Boolean = false,
    val action: String? = null,
    var tag: String? = null,  //产品标识
    var channel: String? = null,
    val isPullUp: Boolean = false, //是否折叠 默认展开 上拉收缩
    val banner: Banner? = null, //广告banner
    var provider: String? = null,
    val specialText: String? = null,
    val supportIcons: MutableList<String>? = null,
)
