/*
 * Shows a moment count and up to three thumbnails on a room user card, and hides itself when there
 * are no images. Tapping anywhere on it, including on the thumbnail list, opens the moment list
 * for the card's user. The tap is reported as "1" when the card belongs to the current user and as
 * "2" otherwise. setData sets the self flag and the card before the view is shown, and these
 * values are read later by the click listener.
 */
package com.live.honey.live.component.usercard

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmelin.hiui.recyclerview.itemdecoration.HorizontalItemDecoration
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.databinding.LayoutRoomUserCardMomentViewBinding
import com.live.honey.live.LiveReport
import com.live.honey.live.bean.LiveUserCard
import com.live.honey.module.feed.ui.MomentListActivity
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.MomentImageLoader
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder
import java.util.Locale

@SuppressLint("ClickableViewAccessibility")
class RoomUserCardMomentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val viewBinding: LayoutRoomUserCardMomentViewBinding
    private var mUserCard: LiveUserCard? = null
    /**
     * Nullable, so the click handler compares it with true, and null counts as not self.
     */
    private var isSelf: Boolean? = false

    init {
        viewBinding = LayoutRoomUserCardMomentViewBinding.inflate(
            LayoutInflater.from(context), this
        )
        setOnClickListener {
            val remoteUid = mUserCard?.user?.uid
            MomentListActivity.start(context, remoteUid, "personal_moment", "3")
            LiveReport.reportRoomActionScene(
                "click_miniprofile_moment",
                if (isSelf == true) "1" else "2",
            )
        }
        viewBinding.momentRv.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                performClick()
            }
            // Returning false leaves the event unconsumed, so the list still scrolls normally.
            return@setOnTouchListener false
        }
    }

    fun setData(targetUid: String?, userCard: LiveUserCard?) {
        isSelf = SimpleUser.isCurrentUser(targetUid)
        mUserCard = userCard
        // If momentWall is null, imgList is read as null, which counts as empty. The view is then
        // hidden, and setData returns before touching the count or the list.
        val momentWall = userCard?.momentWall.takeIf { !it?.imgList.isNullOrEmpty() }
            ?: run {
                setVisibility(View.GONE)
                return
            }

        setVisibility(View.VISIBLE)

        val momentCountText = UIUtil.getString(R.string.text_moment_count).let {
            // Locale.ENGLISH keeps the formatted count in Western digits whatever the device
            // locale is.
            String.format(Locale.ENGLISH, it, momentWall.count)
        }
        viewBinding.momentCountTv.text = momentCountText

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // With reverse layout, the first image sits at the far end of the horizontal row instead
        // of the start.
        layoutManager.setReverseLayout(true)
        viewBinding.momentRv.layoutManager = layoutManager
        viewBinding.momentRv.addItemDecoration(
            HorizontalItemDecoration(UIUtil.dpToPxFloat(0f), UIUtil.dpToPxFloat(4f), false)
        )
        viewBinding.momentRv.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.holder_room_user_card_moment,
            momentWall.imgList,
        ) {
            // Show at most three thumbnails
            override fun getItemCount(): Int {
                // Only the visible count is capped. For example, 5 images show 3, while 2 images
                // show 2.
                return if (data.size > 3) 3 else data.size
            }

            override fun convert(helper: BaseViewHolder, item: String?) {
                val imageView = helper.getView<ImageView>(R.id.moment_iv)
                MomentImageLoader.feedThumbnail(mContext, imageView, item)
            }
        }
    }
}
