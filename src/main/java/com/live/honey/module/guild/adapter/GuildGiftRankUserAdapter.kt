/*
 * Binds the rows of a guild gift ranking: the avatar, live and online markers, labels, a crystal
 * count line, an action button and a crystal icon. Beyond a full bind, it patches single rows in
 * place through IGuildUserAdapter. updateUserAction and updateCrystalStatus change the row data
 * and post a payload key. The payload overload of convert reads that key and redraws only the
 * button or the crystal icon.
 */
package com.live.honey.module.guild.adapter

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.live.honey.R
import com.live.honey.bean.guild.GuildActionTypeBean
import com.live.honey.bean.guild.GuildRecommendUser
import com.live.honey.bean.guild.GUILD_ACTION_TYPE_CHAT
import com.live.honey.bean.guild.GUILD_ACTION_TYPE_IN_ROOM
import com.live.honey.bean.guild.GUILD_ACTION_TYPE_SAY_HI
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import java.util.Locale
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

/**
 * Description: 公会礼物榜单用户列表
 */
class GuildGiftRankUserAdapter :
    BaseQuickAdapter<GuildRecommendUser, BaseViewHolder>(R.layout.adapter_guild_rank_user),
    IGuildUserAdapter {

    /**
     * Returns without changes for a null or empty uid or a null bean. Otherwise it patches only
     * the first row whose user uid matches; TextUtils.equals also treats two nulls as equal. It
     * copies actionType and action, then asks for a partial refresh that redraws just the action
     * button.
     */
    override fun updateUserAction(uid: String?, bean: GuildActionTypeBean?) {
        if (uid.isNullOrEmpty() || bean == null) return
        val index = data.indexOfFirst { TextUtils.equals(it.user?.uid, uid) }
        if (index < 0 || index >= data.size) return
        data[index].actionType = bean.actionType
        data[index].action = bean.action
        refreshNotifyItemChanged(index, REFRESH_USER_ACTION_STATUS)
    }

    /**
     * uid is not read here. Each row looks up the crystalStatus entry whose actionType equals its
     * own. singleOrNull yields null when there are zero or several matches, so duplicated entries
     * leave the row unchanged, as does a null bean. Rows are refreshed only when the flag differs.
     * Example: a CHAT row with false and entries [{CHAT, true}] becomes true.
     */
    override fun updateCrystalStatus(uid: String?, bean: GuildActionTypeBean?) {
        for ((index, item) in data.withIndex()) {
            val changeItem = bean?.crystalStatus?.singleOrNull { it.actionType == item.actionType }
            if (changeItem != null) {
                if (changeItem.isShowCrystal != item.isShowCrystal) {
                    item.isShowCrystal = changeItem.isShowCrystal
                    refreshNotifyItemChanged(index, REFRESH_CRYSTAL_STATUS)
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, user: GuildRecommendUser?) {
        holder.addOnClickListener(R.id.button_view)
        holder.addOnClickListener(R.id.avatar_iv)
        holder.addOnClickListener(R.id.user_info_view)

        AvatarProxy.setAvatar(
            mContext, holder.getView(R.id.avatar_iv),
            user?.user
        )
        AvatarProxy.setAvatarFrame(
            mContext, holder.getView(R.id.avatar_border_iv),
            user?.user
        )

        /*直播*/
        holder.setGone(R.id.room_live_border, (user?.isLiving == true))
        holder.setGone(R.id.live_tag_tv, (user?.isLiving == true))
        /*在线*/
        val isBusy = (user?.isLiving == false) && (user.isOnline == true)
        holder.setGone(R.id.online_view, isBusy)

        holder.setText(R.id.name_tv, user?.user?.nickname)
        if (user?.user?.labels?.getOrNull(0)?.url != null) {
            ImgLoadUtil.loadIntoViewNone(
                mContext,
                holder.getView(R.id.label_one_iv),
                user.user?.labels?.getOrNull(0)?.url!!
            )
            holder.setGone(R.id.label_one_iv, true)
                ?: holder.setGone(R.id.label_one_iv, false)
        } else {
            holder.setGone(R.id.label_one_iv, false)
        }
        if (user?.user?.labels?.getOrNull(1)?.url != null) {
            ImgLoadUtil.loadIntoViewNone(
                mContext,
                holder.getView(R.id.label_two_iv),
                user.user?.labels?.getOrNull(1)?.url!!
            )
            holder.setGone(R.id.label_two_iv, true)
                ?: holder.setGone(R.id.label_two_iv, false)
        } else {
            holder.setGone(R.id.label_two_iv, false)
        }

        // Locale.ENGLISH fixes the number formatting regardless of the device locale. The result
        // is parsed as HTML so markup inside the string resource is rendered rather than shown as
        // text.
        val desc = String.format(
            Locale.ENGLISH,
            UIUtil.getString(R.string.text_guild_gift_sender_count),
            user?.crystal
        )
        holder.setText(R.id.desc_tv, Html.fromHtml(desc, Html.FROM_HTML_MODE_LEGACY))

        // Both helpers are shared with the payload path, so a full bind and a partial refresh draw
        // the button and the crystal icon the same way.
        updateActionButton(holder, user)
        updateCrystalIcon(holder, user)
    }

    fun updateActionButton(holder: BaseViewHolder, item: GuildRecommendUser?) {
        val actionIv = holder.getView<ImageView>(R.id.button_view)
        // The button is made visible first because a recycled holder may still carry the GONE
        // state from an earlier row.
        actionIv?.visibility = View.VISIBLE
        when (item?.actionType) {
            GUILD_ACTION_TYPE_IN_ROOM -> { /*语聊*/
                actionIv?.setImageResource(R.drawable.icon_voice_call_party_room_tag)
            }
            GUILD_ACTION_TYPE_CHAT -> {/*私聊*/
                actionIv?.setImageResource(R.drawable.icon_guild_chat_new)
            }
            GUILD_ACTION_TYPE_SAY_HI -> { /*哈喽*/
                actionIv?.setImageResource(R.drawable.icon_member_sai_hi)
            }
            else -> actionIv?.visibility = View.GONE
        }
    }

    fun updateCrystalIcon(holder: BaseViewHolder, user: GuildRecommendUser?) {
        // The flag passed is true only for a non-null user whose isShowCrystal is exactly true;
        // null counts as false.
        val isShowCrystal = user != null && user.isShowCrystal == true
        holder.setGone(R.id.crystal_iv, isShowCrystal)
    }

    override fun convert(holder: BaseViewHolder, position: Int, payloads: List<Any>) {
        // Subtracts the header count to turn the adapter position into a data index. A null item
        // or an empty payloads list binds nothing here.
        val item = getItem(position - headerLayoutCount)
        if (item != null) {
            for (payload in payloads) {
                when (payload) {
                    REFRESH_USER_ACTION_STATUS -> {
                        updateActionButton(holder, item)
                    }
                    REFRESH_CRYSTAL_STATUS -> {
                        updateCrystalIcon(holder, item)
                    }
                    else -> {
                        // An unrecognised payload falls back to a full bind of the row.
                        super.onBindViewHolder(holder, position)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Payload keys are matched by string equality in the payload overload of convert, so their
         * values must stay distinct.
         */
        const val REFRESH_CRYSTAL_STATUS = "refresh_crystal_status"
        const val REFRESH_USER_ACTION_STATUS = "refresh_user_status"
    }
}
