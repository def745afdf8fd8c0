/*
 * Sends collect and uncollect requests for the current room. On success each logs and broadcasts a
 * CollectEvent carrying the new state: true after collecting, false after uncollecting. Only
 * collecting shows a toast. Neither overrides onError, so a failed request broadcasts no event.
 */
package com.live.honey.live.repository

import com.elmelin.hiui.HJLOG
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.live.event.CollectEvent
import com.live.honey.live.request.CollectRoomRequest
import com.live.honey.live.request.UnCollectRoomRequest
import com.welvavik.core.api.base.BaseApiBean
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.lifeholder.ILifeHoldable
import com.welvavik.core.toast.Toaster

object RoomBaseRepository {

    const val TAG = "RoomBaseRepository"

    /**
     * holdable defaults to null, so callers without a lifecycle holder can still collect.
     */
    fun collectRoom(holdable: ILifeHoldable? = null) {
        CollectRoomRequest().holdBy(holdable).execute(object : RequestCallback<BaseApiBean>() {
            override fun onSuccess(code: Int, bean: BaseApiBean) {
                super.onSuccess(code, bean)
                HJLOG.debug(TAG, "collectRoom")
                NotifyDispatcher.dispatchEvent(CollectEvent(true))
                Toaster.show(R.string.text_live_collect)
            }
        })
    }

    /**
     * Unlike collectRoom, a success here shows no toast.
     */
    fun unCollectRoom(holdable: ILifeHoldable? = null) {
        UnCollectRoomRequest().holdBy(holdable).execute(object : RequestCallback<BaseApiBean>() {
            override fun onSuccess(code: Int, bean: BaseApiBean) {
                super.onSuccess(code, bean)
                HJLOG.debug(TAG, "unCollectRoom")
                NotifyDispatcher.dispatchEvent(CollectEvent(false))
            }
        })
    }
}
