/*
 * Describes one friend-list row. As a MultiItemEntity, it reports listShowType as its item type,
 * so a multi-type list adapter can choose the row layout from that value.
 */
package com.live.honey.bean

import thirdpart.com.chad.library.adapter.base.entity.MultiItemEntity

data class FriendBean(
    var labels : List<User.LabelsBean>? = null,
    var onlineStatus : Boolean = false,
    var relationShip : Int = 0,
    var user : User? = null,
    var quietlyFollow: Boolean = true,
    var type:Int = 0,
    var listShowType : Int = 0,// 这是用来区分列表 显示的类型
    var listTitle: String? = null,
    var isSpecialFollowData:Int = 0,//是否是特别关注的数据
) : MultiItemEntity {
    /**
     * The view type comes only from listShowType, so the separate type field plays no part in
     * choosing the layout.
     */
    override fun getItemType(): Int = listShowType


}
