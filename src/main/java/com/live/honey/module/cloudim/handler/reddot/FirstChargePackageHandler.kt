/*
 * Handles messages of type 19 by reading the same ImAction payload shape that ActionHandler uses.
 * Instead of opening the action, it hands the action string to LazyImImplementManager to be saved.
 */
package com.live.honey.module.cloudim.handler.reddot

import com.live.honey.bean.im.CloudIMMessage
import com.live.honey.bean.im.reddot.ImAction
import com.live.honey.manager.LazyImImplementManager
import com.live.honey.module.cloudim.ParseJsonUtil
import com.live.honey.module.cloudim.listener.IMHandler

class FirstChargePackageHandler : IMHandler.Handler {


    /**
     * Unlike ActionHandler, this does not skip an empty action string, so an empty value is still
     * passed on to be saved.
     */
    override fun onMessage(message: CloudIMMessage): Boolean {
        val customData = String(message.customData)
        val model = ParseJsonUtil.parseJson(customData, ImAction::class.java)
            ?: return true
        LazyImImplementManager.saveFirstChargePackage(model.action)
        return true
    }

    override fun isSupportedType(type: Int): Boolean {
        return type == 19
    }
}
