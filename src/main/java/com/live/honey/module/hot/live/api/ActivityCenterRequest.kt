/*
 * Supplies the endpoint path for a request that adds no parameters of its own and is typed to
 * return a paged RoomActivityCenter list.
 */
package com.live.honey.module.hot.live.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.BasePaging
import com.live.honey.bean.RoomActivityCenter

class ActivityCenterRequest : BaseApiRequest<BasePaging<RoomActivityCenter>>() {
    override fun getPath(): String {
        return "/api/activity/activity/activityCenter"
    }
}
