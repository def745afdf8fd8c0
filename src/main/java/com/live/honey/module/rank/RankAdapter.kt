/*
 * Binds each Rank into an item_rank row through BaseQuickAdapter's convert hook: an avatar with an
 * optional frame image, a rank number, the title, the gem count, a label list, and a currency icon
 * chosen by the rankType given at construction. The shown rank number comes from the holder's
 * adapter position, and position 1 gets a highlighted background with the spacer hidden while
 * every other row is white.
 */
package com.live.honey.module.rank

import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import com.live.honey.R
import com.live.honey.bean.Rank
import com.live.honey.live.view.label.LabelsView
import com.live.honey.util.glide.ImgLoadUtil
import java.util.Locale
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class RankAdapter(private val rankType: Int) :
    BaseQuickAdapter<Rank, BaseViewHolder>(R.layout.item_rank, null) {

    override fun convert(holder: BaseViewHolder, item: Rank) {
        ImgLoadUtil.avatar(mContext, holder.getView<ImageView>(R.id.item_rank_cover), item.cover)
        if (!TextUtils.isEmpty(item.avatarBorder)) {
            ImgLoadUtil.avatar(mContext, holder.getView<ImageView>(R.id.item_rank_avatar_frame), item.avatarBorder)
            holder.setVisible(R.id.item_rank_avatar_frame, true)
        } else {
            holder.setVisible(R.id.item_rank_avatar_frame, false)
        }
        // The displayed rank is this position plus 3, so position 0 shows "3" and position 2 shows
        // "5".
        val pos = holder.bindingAdapterPosition
        holder.setText(R.id.item_rank_no, String.format(Locale.ENGLISH,"%d", pos + 3))
        holder.setText(R.id.item_user_nick, item.title)
        holder.setText(R.id.item_number, String.format(Locale.ENGLISH,"%d", item.gems))
        if (pos == 1) {
            holder.setGone(R.id.spread_space_height, true)
            holder.setBackgroundRes(R.id.card_layout, R.drawable.user_titan_center_heigh_light)
        } else {
            holder.setGone(R.id.spread_space_height, false)
            holder.setBackgroundColor(R.id.card_layout, Color.WHITE)
        }
        val labelsView = holder.itemView.findViewById<LabelsView>(R.id.item_rank_labels)
        labelsView.setData(item.labels)
        // Only rankType 3 shows the bean icon; any other value falls through to the diamond icon.
        if (rankType == 3) {
            holder.setImageResource(R.id.item_rank_beans_icon, R.drawable.icon_bean_a)
        } else {
            holder.setImageResource(R.id.item_rank_beans_icon, R.drawable.icon_diamond_a)
        }
    }
}
