/*
 * Handles messages of type 8 by parsing the custom payload into ImNewMoment. It persists the
 * new-moment red-dot state in SPUtils storage, then broadcasts the model through NotifyDispatcher.
 */
package com.live.honey.module.cloudim.handler.reddot

import android.text.TextUtils
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.bean.im.CloudIMMessage
import com.live.honey.bean.im.reddot.ImNewMoment
import com.live.honey.module.cloudim.ParseJsonUtil
import com.live.honey.module.cloudim.listener.IMHandler
import com.live.honey.util.SPKeyConstants
import com.blankj.utilcode.util.SPUtils

class MomentRedHandler : IMHandler.Handler {

    override fun onMessage(message: CloudIMMessage): Boolean {
        val customData = String(message.customData)
        val model = ParseJsonUtil.parseJson(customData, ImNewMoment::class.java)
            ?: return true
        // The red dot depends only on whether an image URL is present. A URL such as "a.jpg"
        // stores true, while a null or empty URL stores false and clears any earlier dot.
        val haveImg = !TextUtils.isEmpty(model.imgUrl)
        SPUtils.getInstance().put(SPKeyConstants.RED_DOT_KEY, haveImg)
        // The URL is stored whatever its value, so an empty one overwrites the previously saved
        // image.
        SPUtils.getInstance().put(SPKeyConstants.NEW_MOMENT_DOT_KEY, model.imgUrl)
        NotifyDispatcher.dispatchObject(model)
        return true
    }

    override fun isSupportedType(type: Int): Boolean {
        return type == 8
    }
}
