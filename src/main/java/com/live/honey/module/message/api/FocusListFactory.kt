/*
 * Maps a FocusType to the matching relation-list request and builds the special-follow list
 * request on its own; every request it makes uses a page size of 15.
 */
package com.live.honey.module.message.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.BasePaging
import com.live.honey.bean.FriendBean

class FocusListFactory {

    companion object

    /**
     * Kept apart from createListRequest, whose when has no special-follow branch.
     */
    fun createSpecialFollowRequest(offset: Int): BaseApiRequest<BasePaging<FriendBean>> {
        return SpecialFollowListRequest(offset, 15)
    }

    fun createListRequest(offset: Int, type: FocusType?): BaseApiRequest<BasePaging<FriendBean>>? {
        // A null type throws at once instead of returning null; only a type with no branch falls
        // through to null.
        if (type == null) {
            throw IllegalArgumentException("Cannot find the type mapping for the FocusType")
        }
        // For example, FANS with offset 30 gives FansListRequest(30, 15).
        return when (type) {
            FocusType.FOLLOWED -> {
                FocusListRequest(offset, 15)
            }
            FocusType.FANS -> {
                FansListRequest(offset, 15)
            }
            FocusType.FRIEND -> {
                FriendListRequest(offset, 15)
            }
            FocusType.QUIETLY_FOLLOWED -> {
                QuietlyFollowedListRequest(offset, 15)
            }
            else -> null
        }
    }
}
