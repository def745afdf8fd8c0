/*
 * Handles type 14 task-completion pushes by parsing the payload as TableIMData and passing its
 * guideTask to TableUtil.updateUserTask. onMessage always returns true; a failed parse or a null
 * task writes nothing.
 */
package com.live.honey.module.cloudim.handler.chat

import com.live.honey.account.SimpleUser
import com.live.honey.bean.GuideTask
import com.live.honey.bean.im.CloudIMMessage
import com.live.honey.module.cloudim.ParseJsonUtil
import com.live.honey.module.cloudim.listener.IMHandler
import com.live.honey.module.cloudim.table.TableIMData
import com.live.honey.module.cloudim.table.TableUtil

/**
 * desc   : 任务完成通知 数据解析保存，无需其他处理
 */
class GuideTaskHandler : IMHandler.Handler {

    override fun onMessage(message: CloudIMMessage): Boolean {
        val customData = message.customData
        val msg = String(customData, Charsets.UTF_8)
        val data = ParseJsonUtil.parseJson(msg, TableIMData::class.java) ?: return true
        saveGuideTask(data.guideTask)
        return true
    }

    override fun isSupportedType(type: Int): Boolean {
        return 14 == type
    }

    /**
     * 更新任务状态
     */
    fun saveGuideTask(task: GuideTask?) {
        if (task == null) return
        val imUserId = task.uid
        // Tasks whose uid belongs to the current user are skipped, so only tasks for other uids
        // are written.
        if (SimpleUser.isCurrentUser(imUserId)) return
        TableUtil.updateUserTask(task)
    }
}
