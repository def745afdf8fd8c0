/*
 * Binds each OnlineUser to an online_user_item row: avatar, nickname wrapped for bidirectional
 * text with its shimmer name style, labels, an on-mic marker and an optional avatar border. The
 * source value goes to the labels view on every bind, so setSource only affects rows bound after
 * it is called, or after a refresh; until then it is 0.
 */
package com.live.honey.live.view.dialog.onlineuser.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.elmelin.hiui.shimmer.ShimmerTextView
import com.live.honey.R
import com.live.honey.bean.OnlineUser
import com.live.honey.live.view.label.LabelsView
import com.live.honey.module.namestyle.NameStyleManager
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.util.text.BidiFormatter
import java.lang.ref.WeakReference
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class OnlineListAdapter(layoutResId: Int, data: List<OnlineUser>?) :
    BaseQuickAdapter<OnlineUser, BaseViewHolder>(R.layout.online_user_item, data) {

    /**
     * Nullable; calling setSource() with no argument resets it to 0 rather than null.
     */
    private var source: Int? = 0
    fun setSource(source: Int? = 0) {
        this.source = source
    }

    override fun convert(holder: BaseViewHolder, item: OnlineUser) {
        val avatarView: ImageView = holder.getView(R.id.avatar)
        ImgLoadUtil.avatar(mContext, avatarView, item.avatar)
        val nicknameView = holder.getView<ShimmerTextView>(R.id.tv_nickname)
        nicknameView.text = BidiFormatter.wrapWithDefaultFormatter(item.nickname)
        NameStyleManager.setShimmerStyle(WeakReference(nicknameView), item.nicknameStyleId)
        val labelsView: LabelsView = holder.getView(R.id.labels_view)
        labelsView.setData(item.labels, source)
        holder.setVisible(R.id.tv_onmic, item.isOnMic)
        // A null or empty border URL hides the border view; otherwise the view is shown and the
        // border image is loaded into it.
        if (TextUtils.isEmpty(item.avatarBorder)) {
            holder.setGone(R.id.iv_avatar_border, false)
        } else {
            holder.setGone(R.id.iv_avatar_border, true)
            ImgLoadUtil.avatarBorder(mContext, holder.getView(R.id.iv_avatar_border), item.avatarBorder)
        }
    }
}
