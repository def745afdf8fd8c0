/*
 * Wraps five backend requests for the game-related room list screens as suspend functions, each
 * building one request object from its arguments and returning what execute2 yields. Every result
 * is a ResultData holding a Triple of an Int, a nullable String and a nullable payload bean.
 * Methods that take an ILifeHoldable pass it on to execute2, while the game list and friend list
 * calls use execute2 with no arguments.
 */
package com.live.honey.module.hot.live

import com.live.honey.base.request.ResultData
import com.live.honey.bean.BasePaging
import com.live.honey.bean.HotListRoomInfo
import com.live.honey.bean.roomlistgame.GameInfoBean
import com.live.honey.bean.roomlistgame.GameRoomQuickStartBean
import com.live.honey.bean.roomlistgame.RoomListGameListBean
import com.live.honey.bean.roomlistgame.RoomListPlayGameFriendData
import com.live.honey.module.hot.live.api.GameRoomListRequest
import com.live.honey.module.hot.live.api.QuickGameLiveRequest
import com.live.honey.module.hot.live.api.RoomGameInfoRequest
import com.live.honey.module.hot.live.api.RoomListGameListRequest
import com.live.honey.module.hot.live.api.RoomListPlayGameFriendListRequest
import com.welvavik.core.lifeholder.ILifeHoldable

object RoomGameModuleRepository {

    suspend fun loadGameRoomList(holdable: ILifeHoldable?, gameId: String?, page: Int): ResultData<Triple<Int, String?, HotListRoomInfo?>> {
        return GameRoomListRequest(gameId, page).execute2(holdable)
    }

    /**
     * holdable defaults to null, so callers can omit it, but gameId must then be passed by name.
     */
    suspend fun loadGameInfo(holdable: ILifeHoldable? = null, gameId: String?): ResultData<Triple<Int, String?, GameInfoBean?>> {
        return RoomGameInfoRequest(gameId).execute2(holdable)
    }

    suspend fun loadRoomListGameList(): ResultData<Triple<Int, String?, RoomListGameListBean?>> {
        return RoomListGameListRequest().execute2()
    }

    /**
     * The payload here is a BasePaging of friend entries rather than a single bean; no page
     * argument is sent.
     */
    suspend fun loadRoomListPlayGameFriends(): ResultData<Triple<Int, String?, BasePaging<RoomListPlayGameFriendData>?>> =
        RoomListPlayGameFriendListRequest().execute2()

    suspend fun loadQuickStartGame(holdable: ILifeHoldable?, gameId: String?): ResultData<Triple<Int, String?, GameRoomQuickStartBean?>> {
        return QuickGameLiveRequest(gameId).execute2(holdable)
    }
}
