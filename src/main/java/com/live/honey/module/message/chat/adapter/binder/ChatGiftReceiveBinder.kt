/*
 * Binds an incoming gift row: the peer's avatar with border, the gift icon loaded through
 * EffectImageLoader, a play marker and a crystal value badge. The play marker is shown only when
 * the gift has an effect id. The badge is shown only to the user named on the gift. A row whose
 * item has no receiveGift gets no views bound.
 */
package com.live.honey.module.message.chat.adapter.binder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.bean.ChatBean
import com.live.honey.module.message.chat.adapter.ChatBindHelper
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.util.glide.EffectImageLoader

class ChatGiftReceiveBinder : BaseMultiItemAdapter.OnMultiItem<ChatBean, QuickViewHolder>() {
    override fun onBind(
        holder: QuickViewHolder,
        position: Int,
        item: ChatBean?
    ) {
        if (item == null) return
        val ctx = context ?: return
        // A null receiveGift ends the bind before any view is touched.
        val receiveGift = item.receiveGift ?: return
        val ivAvatar = holder.getView<ImageView>(R.id.iv_avatar_her)
        val ivGift = holder.getView<ImageView>(R.id.gift_her_iv)
        val ivGiftCover = holder.getView<ImageView>(R.id.her_gift_play_iv)
        val hisGiftCrystalValueView=holder.getView<View>(R.id.her_gift_crystal_value_view)
        val hisGiftCrystalValueTv=holder.getView<TextView>(R.id.her_gift_crystal_value_tv)
        //头像边框
        ChatBindHelper.bindAvatarBorder(holder, ctx, item.avatarBorder)
        AvatarProxy.setAvatarUrl(ctx, ivAvatar, item.avatar)
        // A null or empty effectId hides the play marker, and any non-empty value shows it.
        ivGiftCover.visibility = if (TextUtils.isEmpty(receiveGift.effectId)) View.GONE else View.VISIBLE
        EffectImageLoader.giftPanel(ctx, ivGift, receiveGift.giftIcon)
        // The badge is visible only when the logged-in user matches crystalVisibleUid, and every
        // other viewer gets it GONE. Both branches set visibility because the holder is reused
        // across rows.
        if (SimpleUser.isCurrentUser(receiveGift.crystalVisibleUid)){
            hisGiftCrystalValueView.visibility=View.VISIBLE
            hisGiftCrystalValueTv.text = receiveGift.crystalValue
        }else{
            hisGiftCrystalValueView.visibility=View.GONE
        }
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.holder_chat_gift_receive, parent)
    }
}
