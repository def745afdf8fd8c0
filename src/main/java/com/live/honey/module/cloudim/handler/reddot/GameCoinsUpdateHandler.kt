/*
 * Handles messages of type 10 by parsing the custom payload into ImGameCoins. Only its gameCoins
 * value is broadcast, wrapped in a GameCoinUpdateEvent.
 */
package com.live.honey.module.cloudim.handler.reddot

import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.bean.im.CloudIMMessage
import com.live.honey.bean.im.reddot.ImGameCoins
import com.live.honey.module.cloudim.ParseJsonUtil
import com.live.honey.module.cloudim.listener.IMHandler
import com.live.honey.module.wallet.repository.GameCoinUpdateEvent

class GameCoinsUpdateHandler : IMHandler.Handler {


    override fun onMessage(message: CloudIMMessage): Boolean {
        val customData = String(message.customData)
        val model = ParseJsonUtil.parseJson(customData, ImGameCoins::class.java)
            ?: return true
        // Listeners must subscribe to GameCoinUpdateEvent rather than ImGameCoins, because only
        // the wrapper is dispatched.
        NotifyDispatcher.dispatchObject(GameCoinUpdateEvent(model.gameCoins))
        return true
    }

    override fun isSupportedType(type: Int): Boolean {
        return type == 10
    }
}
