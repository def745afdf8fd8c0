/*
 * Holds one entry of the moment list: its user, moment, comments, like state and room. The entry's
 * list item type is the type of its moment.
 */
package com.live.honey.bean

import com.welvavik.core.api.base.BaseApiBean
import thirdpart.com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * 动态列表中的主体数据
 */
data class MomentBean(
    var user: User? = null,
    var moment: Moment? = null,
    var comments: Comment? = null,
    var likeCount: Int? = 0,
    var isLike: Int? = 0,//0没有点赞  1 已点赞
    var room: Room? = null
) : BaseApiBean(), MultiItemEntity, Serializable {
    /**
     * A missing moment or a missing moment type gives item type 0.
     */
    override fun getItemType(): Int = moment?.type ?: 0
}
