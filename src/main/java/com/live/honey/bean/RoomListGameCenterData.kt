package com.live.honey.bean

/**
 * 房间内游戏中心数据
 *@param gameCoin 账户余额
 *@param gameList 游戏列表
 */
data class RoomListGameCenterData(
    val gameCoin:Double=0.0,
    val gameList:List<GameListData>?=null
)
