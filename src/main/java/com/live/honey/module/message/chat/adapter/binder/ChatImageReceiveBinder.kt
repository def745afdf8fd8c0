/*
 * Binds an incoming image message: time, the peer's avatar and border, an image view sized from
 * the item's scaled dimensions, and the task icon. GIFs and other images use different scale types
 * and different ImgLoadUtil arguments. A bind carrying "refresh_task_state" updates only the task
 * icon.
 */
package com.live.honey.module.message.chat.adapter.binder

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.live.honey.R
import com.live.honey.bean.ChatBean
import com.live.honey.module.message.chat.adapter.ChatBindHelper
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil

class ChatImageReceiveBinder : BaseMultiItemAdapter.OnMultiItem<ChatBean, QuickViewHolder>() {
    override fun onBind(
        holder: QuickViewHolder,
        position: Int,
        item: ChatBean?
    ) {
        if (item == null) return
        val ctx = context ?: return
        ChatBindHelper.bindTime(holder, item)
        val ivAvatar = holder.getView<ImageView>(R.id.iv_avatar_her)
        val ivImage = holder.getView<ImageView>(R.id.image_her_iv)
        //头像边框
        ChatBindHelper.bindAvatarBorder(holder, ctx, item.avatarBorder)
        AvatarProxy.setAvatarUrl(ctx, ivAvatar, item.avatar)
        // This call must run first, because the next lines read item.imageWH[0] as the width and
        // imageWH[1] as the height and use them directly as layout sizes.
        ChatBindHelper.scaleImageSize(item)
        // The cast assumes the image view's parent in holder_chat_image_receive is a LinearLayout;
        // any other parent type throws ClassCastException.
        val layoutParam = ivImage.layoutParams as LinearLayout.LayoutParams
        layoutParam.width = item.imageWH[0]
        layoutParam.height = item.imageWH[1]
        ivImage.layoutParams = layoutParam
        // A null imageUrl throws here. The suffix test is case-sensitive: "a.gif" takes the
        // FIT_CENTER branch, while "a.GIF" takes the cropping branch.
        if (item.imageUrl!!.endsWith(".gif")) {
            ivImage.scaleType = ImageView.ScaleType.FIT_CENTER
            ImgLoadUtil.loadIntoView(
                ctx,
                ivImage,
                item.imageUrl,
                item.imageWH[0],
                item.imageWH[1]
            )
        } else {
            // Non-GIF images are cropped to fill the sized box and loaded with an extra
            // UIUtil.dpToPx(8) argument.
            ivImage.scaleType = ImageView.ScaleType.CENTER_CROP
            ImgLoadUtil.loadIntoView(
                ctx,
                ivImage,
                item.imageUrl,
                item.imageWH[0],
                item.imageWH[1],
                UIUtil.dpToPx(8)
            )
        }
        ChatBindHelper.bindTaskIcon(holder, item, ctx)
    }

    override fun onBind(
        holder: QuickViewHolder,
        position: Int,
        item: ChatBean?,
        payloads: List<Any>
    ) {
        if (item == null) return
        val ctx = context ?: return
        // Only "refresh_task_state" triggers a task icon update; the image and avatar are left as
        // they are.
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
        return QuickViewHolder(R.layout.holder_chat_image_receive, parent)
    }

}
