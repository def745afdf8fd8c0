/*
 * Fills each row of the online-user list from an OnlineUser and releases the row's images when
 * Android recycles it. convert sets the avatar, a bidi-wrapped nickname with its shimmer style,
 * the labels, the on-mic tag and an optional avatar border. Image loads go through the object
 * handed to setObject; the fragment in this document passes itself. onViewRecycled hands the
 * avatar and border views to ViewRecycledHelper.
 */
package com.live.honey.live.component.onlineuser.dialog

import android.text.TextUtils
import com.elmelin.hiui.shimmer.ShimmerTextView
import com.live.honey.R
import com.live.honey.bean.OnlineUser
import com.live.honey.live.view.label.LabelsView
import com.live.honey.module.namestyle.NameStyleManager
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.util.glide.ViewRecycledHelper
import com.live.honey.util.text.BidiFormatter
import java.lang.ref.WeakReference
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class OnlineListAdapter :
    BaseQuickAdapter<OnlineUser, BaseViewHolder>(R.layout.list_item_online_view, null) {

    /**
     * Passed to LabelsView.setData on every bind; it stays 0 until setSource is called, and the
     * member fragment sets it to 5.
     */
    private var source : Int? = 0

    /**
     * Scratch list reused on every recycle call, not a record of past recycles.
     */
    private val mRecycledViewIds: MutableList<Int> = ArrayList()

    fun setSource(source: Int? = 0){
        this.source = source
    }

    override fun convert(holder: BaseViewHolder, item: OnlineUser) {

        AvatarProxy.setAvatarUrl(mObject, holder.getView(R.id.avatar), item.avatar)
        val nameStyleView = holder.getView<ShimmerTextView>(R.id.tv_user_name)
        nameStyleView.text = BidiFormatter.wrapWithDefaultFormatter(item.nickname)
        NameStyleManager.setShimmerStyle(WeakReference(nameStyleView), item.nicknameStyleId)
        holder.getView<LabelsView>(R.id.labelsView).setData(item.labels, source);

        holder.setVisible(R.id.iv_online_tag, item.isOnMic)


        // Both branches are needed because holders are reused: without the hide, a row with no
        // border would keep the previous user's border.
        if (TextUtils.isEmpty(item.avatarBorder)) {
            holder.setGone(R.id.avatar_border, false)
        } else {
            holder.setGone(R.id.avatar_border, true)
            AvatarProxy.setAvatarBorder(
                mObject,
                holder.getView(R.id.avatar_border),
                item.avatarBorder
            )
        }
    }

    override fun onFailedToRecycleView(holder: BaseViewHolder): Boolean {
        ViewRecycledHelper.failedRecycle(TAG)
        return super.onFailedToRecycleView(holder)
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // Clearing first keeps the list at exactly the two image view ids instead of growing by
        // two per recycled row.
        mRecycledViewIds.clear()
        mRecycledViewIds.add(R.id.avatar)
        mRecycledViewIds.add(R.id.avatar_border)
        ViewRecycledHelper.recycle(holder, mRecycledViewIds, TAG)
    }
}
