/*
 * Binds an incoming voice message row: the peer's avatar and border, send time, bubble, task icon
 * and a ChatAudioView for playback. Playback state is shared through the ChatAdapter's url field.
 * The per-row listener writes that field when playback starts or stops, and every full bind reads
 * it to decide whether this row shows as active. A bind with payloads refreshes only the task
 * icon.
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

class ChatAudioReceiveBinder : BaseMultiItemAdapter.OnMultiItem<ChatBean, QuickViewHolder>() {
    override fun onBind(
        holder: QuickViewHolder,
        position: Int,
        item: ChatBean?
    ) {
        if (item == null) return
        val ctx = context ?: return
        // Binding stops if the owning adapter is not a ChatAdapter, because the shared playing URL
        // lives there.
        val chatAdapter = adapter as? ChatAdapter ?: return
        ChatBindHelper.bindTime(holder, item)
        val ivAvatar = holder.getView<ImageView>(R.id.iv_avatar_her)
        val messageLayout = holder.getView<FrameLayout>(R.id.message_her_layout)
        val chatAudio = holder.getView<ChatAudioView>(R.id.container_chat_her)
        //头像边框
        ChatBindHelper.bindAvatarBorder(holder, ctx, item.avatarBorder)
        // The listener is set again on each bind, so its callbacks act on the item now in this
        // holder. A start records the URL, with null stored as "", and a stop clears it.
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
        // A reused holder may still show another row's playback, so the item's URL is compared
        // with the adapter's current one. For example, adapter url "a.aac" with item "a.aac" calls
        // setupContent, while item "b.aac" calls release.
        if (TextUtils.equals(item.audioUrl, chatAdapter.url)) {
            chatAudio.setupContent()
        } else {
            chatAudio.release()
        }
        // Received audio is always marked remote, whereas the send binder works this out from the
        // URL.
        chatAudio.setLocal(false)
        chatAudio.setUrl(item.audioUrl)
        chatAudio.setDuring(item.audioTime)
        AvatarProxy.setAvatarUrl(ctx, ivAvatar, item.avatar)
        ChatBindHelper.bindTaskIcon(holder, item, ctx)
        ChatBindHelper.bindBubble(ctx, messageLayout, null, item)
    }

    override fun onBind(
        holder: QuickViewHolder,
        position: Int,
        item: ChatBean?,
        payloads: List<Any>
    ) {
        if (item == null) return
        val ctx = context ?: return
        // Only the "refresh_task_state" payload is acted on; any other payload leaves the row
        // unchanged in this partial bind.
        payloads.forEach {
            if (it.toString() == "refresh_task_state") {
                ChatBindHelper.bindTaskIcon(holder, item, ctx)
            }
        }
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.holder_chat_audio_receive, parent)
    }

}
