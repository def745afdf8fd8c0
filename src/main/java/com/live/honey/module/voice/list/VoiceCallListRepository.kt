/*
 * Wraps three call-list requests as suspend functions. Each one builds a new request object from
 * its arguments and returns that request's execute2 result: a ResultData holding a Triple of an
 * Int, an optional String and an optional bean. The object keeps no state, so the functions can be
 * called in any order from a coroutine.
 */
package com.live.honey.module.voice.list

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.base.request.ResultData
import com.live.honey.bean.CallPageIndexData
import com.live.honey.bean.call.VoiceCallListBean
import com.live.honey.bean.call.VoiceCallStatusBean
import com.live.honey.module.main.api.CallPageIndexRequest
import com.live.honey.module.voice.api.VoiceCallListRequest
import com.live.honey.module.voice.api.VoiceCallStatusRequest

/**
 * Every call constructs a fresh request instead of reusing one. The page, pageSize, id set and
 * maps are handed to the request constructors as given, nulls included.
 */
object VoiceCallListRepository {

    /**
     * 通话列表 - 首页数据
     */
    suspend fun loadCallPageIndex(): ResultData<Triple<Int, String?, CallPageIndexData?>> =
        CallPageIndexRequest().execute2()

    /**
     * 通话列表 - 通话列表
     */
    suspend fun loadVoiceCallList(page: Int, pageSize: Int): ResultData<Triple<Int, String?, VoiceCallListBean?>> =
        VoiceCallListRequest(page, pageSize).execute2()

    /**
     * 通话列表 - 状态
     */
    suspend fun loadVoiceCallStatus(
        userIds: HashSet<String>?,
        callMap: HashMap<String, Int>?,
        sayHiMap: HashMap<String, Int>?
    ): ResultData<Triple<Int, String?, VoiceCallStatusBean?>> =
        VoiceCallStatusRequest(userIds, callMap, sayHiMap).execute2()
}
