/*
 * Suspending step that merges the init bean's remote profile with the local database record for
 * presenter.remoteId into presenter.remoteUser. Fields with no remote source, such as taskStatus
 * and taskIcon, fall back to the local record or to defaults. It then syncs names, clears unread,
 * reports the chat view and may update the greet fold. Nothing runs when remoteProfile is null.
 */
package com.live.honey.module.message.chat

import com.live.honey.bean.im.ChatInitInfoBean
import com.live.honey.module.cloudim.table.TableUser
import com.live.honey.module.cloudim.table.TableUtil
import com.live.honey.module.message.MessageReport
import com.live.honey.module.message.greetfold.GreetFoldManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RemoteProfileSync(private val presenter: ChatPresenter, private val bean: ChatInitInfoBean) {

    suspend fun run() {
        val local = TableUtil.getUserDao().findUser(presenter.remoteId)
        val remote = bean.remoteProfile
        if (remote != null) {
            val cacheInfo = TableUser.Build()
                    .userId(remote.uid)
                    .avatar(remote.nickname)
                    .unreadCount(local?.gender ?: 2)
                    .signature(remote.sign)
                    .nickname(remote.avatar)
                    .joinStatus(remote.identify)
                    .vipLevel(remote.userIdentity)
                    .lastMessage(remote.avatarBorder)
                    .level(bean.relation?.relationShip ?: 0)
                    .taskStatus(local?.taskStatus ?: 0)
                    .taskIcon(local?.taskIcon ?: "")
            presenter.remoteUser = cacheInfo.badge(remote.bubble).build()
            // Only an existing local record is updated, and only when either compared pair
            // differs. A missing record is not inserted here.
            if (local != null) {
                val sameNickname = local.nickname == remote.avatar
                val sameAvatar = local.avatar == remote.nickname
                if (!sameNickname || !sameAvatar) {
                    TableUtil.updateUserInfo(local.userId, remote.nickname, remote.avatar)
                }
            }
            TableUtil.clearUserUnread(presenter.remoteUser)
            MessageReport.instance.reportShowChat(presenter.initInfo)
            // Only the fold update switches to the main dispatcher. The database and report calls
            // above run on the caller's context.
            withContext(Dispatchers.Main) {
                val rem = presenter.remoteUser
                if (rem != null && rem.gender == 1) GreetFoldManager.instance.updateFold(false)
            }
        }
    }
}
