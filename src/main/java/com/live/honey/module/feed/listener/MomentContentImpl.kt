/*
 * One callback reports an item action with moment, user and position.
 */
package com.live.honey.module.feed.listener

import com.live.honey.bean.MomentBean
import com.live.honey.bean.User

interface MomentContentImpl {

    fun onItemAction(bean: MomentBean?, data: User?, position: Int?)
}
