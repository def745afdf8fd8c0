package com.live.honey.bean

import com.live.honey.gift.giftdata.bean.ProductListItem
import com.welvavik.core.api.base.BaseApiBean

/**
 * 金币购买弹窗bean
 */
data class SingleProductInfoBean(
    val product: ProductListItem.ProductItem?=null,
    val sendNumbers:List<Int>?=null,
    val gems:String?=null,
    val firstCharge:FirstCharge?=null,
    val user:User?=null,
    val productDesc:String?=null,
    var coinTypes:List<Int>?,
    val silver:String
): BaseApiBean()
