/*
 * Binds a voice call invitation row. onCreate inflates the invite layout. onBind sets the time,
 * then the avatar, title and description from item.callInvite. Both a null item and a missing
 * context stop binding entirely.
 */
package com.live.honey.module.message.chat.adapter.binder

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.live.honey.R
import com.live.honey.bean.ChatBean
import com.live.honey.module.message.chat.adapter.ChatBindHelper
import com.live.honey.module.voice.views.AvatarProxy

/**
 * 语音通话邀请消息的holder绑定
 */
class ChatVoiceCallInviteBinder : BaseMultiItemAdapter.OnMultiItem<ChatBean, QuickViewHolder>() {

    override fun onBind(holder: QuickViewHolder, position: Int, item: ChatBean?) {
        item ?: return
        val context = context ?: return
        ChatBindHelper.bindTime(holder, item)

        // When callInvite is null, only the time is bound; the avatar, name and description keep
        // whatever the recycled holder last showed.
        item.callInvite?.let { userInviteMessage ->
            AvatarProxy.setAvatarUrl(context, holder.getView<ImageView>(R.id.avatar_iv), userInviteMessage.avatar)
            holder.setText(R.id.call_invite_name, userInviteMessage.title)
            holder.setText(R.id.call_invite_desc, userInviteMessage.desc)
        }
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.holder_chat_voice_call_invite, parent)
    }
}
