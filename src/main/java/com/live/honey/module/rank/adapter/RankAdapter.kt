/*
 * Binds each rank entry to a list row. A row shows an avatar with an optional border, a displayed
 * rank number, the name, the gem count, labels and a currency icon chosen by the constructor's
 * rank type. The row's binding position decides both the printed number and whether the
 * highlighted first-row style applies.
 */
package com.live.honey.module.rank.adapter

import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import com.live.honey.R
import com.live.honey.bean.Rank
import com.live.honey.live.view.label.LabelsView
import com.live.honey.module.voice.views.AvatarProxy
import java.util.Locale
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class RankAdapter(val rankType: Int) : BaseQuickAdapter<Rank, BaseViewHolder>(R.layout.item_rank, null) {
    override fun convert(holder: BaseViewHolder, item: Rank) {
        AvatarProxy.setAvatarUrl(mContext, holder.getView<ImageView>(R.id.avatar), item.cover)
        // A null or empty border string hides the stroke view, so a recycled row does not keep a
        // previous entry's border visible.
        if (!TextUtils.isEmpty(item.avatarBorder)) {
            AvatarProxy.setAvatarBorder(mContext, holder.getView<ImageView>(R.id.avatar_stroke), item.avatarBorder)
            holder.setVisible(R.id.avatar_stroke, true)
        } else {
            holder.setVisible(R.id.avatar_stroke, false)
        }
        val position = holder.bindingAdapterPosition
        // The displayed number is the binding position plus 3, so position 1 reads "4".
        holder.setText(R.id.rank_view, String.format(Locale.ENGLISH, "%d", position + 3))
        holder.setText(R.id.name_view, item.title)
        holder.setText(R.id.count_view, String.format(Locale.ENGLISH, "%d", item.gems))
        // Only position 1, the row labelled 4, gets the first-item background. Every other row is
        // reset to white, so recycled rows lose the highlight.
        if (position == 1) {
            holder.setGone(R.id.space_view, true)
            holder.setBackgroundRes(R.id.item_parent_view, R.drawable.bg_rank_first_item_shape)
        } else {
            holder.setGone(R.id.space_view, false)
            holder.setBackgroundColor(R.id.item_parent_view, Color.WHITE)
        }
        val labelsView = holder.itemView.findViewById<LabelsView>(R.id.labels_view)
        labelsView.setData(item.labels)

        // Type 3 uses the red love icon, and any other type, including 2, uses the coin icon.
        if (rankType == 3) {
            holder.setImageResource(R.id.type_iv, R.drawable.icon_32_pt_wallet_love_red)
        } else {
            holder.setImageResource(R.id.type_iv, R.drawable.icon_32_pt_wallet_coin)
        }
    }
}
