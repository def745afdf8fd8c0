/*
 * Binds the user cards on the discover list from GuildNewBossUser items. A card shows avatar and
 * frame, live and online flags, two label images, a gender and age chip, a country icon, a
 * distance chip, an action button and a crystal icon. convert(holder, item) does the full bind and
 * ends by calling updateActionButton and updateCrystalIcon. The payload overload redraws only one
 * of those parts. updateUserAction and updateCrystalStatus change items in data in place and then
 * post a partial refresh with "refresh_user_status" or "refresh_crystal_status". These strings
 * must stay the same as the ones the payload bind matches.
 */
package com.live.honey.module.guild.adapter

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.live.honey.R
import com.live.honey.bean.guild.GuildActionTypeBean
import com.live.honey.bean.guild.GuildNewBossUser
import com.live.honey.bean.guild.GUILD_ACTION_TYPE_CHAT
import com.live.honey.bean.guild.GUILD_ACTION_TYPE_IN_ROOM
import com.live.honey.bean.guild.GUILD_ACTION_TYPE_SAY_HI
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.util.DrawableUtils
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.view.func.CustomImageAndTextView

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class GuildDiscoverUserAdapter :
    BaseQuickAdapter<GuildNewBossUser, BaseViewHolder>(R.layout.adapter_guild_discover_user), IGuildUserAdapter {
    override fun convert(holder: BaseViewHolder, item: GuildNewBossUser?) {
        // A null item returns before anything is bound, so the holder keeps whatever its views
        // already show.
        item ?: return
        holder.addOnClickListener(R.id.button_view)
        holder.addOnClickListener(R.id.avatar_iv)
        holder.addOnClickListener(R.id.user_info_view)
        AvatarProxy.setAvatar(mContext, holder.getView(R.id.avatar_iv), item.user)
        AvatarProxy.setAvatarFrame(
            mContext,
            holder.getView(R.id.avatar_border_iv),
            item.user
        )
        holder.setGone(R.id.room_live_border, item.isLiving == true)
        holder.setGone(R.id.live_tag_tv, item.isLiving == true)
        // Only an explicit isLiving of false counts as offline. A null or true value gives
        // online_view false, even when isOnline is true.
        val isOffline = item.isLiving == false
        holder.setGone(R.id.online_view, isOffline && item.isOnline == true)
        holder.setText(R.id.name_tv, item.user?.nickname)
        // Labels at index 0 and 1 fill the two label images. A missing entry, or one with a null
        // url, sets that image view to false.
        val labelOne = item.user?.labels?.getOrNull(0)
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
        val labelTwo = item.user?.labels?.getOrNull(1)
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

        // 包含 age, gender
        val userGenderAndAgeFrameView = holder.getView<FrameLayout>(R.id.user_gender_and_age_frame_view)
        val userGenderAndAgeView = holder.getView<CustomImageAndTextView>(R.id.user_gender_and_age_view)
        // The chip is hidden only when both gender and age are empty or null. The value "M"
        // selects the male icon, and every other value, empty or null included, gets the female
        // icon. Text size, text color and icon size are set again on each bind.
        if (TextUtils.isEmpty(item.user?.gender) && TextUtils.isEmpty(item.user?.age)) {
            userGenderAndAgeFrameView.visibility = View.GONE
        } else {
            userGenderAndAgeFrameView.visibility = View.VISIBLE
            // A new rounded-rect background with corner value 4.0f is built on every bind in which
            // the chip is shown.
            userGenderAndAgeFrameView.background =
                DrawableUtils.createRoundRectDrawable(UIUtil.getColor(R.color.color_f8f8f8), 4.0f)
            userGenderAndAgeView.setImageId(
                if (TextUtils.equals(
                        item.user?.gender,
                        "M"
                    )
                ) R.drawable.icon_12_pt_card_fender_male else R.drawable.icon_12_pt_card_gender_female
            )
            userGenderAndAgeView.setTextAndColor(
                item.user?.age,
                UIUtil.getColor(R.color.color_99161822)
            )
            userGenderAndAgeView.setTextSize(11.0f)
            userGenderAndAgeView.setImageSize(UIUtil.dpToPx(12))
        }


        // 包含 country 信息
        val userCountryView = holder.getView<CustomImageAndTextView>(R.id.user_country_view)
        // The country view is shown only when a country exists and its countryIcon is a non-empty
        // string. The icon is loaded from that url at 16 dp.
        if (item.country != null && !item.country?.countryIcon.isNullOrEmpty()) {
            val country = item.country
            userCountryView.visibility = View.VISIBLE
            userCountryView.setImageUrl(country?.countryIcon)
            userCountryView.setImageSize(UIUtil.dpToPx(16))
        } else {
            userCountryView.visibility = View.GONE
        }

        // 包含 距离 distance
        val userDistanceFrameView = holder.getView<FrameLayout>(R.id.user_distance_frame_view)
        val userDistanceView = holder.getView<CustomImageAndTextView>(R.id.user_distance_view)
        // 距离信息
        if (!TextUtils.isEmpty(item.distance)) {
            userDistanceFrameView.visibility = View.VISIBLE
            userDistanceFrameView.background =
                DrawableUtils.createRoundRectDrawable(UIUtil.getColor(R.color.color_f8f8f8), 4.0f)
            userDistanceView.setImageId(R.drawable.icon_16_pt_card_grey_position)
            userDistanceView.setTextAndColor(
                item.distance,
                UIUtil.getColor(R.color.color_99161822)
            )
            userDistanceView.setTextSize(11.0f)
            userDistanceView.setImageSize(UIUtil.dpToPx(12))
        } else {
            userDistanceFrameView.visibility = View.GONE
        }
        updateActionButton(holder, item)
        updateCrystalIcon(holder, item)
    }


    /**
     * Visibility is reset to VISIBLE first, so a recycled button hidden by an earlier row can
     * appear again. The three known action types each choose an icon, and any other value hides
     * the button.
     */
    fun updateActionButton(holder: BaseViewHolder, item: GuildNewBossUser?) {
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


    fun updateCrystalIcon(holder: BaseViewHolder, item: GuildNewBossUser?) {
        holder.setGone(R.id.crystal_iv, item?.isShowCrystal == true)
    }


    /**
     * The data index is the adapter position minus headerLayoutCount. Each payload in the list is
     * handled in turn, and an unknown one falls back to the base onBindViewHolder.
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
     * Nothing changes when uid is null or empty or bean is null. If no row matches, indexOfFirst
     * returns -1 and fails the range check. On a match, actionType and action are copied onto that
     * row and only its button is refreshed.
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
     * For each row, singleOrNull picks the crystalStatus entry with the same actionType. Zero
     * matches, several matches or a null bean all skip the row. A refresh is posted only when
     * isShowCrystal actually changes. For example, with a row at SAY_HI and false and an entry at
     * SAY_HI and true, that row is updated and gets "refresh_crystal_status".
     */
    override fun updateCrystalStatus(uid: String?, bean: GuildActionTypeBean?) {
        data.forEachIndexed { index: Int, user: GuildNewBossUser ->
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
