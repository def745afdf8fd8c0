package com.live.honey.live.event

/**
 * 刷新顶部货币和服务器时间
 */
class GiftProductCoinsRefreshEvent(var coins:String?, var silvers:String?, var serverTime:Long) {
}
