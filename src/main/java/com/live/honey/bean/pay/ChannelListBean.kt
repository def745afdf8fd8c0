/*
 * API response for the payment channel screen: the selected country and country list, visible and
 * hidden pay types, a new pay type list, and display settings such as mode and the channel view
 * flag.
 */
package com.live.honey.bean.pay

import com.welvavik.core.api.base.BaseApiBean

class ChannelListBean(
    val selectedCountry: WalletCountry? = null, // 选中的国家
    val countryList: List<WalletCountry>? = null, // 国家列表
    val payTypeList: List<PayType>? = null,
    val hidePayTypeList: List<PayType>? = null,
    val currencyDesc: String? = null, // 币种描述
    val mode: Int=1, // 模式
    val isShowChannelView: Boolean = false, // 是否展示通道列表
    val newPayTypeList: List<NewPayTypeData>? = null, // 新支付方式列表
) : BaseApiBean() {

}
