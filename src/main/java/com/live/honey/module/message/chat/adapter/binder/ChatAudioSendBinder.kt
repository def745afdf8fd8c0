/*
 * Binds an outgoing voice message row: own avatar, time, business type, bubble, send state and a
 * ChatAudioView. It uses the same play-state scheme as the received row, through the ChatAdapter's
 * url field. It also decides whether the audio is a local file or a remote address. A bind with
 * payloads refreshes only the send state.
 */
package com.live.honey.module.message.chat.adapter.binder

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.live.honey.R
import com.live.honey.bean.ChatBean
import com.live.honey.module.message.chat.ChatAudioView
import com.live.honey.module.message.chat.IItemAudioPlayerListener
import com.live.honey.module.message.chat.adapter.ChatAdapter
import com.live.honey.module.message.chat.adapter.ChatBindHelper
import com.live.honey.module.voice.views.AvatarProxy

class ChatAudioSendBinder : BaseMultiItemAdapter.OnMultiItem<ChatBean, QuickViewHolder>() {
    override fun onBind(
        holder: QuickViewHolder,
        position: Int,
        item: ChatBean?
    ) {
        if (item == null) return
        val ctx = context ?: return
        // Without a ChatAdapter there is no shared playing URL, so nothing further is bound.
        val chatAdapter = adapter as? ChatAdapter ?: return
        ChatBindHelper.bindTime(holder, item)
        ChatBindHelper.bindBusType(holder, item)
        val ivAvatar = holder.getView<ImageView>(R.id.iv_avatar_me)
        val messageLayout = holder.getView<FrameLayout>(R.id.message_me_layout)
        val chatAudio = holder.getView<ChatAudioView>(R.id.container_chat_me)
        // A start stores the playing URL on the adapter, with null stored as "", and a stop clears
        // it. The next bind of any row then reads the new value.
        chatAudio.setPlayerListener(object : IItemAudioPlayerListener {
            override fun onPlayStart(url: String?) {
                chatAdapter.url = url ?: ""
                chatAudio.setupContent()
            }

            override fun onStop() {
                chatAdapter.url = ""
                chatAudio.release()
            }
        })
        // The row shows as active only when its URL equals the adapter's URL; otherwise it is
        // released so a reused holder drops an older row's state.
        if (TextUtils.equals(item.audioUrl, chatAdapter.url)) {
            chatAudio.setupContent()
        } else {
            chatAudio.release()
        }
        val isLocal = !(!TextUtils.isEmpty(item.audioUrl)
                && (item.audioUrl!!.startsWith("https")
                || item.audioUrl!!.startsWith("http")))
        chatAudio.setLocal(isLocal)
        chatAudio.setUrl(item.audioUrl)
        chatAudio.setDuring(item.audioTime)
        AvatarProxy.setAvatarUrl(ctx, ivAvatar, item.avatar)
        ChatBindHelper.bindSendState(holder, item.sendState)
        ChatBindHelper.bindBubble(ctx, messageLayout, null, item)
    }

    override fun onBind(
        holder: QuickViewHolder,
        position: Int,
        item: ChatBean?,
        payloads: List<Any>
    ) {
        if (item == null) return
        payloads.forEach {
            // The "refresh_message_state" payload updates only the send-state indicator and leaves
            // the audio view untouched; other payloads are ignored.
            if (it.toString() == "refresh_message_state") {
                ChatBindHelper.bindSendState(holder, item.sendState)
            }
        }
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.holder_chat_audio_send, parent)
    }
}
