/*
 * Holds an optional User tagged with an integer type, which getItemType returns for multi-item
 * list adapters.
 */
package com.live.honey.bean.group

import com.live.honey.bean.User

import thirdpart.com.chad.library.adapter.base.entity.MultiItemEntity

data class GroupMemberData(var type: Int = 0, var user: User? = null) : MultiItemEntity {
    override fun getItemType(): Int {
        return type
    }
}
