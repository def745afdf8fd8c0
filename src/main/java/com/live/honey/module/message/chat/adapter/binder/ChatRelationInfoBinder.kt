/*
 * Binds a relation card row that pairs the signed-in user's avatar with a matched user's avatar, a
 * title, and up to three tag views for gender and age, country, and distance. The self avatar
 * comes from SimpleUser.getUser(), and everything else comes from item.relationInfo. When relation
 * info is present, each tag view's visibility is set explicitly, so a recycled holder does not
 * keep a previous row's visibility.
 */
package com.live.honey.module.message.chat.adapter.binder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.bean.ChatBean
import com.live.honey.module.message.chat.adapter.ChatBindHelper
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.util.UIUtil
import com.live.honey.view.func.CustomImageAndTextView

class ChatRelationInfoBinder : BaseMultiItemAdapter.OnMultiItem<ChatBean, QuickViewHolder>() {
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.holder_chat_relationinfo, parent)
    }

    override fun onBind(holder: QuickViewHolder, position: Int, item: ChatBean?) {
        item ?: return
        val context = this.context ?: return

        ChatBindHelper.bindTime(holder, item)

        val userGenderAndAgeView = holder.getView<CustomImageAndTextView>(R.id.user_gender_and_age_view)
        val userCountryView = holder.getView<CustomImageAndTextView>(R.id.user_country_view)
        val userDistanceView = holder.getView<CustomImageAndTextView>(R.id.user_distance_view)

        // With no current user, the self avatar is not set on this bind.
        SimpleUser.getUser()?.let { user ->
            AvatarProxy.setAvatarUrl(
                context,
                holder.getView(R.id.avatar_self_iv),
                user.avatar
            )
        }

        // When relationInfo is null, only the time and possibly the self avatar are bound.
        item.relationInfo?.let { info ->
            AvatarProxy.setAvatarUrl(
                context,
                holder.getView(R.id.avatar_match_iv),
                info.avatar
            )
            holder.setText(R.id.title_tv, info.title)
            // busType 1 gives the title color_fd0e8d and hides friend_iv; any other value, 0
            // included, gives color_3094ff and shows friend_iv.
            if (info.busType == 1) {
                holder.setTextColor(R.id.title_tv, UIUtil.getColor(R.color.color_fd0e8d))
                holder.getView<View>(R.id.friend_iv).visibility = View.GONE
            } else {
                holder.setTextColor(R.id.title_tv, UIUtil.getColor(R.color.color_3094ff))
                holder.getView<View>(R.id.friend_iv).visibility = View.VISIBLE
            }
            // The tag is hidden only when both fields are empty. For example, gender "" with age
            // "25" still shows the tag with "25".
            if (TextUtils.isEmpty(info.gender) && TextUtils.isEmpty(info.age)) {
                userGenderAndAgeView.visibility = View.GONE
            } else {
                userGenderAndAgeView.visibility = View.VISIBLE
                // TextUtils.equals is case-sensitive, so only exactly "M" selects the male icon;
                // "m", null or an empty gender all get the female icon.
                userGenderAndAgeView.setImageId(
                    if (TextUtils.equals(
                            info.gender,
                            "M"
                        )
                    ) R.drawable.icon_12_pt_card_fender_male else R.drawable.icon_12_pt_card_gender_female
                )
                userGenderAndAgeView.setTextAndColor(
                    info.age,
                    UIUtil.getColor(R.color.color_161822)
                )
            }

            // The tag is shown if either the name or the flag is present, and both setters then
            // run even if one of them is empty.
            if (TextUtils.isEmpty(info.countryName) && TextUtils.isEmpty(info.countryFlag)) {
                userCountryView.visibility = View.GONE
            } else {
                userCountryView.visibility = View.VISIBLE
                userCountryView.setTextAndColor(
                    info.countryName,
                    UIUtil.getColor(R.color.color_161822)
                )
                userCountryView.setImageUrl(info.countryFlag)
            }

            if (!TextUtils.isEmpty(info.distance)) {
                userDistanceView.visibility = View.VISIBLE
                userDistanceView.setTextAndColor(
                    info.distance,
                    UIUtil.getColor(R.color.color_161822)
                )
                userDistanceView.setImageId(R.drawable.icon_16_pt_card_grey_position)
            } else {
                userDistanceView.visibility = View.GONE
            }
        }
    }
}
