/*
 * Binds the rows of users who were called, with fields taken from a nullable GuildCalledUser.
 * These fields are avatar and frame, live and online flags, up to two label images, call duration,
 * relative time, an action button and a crystal icon. The whole-row bind convert(holder, item)
 * ends by calling updateActionButton and updateCrystalIcon. The payload bind redraws only one of
 * those parts. updateUserAction and updateCrystalStatus change items in data in place and then
 * post a partial refresh with the payload strings "refresh_user_status" or
 * "refresh_crystal_status". These strings must match the ones the payload bind checks for.
 */
package com.live.honey.module.guild.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.live.honey.R
import com.live.honey.bean.guild.GuildActionTypeBean
import com.live.honey.bean.guild.GuildCalledUser
import com.live.honey.bean.guild.GUILD_ACTION_TYPE_CHAT
import com.live.honey.bean.guild.GUILD_ACTION_TYPE_IN_ROOM
import com.live.honey.bean.guild.GUILD_ACTION_TYPE_SAY_HI
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.util.DateUtil
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class GuildCalledUserAdapter :
    BaseQuickAdapter<GuildCalledUser, BaseViewHolder>(R.layout.adapter_guild_called_user),
    IGuildUserAdapter {
    /**
     * The three addOnClickListener calls pass taps on the button, the avatar and the info area to
     * the host's item-child click handling. The item may be null, so every field read goes through
     * a safe call.
     */
    override fun convert(holder: BaseViewHolder, item: GuildCalledUser?) {
        holder.addOnClickListener(R.id.button_view)
        holder.addOnClickListener(R.id.avatar_iv)
        holder.addOnClickListener(R.id.user_info_view)
        AvatarProxy.setAvatar(mContext, holder.getView(R.id.avatar_iv), item?.user)
        AvatarProxy.setAvatarFrame(
            mContext,
            holder.getView(R.id.avatar_border_iv) ,
            item?.user
        )
        holder.setGone(R.id.room_live_border, item?.isLiving == true)
        holder.setGone(R.id.live_tag_tv, item?.isLiving == true)
        // Only an explicit false counts as offline. For example, isLiving null or a null item
        // gives false here, so online_view gets false whatever isOnline holds, and so does
        // isLiving true.
        val isOffline = item?.isLiving == false
        holder.setGone(R.id.online_view, isOffline && item?.isOnline == true)
        holder.setText(R.id.name_tv, item?.user?.nickname)
        // Only the first two labels are used. getOrNull means a list with one entry leaves
        // label_two_iv set to false, and a label whose url is null is treated the same way as a
        // missing one.
        val labelOne = item?.user?.labels?.getOrNull(0)
        val onLabelOne = labelOne?.url
        if (onLabelOne != null) {
            ImgLoadUtil.loadIntoViewNone(
                mContext,
                holder.getView(R.id.label_one_iv),
                onLabelOne
            )
            if (holder.setGone(R.id.label_one_iv, true) == null) {
                holder.setGone(R.id.label_one_iv, false)
            }
        } else {
            holder.setGone(R.id.label_one_iv, false)
        }
        val labelTwo = item?.user?.labels?.getOrNull(1)
        val onLabelTwo = labelTwo?.url
        if (onLabelTwo != null) {
            ImgLoadUtil.loadIntoViewNone(
                mContext,
                holder.getView(R.id.label_two_iv),
                onLabelTwo
            )
            if (holder.setGone(R.id.label_two_iv, true) == null) {
                holder.setGone(R.id.label_two_iv, false)
            }
        } else {
            holder.setGone(R.id.label_two_iv, false)
        }
        // Duration and time are written only for a non-null item. callDuration is widened to Long
        // and passed to DateUtil.formatDurationMs, and the result fills the
        // call_end_text_with_args string resource.
        if (item != null) {
            holder.setText(
                R.id.call_duration_tv,
                UIUtil.getFormattedString(
                    R.string.call_end_text_with_args, DateUtil.formatDurationMs(
                        item.callDuration.toLong()
                    )
                )
            )
            holder.setText(R.id.time_tv, DateUtil.formatRelativeTimeMillis(item.time))
        }
        updateActionButton(holder, item)
        updateCrystalIcon(holder, item)
    }

    /**
     * The button is made visible on every bind before the when runs, because a recycled view may
     * have been hidden by an earlier row. The in-room, chat and say-hi types each set their own
     * icon, and a null or unknown actionType hides the button.
     */
    fun updateActionButton(holder: BaseViewHolder, item: GuildCalledUser?) {
        val buttonView = holder.getView<ImageView>(R.id.button_view)
        buttonView?.visibility = View.VISIBLE
        when (item?.actionType) {
            GUILD_ACTION_TYPE_IN_ROOM -> {
                buttonView?.setImageResource(R.drawable.icon_voice_call_party_room_tag)
            }

            GUILD_ACTION_TYPE_CHAT -> {
                buttonView?.setImageResource(R.drawable.icon_guild_chat_new)
            }

            GUILD_ACTION_TYPE_SAY_HI -> {
                buttonView?.setImageResource(R.drawable.icon_member_sai_hi)
            }

            else -> {
                buttonView?.visibility = View.GONE
            }
        }
    }


    fun updateCrystalIcon(holder: BaseViewHolder, item: GuildCalledUser?) {
        holder.setGone(R.id.crystal_iv, item?.isShowCrystal == true)
    }


    /**
     * Adapter positions include headers, so headerLayoutCount is subtracted to get the data index.
     * If no item is found, nothing is bound. Each payload is handled in turn. Any string other
     * than the two known ones hands the row to the base onBindViewHolder.
     */
    override fun convert(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        val item =
            getItem(position - headerLayoutCount)
                ?: return
        for (payload in payloads) {
            when (payload) {
                "refresh_user_status" -> {
                    updateActionButton(holder, item)
                }
                "refresh_crystal_status" -> {
                    updateCrystalIcon(holder, item)
                }
                else -> {
                    super.onBindViewHolder(holder, position)
                }
            }
        }
    }


    /**
     * A null or empty uid, or a null bean, changes nothing. indexOfFirst returns -1 when no row's
     * user uid matches, and the range check then returns early. On a match, only that row's
     * actionType and action are changed, and the refresh redraws just its button.
     */
    override fun updateUserAction(uid: String?, bean: GuildActionTypeBean?) {
        if (uid.isNullOrEmpty()) {
            return
        }
        if (bean == null) {
            return
        }

        val index = data.indexOfFirst { TextUtils.equals(it.user?.uid, uid) }
        if (index !in 0 until data.size) return
        data[index].actionType = bean.actionType
        data[index].action = bean.action
        this.refreshNotifyItemChanged(index, "refresh_user_status")
    }


    /**
     * Each row looks for the one crystalStatus entry whose actionType equals its own. singleOrNull
     * gives null for zero or several matches, and a null bean does the same, so that row is
     * skipped. Example: the entries are [CHAT → true] and the rows are CHAT (false) and SAY_HI.
     * Only the CHAT row is set to true and notified. A row whose flag already matches gets no
     * refresh.
     */
    override fun updateCrystalStatus(uid: String?, bean: GuildActionTypeBean?) {
        data.forEachIndexed { index: Int, user: GuildCalledUser ->
            val crystalStatus = bean?.crystalStatus?.singleOrNull {
                it.actionType == user.actionType
            } ?: return@forEachIndexed
            if (crystalStatus.isShowCrystal != user.isShowCrystal) {
                user.isShowCrystal = crystalStatus.isShowCrystal
                refreshNotifyItemChanged(index, "refresh_crystal_status")
            }
        }

    }


}
