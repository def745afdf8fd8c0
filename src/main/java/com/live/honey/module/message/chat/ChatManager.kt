/*
 * Builds the long-press menu for a chat message and sends message recalls. buildOperateList
 * filters by itemType through isOperable, isCopyable and isDeletable. It adds recall only for the
 * current user's own messages under two minutes old, and only when the recall privilege is on.
 * createPanelView wraps that list in a ListPanelView. recallMessage checks the two-minute window
 * again before it sends RecallMsgRequest.
 */
package com.live.honey.module.message.chat

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.bean.ChatBean
import com.live.honey.live.bean.ChatOperateData
import com.live.honey.module.message.MessageReport
import com.live.honey.module.message.api.RecallMsgRequest
import com.live.honey.module.message.panel.ListPanelListener
import com.live.honey.module.message.panel.ListPanelView
import com.live.honey.module.privilege.UserPrivilegeManager
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.welvavik.core.api.base.BaseApiBean
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.lifeholder.ILifeHoldable
import com.welvavik.core.toast.Toaster

object ChatManager {

    /**
     * 获取显示消息bean长按菜单数据
     */
    fun buildOperateList(bean: ChatBean): MutableList<ChatOperateData>? {
        // Only item types 1, 2 and 4 get a menu; any other type returns null, so no panel is
        // built.
        if (!isOperable(bean.itemType)) return null

        val list = mutableListOf<ChatOperateData>()

        // 复制
        if (isCopyable(bean.itemType)) list.add(
            ChatOperateData().apply {
                // Type codes in the returned list: 1 copy, 2 recall, 3 delete.
                type = 1
                content = UIUtil.getString(R.string.dialog_copy)
            }
        )

        // 撤回 只有2分钟内才可以撤回
        val enableRecall = UserPrivilegeManager.isImRecallEnabled() &&
                System.currentTimeMillis() - bean.time < 2 * 60 * 1000L &&
                SimpleUser.isCurrentUser(bean.from)
        // For example, a message sent 90 000 ms ago passes (90 000 < 120 000), but at 120 000 ms
        // or more the recall entry is dropped.
        if (enableRecall) list.add(
            ChatOperateData().apply {
                type = 2
                content = UIUtil.getString(R.string.dialog_recall)
            }
        )

        // 删除
        if (isDeletable(bean.itemType)) list.add(
            ChatOperateData().apply {
                type = 3
                content = UIUtil.getString(R.string.dialog_delete)
            }
        )

        // A type 4 item never gets copy or delete, so its list is empty unless recall applies; an
        // empty list is returned as null.
        return if (CommonUtil.isNullOrEmpty(list)) null else list
    }

    /**
     * 获取显示消息bean长按菜单面板
     */
    fun createPanelView(context: Context?, item: ChatBean, listener: ListPanelListener): ListPanelView? {
        // Returns null for a null context or when no operations apply, so callers must handle the
        // case where there is no panel.
        context ?: return null
        val operates = buildOperateList(item) ?: return null
        return ListPanelView(context).apply {
            setupList(operates, 0, listener, ViewGroup.LayoutParams.WRAP_CONTENT, UIUtil.dpToPx(40), 0, 0, R.color.color_161822)
        }
    }

    /**
     * 是否可复制
     */
    fun isCopyable(itemType: Int): Boolean {
        return itemType == 1
    }

    /**
     * 是否可删除
     */
    fun isDeletable(itemType: Int): Boolean {
        return itemType == 1 || itemType == 2
    }

    /**
     * 是否可操作
     */
    fun isOperable(itemType: Int): Boolean {
        return itemType == 1
                || itemType == 2
                || itemType == 4
    }

    /**
     * 撤回消息
     */
    fun recallMessage(
        holdable: ILifeHoldable?, fromUid: String?, toUid: String?,
        msgId: String?, sendTime: Long
    ) {
        // A null or empty msgId ends the call with no request and no toast.
        if (TextUtils.isEmpty(msgId)) return
        // The window is checked again because time passes between opening the menu and tapping
        // recall. Here sendTime is compared in milliseconds against System.currentTimeMillis.
        if (System.currentTimeMillis() - sendTime < 2 * 60 * 1000L) {
            RecallMsgRequest(fromUid, toUid, msgId).holdBy(holdable).execute(
                object : RequestCallback<BaseApiBean>() {
                    override fun onError(errorCode: Int, errorMsg: String) {
                        super.onError(errorCode, errorMsg)
                    }

                    override fun onSuccess(code: Int, data: BaseApiBean?) {
                        super.onSuccess(code, data)
                    }
                }
            )
            // The click event is reported as soon as the request starts, without waiting for its
            // result.
            MessageReport.instance.send("click_im_revoke")
        } else {
            Toaster.show(UIUtil.getString(R.string.text_chat_recall_timeout))
        }
    }

}
