/*
 * Binds one recommended user row: avatar with border frame, live and online markers, nickname with
 * its first label icon, an HTML description and a follow button styled by follow state. Clicks on
 * the follow button, avatar and nickname are registered as child clicks for the adapter's listener
 * to handle.
 */
package com.live.honey.module.guild.adapter

import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.live.honey.R
import com.live.honey.bean.guild.GuildRecommendUser
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class GuildRecommendUserAdapter : BaseQuickAdapter<GuildRecommendUser, BaseViewHolder>(R.layout.xt_guild_item_recommend_user_list) {

    override fun convert(holder: BaseViewHolder, item: GuildRecommendUser?) {

        holder.addOnClickListener(R.id.ll_follow)
        holder.addOnClickListener(R.id.sdv_avatar)
        holder.addOnClickListener(R.id.tv_nick)

        holder.setAvatar(R.id.sdv_avatar, item?.user?.avatar)
        ImgLoadUtil.loadIntoViewNone(mObject, holder.getView<ImageView>(R.id.stroke_border), item?.user?.avatarBorder)
        holder.setGone(R.id.living, item?.isLiving ?: false)
        holder.setGone(R.id.icon_follow_living, item?.isLiving ?: false)
        // The online dot shows only when isLiving is exactly false and isOnline is true. A null
        // item or null isLiving hides it, and a live user shows the live markers instead.
        holder.setGone(R.id.iv_online, item?.isLiving == false && item?.isOnline == true)

        holder.setText(R.id.tv_nick, item?.user?.nickname)
        val labels = item?.user?.labels
        // Only the first label is used. A null or empty label list, or a first label with an empty
        // url, hides the sign icon.
        val labelMap = if (CommonUtil.isNullOrEmpty(labels)) null else item?.user?.labels?.get(0)
        val url = labelMap?.url
        if (!TextUtils.isEmpty(url)) {
            ImgLoadUtil.loadIntoViewNone(mObject, holder.getView<ImageView>(R.id.iv_sign), url)
            holder.setGone(R.id.iv_sign, true)
        } else {
            holder.setGone(R.id.iv_sign, false)
        }

        val tvDesc = holder.getView<TextView>(R.id.tv_desc)
        // A null description renders as empty text, and the two-argument fromHtml form needs API
        // 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) tvDesc?.text = (Html.fromHtml(item?.desc ?: "", Html.FROM_HTML_MODE_LEGACY)) else tvDesc?.text = (Html.fromHtml(item?.desc ?: ""))

        val llFollow = holder.getView<LinearLayout>(R.id.ll_follow)
        val tvFollow = holder.getView<TextView>(R.id.tv_follow)
        val ivFollow = holder.getView<ImageView>(R.id.iv_follow)
        // 1: not followed, 2: followed, 3: following each other
        when(item?.actionType) {
            // Each state sets visibility, background, text, text colour and icon, so a recycled
            // row keeps nothing from its previous state. Any actionType outside 1 to 3, including
            // null, hides the whole follow button.
            1 -> {
                llFollow?.visibility = View.VISIBLE
                llFollow?.background = mContext.getDrawable(R.drawable.xt_follow_bg)
                tvFollow?.text = UIUtil.getString(R.string.hi_user_detail_follow_start)
                tvFollow?.setTextColor(UIUtil.getColor(R.color.white))
                ivFollow?.setImageResource(R.drawable.xt_icon_follow)
            }
            2 -> {
                llFollow?.visibility = View.VISIBLE
                llFollow?.background = mContext.getDrawable(R.drawable.xt_follow_bg_followed)
                tvFollow?.text = UIUtil.getString(R.string.hi_user_detail_followed)
                tvFollow?.setTextColor(UIUtil.getColor(R.color.hande_green))
                ivFollow?.setImageResource(R.drawable.xt_icon_follow_followed)
            }
            3 -> {
                llFollow?.visibility = View.VISIBLE
                llFollow?.background = mContext.getDrawable(R.drawable.xt_follow_bg_fol_each)
                tvFollow?.text = UIUtil.getString(R.string.hi_user_detail_follow_each)
                tvFollow?.setTextColor(UIUtil.getColor(R.color.white))
                ivFollow?.setImageResource(R.drawable.xt_icon_follow_each)
            }
            else -> llFollow?.visibility = View.GONE
        }

    }

}
