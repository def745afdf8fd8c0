/*
 * Binds Rank items into item_room_rank rows: cover, rank number, title, country, room cover with
 * an animated border, heat badge, gem count and a lock marker. convert sets the cover, number and
 * background itself, then hands the country, room cover and heat parts to three public bind
 * helpers in that order. Each helper shows or hides its own views depending on whether its field
 * is present. The shown rank is the adapter position plus 3, and position 1 is highlighted.
 */
package com.live.honey.module.rank

import android.text.TextUtils
import android.widget.ImageView
import com.tortaria.svgaplayer.view.SVGAImageView
import com.tortaria.svgaplayer.view.SVGARVImageView
import com.live.honey.R
import com.live.honey.bean.Rank
import com.elmelin.hiui.HJLOG
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import java.util.Locale
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class RoomGiftRankAdapter :
    BaseQuickAdapter<Rank, BaseViewHolder>(R.layout.item_room_rank, null) {

    override fun convert(holder: BaseViewHolder, item: Rank) {
        ImgLoadUtil.loadIntoView(
            mContext,
            holder.getView<ImageView>(R.id.item_rank_cover),
            item.cover,
            UIUtil.dpToPx(5)
        )
        val pos = holder.bindingAdapterPosition
        HJLOG.instance.d("RoomGiftRankAdapter", "pos = $pos")
        // Position 0 displays "3" and position 1, the highlighted row, displays "4".
        holder.setText(R.id.item_rank_no, String.format(Locale.ENGLISH, "%d", pos + 3))
        if (pos == 1) {
            holder.itemView.setBackgroundResource(R.drawable.user_titan_center_heigh_light)
        } else {
            holder.itemView.setBackgroundColor(UIUtil.getColor(R.color.grey_f))
        }
        holder.setText(R.id.item_user_nick, item.title)
        bindCountry(holder, item)
        bindRoomCover(holder, item)
        bindHeat(holder, item)

        holder.setText(R.id.item_number, String.format(Locale.ENGLISH, "%d", item.gems))
        holder.setGone(R.id.lock_view, item.isLock)
    }

    /**
     * A null rank or a null heat takes the same setGone(false) path as a heat value of zero or
     * less; only a positive value fills hit_tv through formatCountUpper and loads the heat gif.
     */
    fun bindHeat(holder: BaseViewHolder, rank: Rank?) {
        val hit = rank?.heat ?: kotlin.run {
            holder.setGone(R.id.hit_container,false)
            return
        }
        if(hit.value>0){
            holder.setGone(R.id.hit_container,true)
            holder.setText(R.id.hit_tv,UIUtil.formatCountUpper(hit.value.toLong()))
            ImgLoadUtil.loadIntoViewLocalGif(mContext, holder.getView<ImageView>(R.id.hit_iv), R.drawable.hit_heat_ic)
        }else{
            holder.setGone(R.id.hit_container,false)
        }
    }

    /**
     * The area text is set and made visible only when user.homeCountry is non-null, and the flag
     * image is loaded only for a non-empty countryIcon.
     */
    fun bindCountry(holder: BaseViewHolder, rank: Rank) {
        rank.user.homeCountry?.let { holder.setText(R.id.item_rank_area, it).setVisible(R.id.item_rank_area, true) }
            ?: holder.setVisible(R.id.item_rank_area, false)
        if (!TextUtils.isEmpty(rank.countryIcon)) {
            ImgLoadUtil.loadIntoView(mContext, holder.getView<ImageView>(R.id.icon_area), rank.countryIcon)
            holder.setVisible(R.id.icon_area, true)
        } else {
            holder.setGone(R.id.icon_area, false)
        }
    }

    fun bindRoomCover(holder: BaseViewHolder, rank: Rank) {
        holder.setAvatar(R.id.item_room_cover, rank.cover)
        // The border view is fetched as SVGARVImageView and held as SVGAImageView; its animation
        // is started with roomCoverBorder only when that string is non-empty.
        val va: SVGAImageView? = holder.getView<SVGARVImageView>(R.id.item_room_cover_border)
        if (!TextUtils.isEmpty(rank.roomCoverBorder)) {
            holder.setGone(R.id.item_room_cover_border, true)
            va?.startSVGAAnim(rank.roomCoverBorder, 0)
        } else {
            holder.setGone(R.id.item_room_cover_border, false)
        }
        holder.setText(R.id.item_room_title, rank.title)
    }
}
