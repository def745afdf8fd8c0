/*
 * Mutable conversion entry pairing a coin amount with a game-coin amount, both starting at zero.
 */
package com.live.honey.live.bean

class CoinToGameCoin {

    var coins = 0
    var gameCoins = 0
    var icon: String? = null
    var label: String? = null
    var desc: String? = null
    var productId: String? = null

}
