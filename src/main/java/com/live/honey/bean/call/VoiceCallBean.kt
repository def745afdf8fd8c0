/*
 * Describes one voice-call list row, whose row type is reported to a multi-item adapter.
 */
package com.live.honey.bean.call

import com.live.honey.bean.CountryListBean
import com.live.honey.bean.User
import thirdpart.com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Every field has a default, so an instance can be built with no arguments; type then defaults to
 * 1.
 */
data class VoiceCallBean(
    var type: Int = 1,
    var any: Any? = null, // 数据
    var user: User?
= null, // 用户对象
    var country: CountryListBean?
= null, // 国家对象
    var photo: String?
= null, // 头图
    var price: Price?
= null, // 价格
    var priceType: Int
= 0,
    var status: Int
= 0, // 用户状态
    var action: String?
= null, // 跳转链接
    var distance: String?
= null, // 距离
    var onlineDesc: String?
= null, // 上次在线时间
    var label: VoiceCallLabel?
= null, // 标签
    var buttonLabel: ButtonLabel?
= null, // 按钮
    var newButtonList: MutableList<NewButtonData>?
= null, // 两头按钮
    var isAnim: Boolean
= false // 是否不断执行动画
) : MultiItemEntity {
    /**
     * Returns type, which a multi-item adapter uses to choose the row layout.
     */
    override fun getItemType(): Int

=

    type
}
