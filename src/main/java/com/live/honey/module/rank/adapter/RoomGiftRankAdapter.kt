/*
 * Binds the rows of a room gift ranking: room cover, rank number, name, country, user avatar with
 * an optional animated border, heat and gem count. convert writes the shared fields and hands the
 * country, user and heat parts to three helpers. Each helper sets visibility in both branches, so
 * recycled rows are reset. When a row is recycled, its image views are passed to
 * ViewRecycledHelper, and recycle failures are reported to it before the default behaviour
 * applies.
 */
package com.live.honey.module.rank.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.elmelin.hiui.HJLOG
import com.tortaria.svgaplayer.view.SVGARVImageView
import com.live.honey.R
import com.live.honey.bean.Rank
import com.live.honey.perf.level.QualityLevel
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.util.glide.RoomImageLoader
import com.live.honey.util.glide.SvgaLoaderCallback
import com.live.honey.util.glide.ViewRecycledHelper
import java.util.Locale
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

/***
 * 送礼物排行榜
 */
class RoomGiftRankAdapter : BaseQuickAdapter<Rank, BaseViewHolder>(R.layout.item_room_gift_rank, null) {
    override fun convert(holder: BaseViewHolder, item: Rank) {
        RoomImageLoader.cover(mContext, holder.getView<ImageView>(R.id.avatar), item.cover, UIUtil.dpToPx(5))

        val pos = holder.bindingAdapterPosition
        HJLOG.debug("RoomGiftRankAdapter", "pos = $pos")
        // Position plus 3 is shown, so position 1 reads "4". Position 1 alone gets the first-item
        // background, and other rows are reset to white.
        holder.setText(R.id.rank_view, String.format(Locale.ENGLISH, "%d", pos + 3))

        if (pos == 1) {
            holder.itemView.setBackgroundResource(R.drawable.bg_rank_first_item_shape)
        } else {
            holder.itemView.setBackgroundColor(UIUtil.getColor(R.color.white))
        }
        holder.setText(R.id.name_view, item.title)
        bindCountry(holder, item)
        setUserInfo(holder, item)
        bindHeat(holder, item)
        holder.setText(R.id.count_view, String.format(Locale.ENGLISH, "%d", item.gems))

        // The lock icon's state follows isLock directly and is rewritten on every bind.
        holder.setGone(R.id.iv_lock, item.isLock)
    }


    /**
     * Heat shows only when the rank has a heat object with a value above 0. A null rank, null
     * heat, or a value of 0 or below takes a hiding branch. With full quality enabled the icon is
     * an animated local GIF; otherwise it is a static fire image.
     */
    fun bindHeat(holder: BaseViewHolder, rank: Rank?) {
        val heat = rank?.heat
        if (heat == null) {
            holder.setGone(R.id.heat_view, false)
            return
        }
        if (heat!!.value > 0) {
            holder.setGone(R.id.heat_view, true)
            holder.setText(R.id.heat_value_tv, UIUtil.formatCountUpper(heat.value.toLong()))
            val heatView = holder.getView<ImageView>(R.id.heat_iv)
            if (QualityLevel.instance.isFullyEnabled()) {
                ImgLoadUtil.loadIntoViewLocalGif(mContext, heatView, R.drawable.icon_room_hot_value)
            } else {
                heatView.setImageResource(R.drawable.icon_hot_fire_room_list)
            }
        } else {
            holder.setGone(R.id.heat_view, false)
        }
    }


    /**
     * The country name is written by the setText inside the condition, and that call runs only
     * when a display country exists. Without one, the name view gets setVisible false. The flag
     * comes from rank.countryIcon, not from the display country, and loads only when that string
     * is non-empty.
     */
    fun bindCountry(holder: BaseViewHolder, rank: Rank) {
        val userDisplayCountry = rank.user.displayCountry
        if (userDisplayCountry == null || holder.setText(R.id.country_name_tv, userDisplayCountry.countryName) == null) {
            holder.setVisible(R.id.country_name_tv, false)
        } else {
            holder.setVisible(R.id.country_name_tv, true)
        }

        if (!TextUtils.isEmpty(rank.countryIcon)) {
            ImgLoadUtil.loadIntoView(mContext, holder.getView<ImageView>(R.id.country_flag_iv), rank.countryIcon)
            holder.setVisible(R.id.country_flag_iv, true)
        } else {
            holder.setGone(R.id.country_flag_iv, false)
        }
    }

    /**
     * The user avatar loads from rank.cover, the same URL convert uses for the room cover. The
     * animated border plays only when roomCoverBorder is non-empty, and ?. skips it if the view is
     * absent. The callback tags the load with the scene room.coverFrame.
     */
    fun setUserInfo(holder: BaseViewHolder, rank: Rank) {
        holder.setAvatar(mContext, R.id.user_avatar, rank.cover)
        val roomCoverBorderIv = holder.getView<SVGARVImageView?>(R.id.room_cover_border_iv)
        if (!TextUtils.isEmpty(rank.roomCoverBorder)) {
            holder.setGone(R.id.room_cover_border_iv, true)
            roomCoverBorderIv?.startSVGAAnimWithListener(rank.roomCoverBorder, 0, object : SvgaLoaderCallback() {
                override val scene: String get() {
                    return "room.coverFrame"
                }

            })
        } else {
            holder.setGone(R.id.room_cover_border_iv, false)
        }
        holder.setText(R.id.tv_user_name, rank.title)
    }

    /**
     * Reports the failure under TAG, then keeps the base adapter's decision.
     */
    override fun onFailedToRecycleView(holder: BaseViewHolder): Boolean {
        ViewRecycledHelper.failedRecycle(TAG)
        return super.onFailedToRecycleView(holder)
    }

    /**
     * One list is shared by every recycle call, and its contents only matter during
     * onViewRecycled, which clears and refills it.
     */
    val recycledViewIds: MutableList<Int> = ArrayList()
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // Clearing first stops IDs from piling up across calls. The three views listed are the
        // images loaded by convert and setUserInfo.
        recycledViewIds.clear()
        recycledViewIds.add(R.id.avatar)
        recycledViewIds.add(R.id.room_cover_border_iv)
        recycledViewIds.add(R.id.user_avatar)
        ViewRecycledHelper.recycle(holder, recycledViewIds, TAG)
    }

}
