/*
 * Binds game announcements into list rows: each row loads the poster's avatar and shows text built
 * from separately colored parts. A click on the avatar container is always registered as a child
 * click, and a click on the text only when type is 1.
 */
package com.live.honey.module.hot.live.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import com.live.honey.R
import com.live.honey.bean.roomlistgame.AnnounceTextData
import com.live.honey.bean.roomlistgame.RoomGameAnnounceData
import com.live.honey.module.namestyle.NameStyleManager
import com.live.honey.util.glide.UserImageLoader
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

/**
 * Game announcements: the user's avatar and the announcement text, each text part in its own
 * color.
 */
class RoomGameAnnounceListAdapter(layoutResId: Int) :
    BaseQuickAdapter<RoomGameAnnounceData, BaseViewHolder>(layoutResId) {

    /**
     * 0 in the room list strip, 1 in the announce dialog, where the text is clickable too.
     */
    var type: Int = 0

    override fun convert(holder: BaseViewHolder, item: RoomGameAnnounceData?) {
        // Uses mContext when mObject is null, and a null item still binds, with an empty
        // announcement text.
        UserImageLoader.avatar(mObject ?: mContext, holder.getView(R.id.avatar_iv), item?.user?.avatar)
        holder.setText(R.id.announce_content, buildText(item?.text))
        holder.addOnClickListener(R.id.avatar_rl)
        if (type == 1) {
            holder.addOnClickListener(R.id.announce_tv)
        }
    }

    /**
     * Appends the parts in order and colors only each part's own range: for parts "Tom " with a
     * color and "won" without one, the span covers 0 to 4 and "won" keeps the default color.
     */
    private fun buildText(parts: List<AnnounceTextData>?): CharSequence {
        val builder = SpannableStringBuilder()
        parts?.forEach {
            val start = builder.length
            builder.append(it.text)
            if (!TextUtils.isEmpty(it.textColor)) {
                builder.setSpan(
                    ForegroundColorSpan(NameStyleManager.parseColor(it.textColor)),
                    start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return builder
    }
}
