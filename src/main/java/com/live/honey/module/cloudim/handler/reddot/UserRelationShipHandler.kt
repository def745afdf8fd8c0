/*
 * Applies relationship updates from type-32 messages. The UTF-8 JSON payload is parsed into
 * ImUserRelationShip, and its remoteId and relationship are written through
 * TableUtil.updateUserStatus, with no event dispatched.
 */
package com.live.honey.module.cloudim.handler.reddot

import com.live.honey.bean.im.CloudIMMessage
import com.live.honey.bean.im.reddot.ImUserRelationShip
import com.live.honey.module.cloudim.ParseJsonUtil
import com.live.honey.module.cloudim.listener.IMHandler
import com.live.honey.module.cloudim.table.TableUtil

/**
 * Description: 用户关系更新
 */
class UserRelationShipHandler : IMHandler.Handler {
    override fun onMessage(message: CloudIMMessage): Boolean {
        val data = String(message.customData, Charsets.UTF_8)
        // A null parse result returns early.
        val model = ParseJsonUtil.parseJson(data, ImUserRelationShip::class.java) ?: return true
        // Runs only with a non-null model, and both fields are passed exactly as parsed.
        TableUtil.updateUserStatus(model.remoteId, model.relationship)
        return true
    }

    override fun isSupportedType(type: Int): Boolean {
        return type == 32
    }
}
