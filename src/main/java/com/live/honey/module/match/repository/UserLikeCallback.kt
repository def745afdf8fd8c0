/*
 * Wraps a caller's RequestCallback. On success it forwards to that callback first, then tells
 * every live MatchRepository listener that the like was requested. remoteId and callback are
 * lateinit, so both must be set before onSuccess runs, and errors are not forwarded.
 */
package com.live.honey.module.match.repository

import com.elmelin.hiui.HJLOG
import com.live.honey.module.match.listener.OnMatchListener
import com.welvavik.core.api.base.BaseApiBean
import com.welvavik.core.api.base.RequestCallback

/**
 * 配对用户llike转发至MatchRepository respontory中统一处理回调逻辑
 */
class UserLikeCallback : RequestCallback<BaseApiBean>() {

    lateinit var remoteId: String

    lateinit var callback: RequestCallback<BaseApiBean>

    var type: Int = 0

    override fun onSuccess(code: Int, data: BaseApiBean?) {
        super.onSuccess(code, data)
        callback.onSuccess(code, data)
        HJLOG.i("MatchRepository", "requestUserLike: remoteId = $remoteId, type = $type")
        for (weak in MatchRepository.listeners) {
            weak.get()?.onUserLikeRequested(remoteId)
        }
    }
    override fun onError(code: Int, em: String?) {
        super.onError(code, em)

    }
}
