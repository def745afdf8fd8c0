/*
 * Drives a conversation list in which each itemType 2 row shows one QueryMessage and an itemType 1
 * row hosts a freshly built following-live header. Full binds go through convert(helper, item).
 * Partial binds with a payload string go through the payload convert, which redraws only the
 * unread badge or the online mark. Data indices and adapter positions differ by headerLayoutCount,
 * so every notify call adds it and the payload bind subtracts it. followLivingList is kept between
 * binds, so a header bound later still gets the last list passed to updateFollowingData.
 */
package com.live.honey.module.message

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import com.live.honey.R
import com.live.honey.bean.FeedItem
import com.live.honey.bean.FollowLivingData
import com.live.honey.module.cloudim.table.QueryMessage
import com.live.honey.module.cloudim.table.TableUser
import com.live.honey.module.hot.view.RoomListFollowingHeaderView
import com.live.honey.util.DateUtil
import com.live.honey.util.text.BidiFormatter
import thirdpart.com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

/**
 * Conversation list. itemType 2 rows hold a QueryMessage; the single itemType 1 row (the frame)
 * shows the followed users who are live.
 */
class MessageAdapter : BaseMultiItemQuickAdapter<FeedItem, BaseViewHolder>(ArrayList()) {

    /**
     * Last list given to updateFollowingData. It stays null until then, and the header view
     * receives that null as is.
     */
    private var followLivingList: List<FollowLivingData>? = null

    init {
        addItemType(1, R.layout.holder_frame_view)
        addItemType(2, R.layout.holder_message_constraint_new)
    }

    /**
     * For the frame row the old header is removed and a new one is added on every bind, so a
     * rebind never stacks two headers in the FrameLayout. Rows whose object is not a QueryMessage
     * are left unbound.
     */
    override fun convert(helper: BaseViewHolder, item: FeedItem) {
        if (item.itemType == 1) {
            val frameLayout = helper.getView<FrameLayout>(R.id.frame_layout)
            frameLayout.removeAllViews()
            val view = RoomListFollowingHeaderView(mContext)
            view.setData(followLivingList)
            frameLayout.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            return
        }
        val message = item.`object` as? QueryMessage ?: return
        helper.setAvatar(mObject, R.id.imageView, message.icon)
        helper.setText(R.id.tv_name, BidiFormatter.wrapWithDefaultFormatter(message.name ?: ""))
        helper.setText(R.id.tv_content, message.content)
        // A time of zero or below shows an empty label instead of a relative time.
        helper.setText(R.id.tv_time, if (message.time > 0) DateUtil.formatRelativeTimeMillis(message.time) else "")
        bindUnreadCount(helper, message)
        bindOnlineStatus(helper, message)
        helper.addOnClickListener(R.id.imageView)
    }

    /**
     * The adapter position is turned back into a data index, e.g. with one header, position 3
     * reads data[2]. Payloads other than the two known strings are ignored.
     */
    override fun convert(helper: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        val message = getItem(position - headerLayoutCount)?.`object` as? QueryMessage ?: return
        for (payload in payloads) {
            when (payload) {
                "refresh_unread_count" -> {
                    // The count is zeroed again here so the bound message matches the badge even
                    // when this payload comes without refreshUnreadCount having run.
                    message.unReadCount = 0
                    bindUnreadCount(helper, message)
                }
                "refresh_online_status" -> bindOnlineStatus(helper, message)
            }
        }
    }

    /**
     * Counts above 99 are capped in the text, e.g. 150 shows "99+" and 7 shows "7".
     */
    private fun bindUnreadCount(helper: BaseViewHolder, message: QueryMessage) {
        val count = message.unReadCount
        helper.setGone(R.id.count_tv, count > 0)
        helper.setText(R.id.count_tv, if (count > 99) "99+" else count.toString())
    }

    private fun bindOnlineStatus(helper: BaseViewHolder, message: QueryMessage) {
        helper.setGone(R.id.iv_online, message.onlineStatus?.online == true)
    }

    /**
     * Data index of the frame row, or -1 when there is none.
     */
    fun findFrameItemIndex(): Int {
        // Only the first frame row is found; the search is linear over data.
        return data.indexOfFirst { it.itemType == 1 }
    }

    /**
     * The list is stored even when no frame row exists, and is used once such a row is bound.
     */
    fun updateFollowingData(list: List<FollowLivingData>?) {
        followLivingList = list
        val index = findFrameItemIndex()
        if (index > -1) {
            notifyItemChanged(index + headerLayoutCount)
        }
    }

    /**
     * Removes every row of the conversation chatId.
     */
    fun removeChat(chatId: String) {
        // Walking from the end means each remove(i) shifts only rows already visited, so no
        // matching row is skipped.
        for (i in data.indices.reversed()) {
            val message = data[i].`object` as? QueryMessage ?: continue
            if (TextUtils.equals(message.userId, chatId)) {
                remove(i)
            }
        }
    }

    /**
     * Unlike refreshUserItem, null or empty values here do overwrite the stored icon and name.
     */
    fun updateUserInfo(chatId: String?, icon: String?, name: String?) {
        for (i in data.indices) {
            val message = data[i].`object` as? QueryMessage ?: continue
            if (TextUtils.equals(message.userId, chatId)) {
                message.icon = icon
                message.name = name
                notifyItemChanged(i + headerLayoutCount)
            }
        }
    }

    fun refreshUserItem(user: TableUser?) {
        user ?: return
        for (i in data.indices) {
            val message = data[i].`object` as? QueryMessage ?: continue
            if (TextUtils.equals(message.userId, user.userId)) {
                // Empty nickname or avatar leaves the existing value, so a partial user record
                // does not blank the row.
                if (!TextUtils.isEmpty(user.nickname)) message.name = user.nickname
                if (!TextUtils.isEmpty(user.avatar)) message.icon = user.avatar
                notifyItemChanged(i + headerLayoutCount)
            }
        }
    }

    /**
     * Every row is marked read, as after "mark all as read".
     */
    fun refreshUnreadCount() {
        for (item in data) {
            (item.`object` as? QueryMessage)?.unReadCount = 0
        }
        // The range starts after the headers and covers data.size rows. The payload sends each row
        // through the payload convert, so only the badge is redrawn, not the whole row.
        notifyItemRangeChanged(headerLayoutCount, data.size, "refresh_unread_count")
    }
}
