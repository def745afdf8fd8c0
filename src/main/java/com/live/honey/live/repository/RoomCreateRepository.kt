/*
 * Creates live rooms in two ways. serverCreateRoom is a self-contained flow: one request, then on
 * success it stores the room ID, broadcasts CreateRoomSucceedEvent, opens LiveActivity and
 * reports; on failure it shows a toast and reports. The instance methods createRoom and
 * getRoomInitInfo only send their request and forward onError and onSuccess to an optional caller
 * callback.
 */
package com.live.honey.live.repository

import android.content.Context
import android.text.TextUtils
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.live.LiveActivity
import com.live.honey.live.LiveReport
import com.live.honey.live.bean.CreateRoomBean
import com.live.honey.live.bean.CreateRoomInitInfoBean
import com.live.honey.live.event.CreateRoomSucceedEvent
import com.live.honey.live.request.CreateRoomInitInfoRequest
import com.live.honey.live.request.CreateRoomRequest
import com.live.honey.live.request.ServerCreateRoomRequest
import com.live.honey.module.config.ConfigUtil
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.lifeholder.ILifeHoldable
import com.welvavik.core.toast.Toaster

class RoomCreateRepository {

    companion object {

        /**
         * dramaId is only checked and then handed to LiveActivity. ServerCreateRoomRequest is
         * built with no arguments, so the request itself does not carry it.
         */
        fun serverCreateRoom(
            context: Context? = null,
            holdable: ILifeHoldable? = null,
            dramaId: String?,
            src: String? = "dramaplayer",
        ) {
            // A null or empty dramaId returns before any request, so nothing is reported.
            if (TextUtils.isEmpty(dramaId)) {
                return
            }
            ServerCreateRoomRequest()
                .holdBy(holdable)
                .execute(object : RequestCallback<CreateRoomBean?>() {

                    override fun onError(code: Int, em: String) {
                        super.onError(code, em)
                        // The report scene is always "dramalist", whatever src is.
                        Toaster.show(R.string.create_room_failed)
                        //上报失败
                        LiveReport.reportCreateRoom(2, "dramalist")
                    }

                    override fun onSuccess(code: Int, bean: CreateRoomBean?) {
                        super.onSuccess(code, bean)
                        // A null bean or empty roomId ends here without calling either report.
                        if (bean == null || TextUtils.isEmpty(bean.roomId)) {
                            return
                        }
                        //记录房间ID
                        ConfigUtil.setRoomId(bean.roomId)
                        NotifyDispatcher.dispatchEvent(CreateRoomSucceedEvent(bean.roomId))
                        // src goes to LiveActivity and defaults to "dramaplayer". context may be
                        // null when the caller passed none.
                        LiveActivity.startDramaForLive(context, bean.roomId,src,dramaId)
                        //成功上报
                        LiveReport.reportCreateRoom(1, "dramalist")
                    }
                })
        }
    }

    fun createRoom(
        holdable: ILifeHoldable? = null,
        title: String?,
        cover: String? = null,
        extra: String? = null,
        callback: RequestCallback<CreateRoomBean>? = null,
    ) {
        // title is not checked, so a null is passed straight into the request.
        CreateRoomRequest(title, cover, extra).holdBy(holdable)
            .execute(object : RequestCallback<CreateRoomBean?>() {

                override fun onError(code: Int, em: String) {
                    super.onError(code, em)
                    // With no callback, the result goes only to the base class's onError and
                    // onSuccess.
                    callback?.onError(code, em)
                }

                override fun onSuccess(
                    code: Int,
                    bean: CreateRoomBean?,
                ) {
                    super.onSuccess(code, bean)
                    callback?.onSuccess(code, bean)
                }
            })
    }

    fun getRoomInitInfo(
        holdable: ILifeHoldable? = null,
        callback: RequestCallback<CreateRoomInitInfoBean>? = null,
    ) {
        // The request takes no parameters; the result is delivered only through callback.
        CreateRoomInitInfoRequest().holdBy(holdable)
            .execute(object : RequestCallback<CreateRoomInitInfoBean?>() {

                override fun onError(code: Int, em: String) {
                    super.onError(code, em)
                    callback?.onError(code, em)
                }

                override fun onSuccess(
                    code: Int,
                    bean: CreateRoomInitInfoBean?,
                ) {
                    super.onSuccess(code, bean)
                    callback?.onSuccess(code, bean)
                }
            })
    }
}
