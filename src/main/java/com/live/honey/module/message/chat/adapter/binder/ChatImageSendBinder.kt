/*
 * Binds an outgoing image message row: time, own avatar, an image view sized from the item's
 * imageWH, the picture and the send state. A partial bind with the "refresh_message_state" payload
 * redraws only the send state, leaving the image and avatar as they are.
 */
package com.live.honey.module.message.chat.adapter.binder

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.live.honey.R
import com.live.honey.bean.ChatBean
import com.live.honey.module.message.chat.adapter.ChatBindHelper
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil

class ChatImageSendBinder : BaseMultiItemAdapter.OnMultiItem<ChatBean, QuickViewHolder>() {
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.holder_chat_image_send, parent)
    }

    override fun onBind(holder: QuickViewHolder, position: Int, item: ChatBean?) {
        item ?: return
        val context = this.context ?: return
        ChatBindHelper.bindTime(holder, item)
        val avatarIv = holder.getView<ImageView>(R.id.iv_avatar_me)
        val messageImageIv = holder.getView<ImageView>(R.id.image_me_iv)

        AvatarProxy.setAvatarUrl(
            context,
            avatarIv,
            item.avatar
        )

        // Runs before imageWH is read, so the layout params and the load request both use whatever
        // this call leaves there, with width at index 0 and height at index 1.
        ChatBindHelper.scaleImageSize(item)
        // The cast requires image_me_iv's parent in holder_chat_image_send to be a RelativeLayout;
        // any other parent type throws ClassCastException here.
        val meImageParams = messageImageIv.layoutParams as RelativeLayout.LayoutParams
        meImageParams.width = item.imageWH[0]
        meImageParams.height = item.imageWH[1]
        messageImageIv.layoutParams = meImageParams

        // This is a plain substring test, so ".gif" anywhere in the URL selects FIT_CENTER and a
        // load without the dpToPx(8) argument. Every other URL is center-cropped and passes that
        // argument.
        if (item.imageUrl.contains(".gif")) {
            messageImageIv.scaleType = ImageView.ScaleType.FIT_CENTER
            ImgLoadUtil.loadIntoView(
                context,
                messageImageIv,
                item.imageUrl,
                item.imageWH[0],
                item.imageWH[1]
            )
        } else {
            messageImageIv.scaleType = ImageView.ScaleType.CENTER_CROP
            ImgLoadUtil.loadIntoView(
                context,
                messageImageIv,
                item.imageUrl,
                item.imageWH[0],
                item.imageWH[1],
                UIUtil.dpToPx(8)
            )
        }

        ChatBindHelper.bindSendState(holder, item.sendState)
    }

    override fun onBind(
        holder: QuickViewHolder,
        position: Int,
        item: ChatBean?,
        payloads: List<Any>
    ) {
        item ?: return
        // Payloads are matched by toString(); any payload other than "refresh_message_state"
        // rebinds nothing here.
        payloads.forEach {
            when (it.toString()) {
                "refresh_message_state" -> {
                    ChatBindHelper.bindSendState(holder, item.sendState)
                }
            }
        }
    }
}
