/*
 * Callbacks for taps on the bottom game bar's four buttons.
 */
package com.live.honey.live.component.game.bottomgame

interface BottomGameBarOperateListener {
    fun clickCloseGame()
    fun clickExchangeGameCoin()
    fun clickFullGame()
    fun clickMuteGame(isMute: Boolean? = false)
}
