/*
 * Binds an outgoing gift row on the "me" views, following the same rules as the received gift row.
 * It also reads the gift from receiveGift. Unlike the received row, it sets no avatar border.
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
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.util.glide.EffectImageLoader

class ChatGiftSendBinder : BaseMultiItemAdapter.OnMultiItem<ChatBean, QuickViewHolder>() {
    override fun onBind(
        holder: QuickViewHolder,
        position: Int,
        item: ChatBean?
    ) {
        if (item == null) return
        val ctx = context ?: return
        // The sent gift is read from the same receiveGift field as on the receiving side, and the
        // bind stops when it is null.
        val receiveGift = item.receiveGift ?: return
        val ivAvatar = holder.getView<ImageView>(R.id.iv_avatar_me)
        val ivGift = holder.getView<ImageView>(R.id.gift_me_iv)
        val ivGiftCover = holder.getView<ImageView>(R.id.me_gift_play_iv)
        val myGiftCrystalValueView=holder.getView<View>(R.id.me_gift_crystal_value_view)
        val myGiftCrystalValueTv=holder.getView<TextView>(R.id.me_gift_crystal_value_tv)

        AvatarProxy.setAvatarUrl(ctx, ivAvatar, item.avatar)
        // The play marker shows only for a gift with a non-empty effectId.
        ivGiftCover.visibility = if (TextUtils.isEmpty(receiveGift.effectId)) View.GONE else View.VISIBLE
        EffectImageLoader.giftPanel(ctx, ivGift, receiveGift.giftIcon)
        // The crystal value is shown only when the current user is crystalVisibleUid. Otherwise
        // the badge is hidden explicitly, so a recycled row does not keep an earlier value.
        if (SimpleUser.isCurrentUser(receiveGift.crystalVisibleUid)){
            myGiftCrystalValueView.visibility=View.VISIBLE
            myGiftCrystalValueTv.text = receiveGift.crystalValue
        }else{
            myGiftCrystalValueView.visibility=View.GONE
        }
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.holder_chat_gift_send, parent)
    }
}
