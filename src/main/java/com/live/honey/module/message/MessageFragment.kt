/*
 * Tints the status-bar edge view and drives a message list from the main screen's update
 * callbacks. When an update starts, the list is scrolled to the top. When a message is clicked,
 * the base class is told first, and then a chat opens for a User built from the chat id and the
 * item's name and icon. An empty-page request goes to the base class first and is then mirrored
 * onto mEmptyView.
 */
package com.live.honey.module.message

import com.elmelin.hiui.util.scrollToTopPosted
import com.live.honey.bean.ChatParams
import com.live.honey.bean.User
import com.live.honey.databinding.FragmentMessageListBinding
import com.live.honey.module.cloudim.table.QueryMessage
import com.live.honey.module.main.listener.IUpdateAction
import com.live.honey.module.message.chat.ChatActivity

class MessageFragment : MessageBaseFragment<FragmentMessageListBinding>(
    FragmentMessageListBinding::inflate,
), IUpdateAction {


    override fun onProgress(color: Int) {
        // Colors that arrive while isAlive() is false are dropped before any view is touched.
        if (!isAlive()) return
        getStatusBarEdgeView()?.setBackgroundColor(color)
    }

    override fun onUpdateStart() {
        recyclerView?.scrollToTopPosted()
    }

    override fun onUpdateFinished() {
    }

    override fun setUpdating(updating: Boolean) {
    }

    override fun reportMessageClick(chatId: String, item: QueryMessage) {
        // The base handling runs before the chat screen is launched, so it still sees the click
        // when the navigation starts.
        super.reportMessageClick(chatId, item)
        ChatActivity.start(
            mContext, ChatParams.Builder()
                .user(User.wrap(chatId, item.name, item.icon))
                .build()
        )
    }

    override fun showEmptyPage(
        titleText: String?,
        descText: String?,
        buttonText: String?,
        iconRes: Int,
        showIcon: Boolean,
        showButton: Boolean
    ) {
        // Passing the same arguments to both the base class and mEmptyView keeps the two
        // empty-state views in step.
        super.showEmptyPage(titleText, descText, buttonText, iconRes, showIcon, showButton)
        mEmptyView?.showContent(
            titleText,
            descText,
            buttonText,
            iconRes,
            showIcon,
            showButton
        )
    }
}
