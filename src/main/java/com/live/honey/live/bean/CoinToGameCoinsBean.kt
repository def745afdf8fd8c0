/*
 * API response holding both balances as nullable strings, plus conversion entries that default to
 * an empty list.
 */
package com.live.honey.live.bean

import com.welvavik.core.api.base.BaseApiBean

class CoinToGameCoinsBean : BaseApiBean() {
    var coinsBalance: String? = null
    var gameCoinsBalance: String? = null
    var lists: List<CoinToGameCoin> = ArrayList()

}
