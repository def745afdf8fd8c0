/*
 * Binds share-target rows from FeedItem entries, but only when the item's object is a
 * QueryMessage; other rows are left unbound. bindChat sets the avatar, a bidi-wrapped name, a
 * relationship tag and an online dot taken from the message's onlineStatus.
 */
package com.live.honey.live.component.roomshare

import android.view.View

import com.elmelin.hiui.textview.TypeCompatTextView
import com.live.honey.R
import com.live.honey.bean.FeedItem
import com.live.honey.bean.Relationship
import com.live.honey.module.cloudim.table.QueryMessage
import com.live.honey.util.UIUtil
import com.live.honey.util.text.BidiFormatter

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class RoomShareUserListAdapter : BaseQuickAdapter<FeedItem, BaseViewHolder>(R.layout.layout_room_share_user_item, null) {
    private fun bindChat(helper: BaseViewHolder, message: QueryMessage?) {
        if (message == null) return
        helper.setAvatar(mObject, R.id.share_avatar_iv, message.icon)
        helper.setText(R.id.chat_name_tv, BidiFormatter.wrapWithDefaultFormatter(message.name))
        val textView = helper.getView<TypeCompatTextView>(R.id.share_chat_user_tag)
        // Clears any tag text left over from the view's previous item.
        textView.setText("")
        if (message.onlineStatus != null) {
            val friend = Relationship.isFriend(message.onlineStatus.relationship)
            val relation = message.relation
            // The friend check comes first, so a friend whose relation is also 1 shows the friend
            // tag, not the greeting tag.
            if (friend) {
                textView.visibility = View.VISIBLE
                textView.setBackgroundResource(R.drawable.bg_friend_tag)
                textView.text = UIUtil.getString(R.string.text_friend)
                textView.setTextColor(UIUtil.getColor(R.color.color_3094ff))
            } else if (relation == 1) {
                textView.visibility = View.VISIBLE
                textView.setBackgroundResource(R.drawable.bg_greeting_tag)
                textView.text = UIUtil.getString(R.string.text_greeting)
                textView.setTextColor(UIUtil.getColor(R.color.color_ffa328))
            } else {
                textView.visibility = View.GONE
            }
            // setGone shows the online dot only when isOnline() is true and hides it otherwise.
            helper.setGone(R.id.share_online_view, message.onlineStatus.isOnline())
        } else {
            // Without onlineStatus only the tag background is cleared; its visibility stays as it
            // was last set on this recycled view.
            textView.background = null
            helper.setGone(R.id.share_online_view, false)
        }
    }

    override fun convert(helper: BaseViewHolder, item: FeedItem) {
        val `object` = item.`object`
        if (`object` is QueryMessage) {
            bindChat(helper, `object`)
        }
    }
}
