/*
 * Applies type 12 match pushes to the local conversation tables. onMessage stamps the parsed
 * payload with the envelope fields and picks the other party as the target: the recipient when the
 * current user sent it, otherwise the sender. For subType 1 it fetches that user's profile and
 * stores it with a conversation entry, then sets the red-dot flag. Any other subType deletes the
 * target's conversation data and user row. TableUtil.resetChatHandler runs after either branch.
 */
package com.live.honey.module.cloudim.handler.chat

import android.text.TextUtils
import com.elmelin.hiui.HJLOG
import com.live.honey.account.SimpleUser
import com.live.honey.bean.im.CloudIMMessage
import com.live.honey.module.cloudim.MessageSendHelper
import com.live.honey.module.cloudim.ParseJsonUtil
import com.live.honey.module.cloudim.listener.IMHandler
import com.live.honey.module.cloudim.table.TableIMData
import com.live.honey.module.cloudim.table.TableUser
import com.live.honey.module.cloudim.table.TableUtil
import com.live.honey.module.me.api.UserInfoRequest
import com.live.honey.util.SPKeyConstants
import com.blankj.utilcode.util.SPUtils

/**
 * desc   : 匹配通知
 */
class MatchHandler : IMHandler.Handler {

    companion object {

        private const val TAG = "MatchHandler"
    }

    override fun onMessage(message: CloudIMMessage): Boolean {
        val customData = message.customData
        val msg = String(customData, Charsets.UTF_8)
        val data = ParseJsonUtil.parseJson(msg, TableIMData::class.java) ?: return true
        data.id = message.id
        data.from = message.from
        val imUserId = data.from
        data.to = message.to
        data.time = message.time

        val targetUserId = if (SimpleUser.isCurrentUser(imUserId)) {
            data.to
        } else {
            data.from
        }
        if (data.subType == 1) {
            saveMatchUser(targetUserId!!, data, fetchMatchUser(targetUserId))
            markMatchRead()
        } else {
            clearMatch(targetUserId)
        }
        TableUtil.resetChatHandler()
        return true
    }

    override fun isSupportedType(type: Int): Boolean {
        return 12 == type
    }

    /**
     * Returns early for an empty or self target and for a null profile, so a failed fetch adds no
     * conversation entry.
     */
    fun saveMatchUser(targetUserId: String, data: TableIMData, user: TableUser?) {
        if (TextUtils.isEmpty(targetUserId) || SimpleUser.isCurrentUser(targetUserId) || user == null) {
            return
        }
        TableUtil.saveTableMessage(
            targetUserId,
            "1",
            user.avatar,
            user.nickname,
            "",
            data.time,
            false,
            1,
            1,
            user.gender
        )
    }

    /**
     * Writes a bare row holding only the user id before the request, then replaces it with the
     * first profile UserInfoRequest returns. With no profile, the bare row stays and null is
     * returned; an empty or self id returns null without writing.
     */
    fun fetchMatchUser(targetUserId: String): TableUser? {
        if (TextUtils.isEmpty(targetUserId) || SimpleUser.isCurrentUser(targetUserId)) {
            return null
        }
        TableUtil.updateUser(TableUser.Build().userId(targetUserId).build())
        val response = UserInfoRequest(arrayListOf(targetUserId)).executeSync()
        val user = response?.data?.lists?.firstOrNull()
        if (user != null) {
            val localUser = MessageSendHelper.toTableUser(user)
            TableUtil.updateUser(localUser)
            HJLOG.debug(TAG, "insertUser match userID=$targetUserId, relation=${localUser?.gender}")
            return localUser
        }
        return null
    }

    fun clearMatch(targetUserId: String?) {
        if (targetUserId == null) {
            return
        }
        TableUtil.removeConversationData(targetUserId)
        TableUtil.getUserDao().deleteUser(targetUserId)
    }

    /**
     * Whether or not MATCH_10000 existed before, the row is absent afterwards, and RED_DOT_KEY is
     * set to true on every call.
     */
    fun markMatchRead() {
        val matchUser = TableUtil.getUserDao().findUser("MATCH_10000")
        if (matchUser == null) {
            TableUtil.updateUser(TableUser.Build().userId("MATCH_10000").unreadCount(0).build())
        }
        TableUtil.getUserDao().deleteUser("MATCH_10000")
        SPUtils.getInstance().put(SPKeyConstants.RED_DOT_KEY, true)
    }

}
