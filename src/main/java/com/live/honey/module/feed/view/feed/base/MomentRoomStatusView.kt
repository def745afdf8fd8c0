/*
 * Shows a feed moment's live-room badge, or hides it. `bind()` stores the moment and picks what to
 * show from its room: the title, an online icon, and either a rank image or a heat count. The
 * click listener reads the moment saved by the last `bind()`, so taps do nothing until a moment
 * with a non-empty room action has been bound. How rich the icons are depends on
 * `QualityLevel.isFullyEnabled()`: animated SVGA and GIF when it is true, static drawables
 * otherwise.
 */
package com.live.honey.module.feed.view.feed.base

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import com.live.honey.R
import com.live.honey.bean.MomentBean
import com.live.honey.databinding.LayoutMomentRoomStatusViewBinding
import com.live.honey.perf.level.QualityLevel
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.welvavik.core.innergoto.GotoHelper

class MomentRoomStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : RelativeLayout(context, attrs, defStyle) {

    private val binding: LayoutMomentRoomStatusViewBinding
    private var moment: MomentBean? = null

    private var status: Int? = 0

    init {
        val view = LayoutInflater.from(context)
        binding = LayoutMomentRoomStatusViewBinding.inflate(view, this)
        clipChildren = false
        // Opens the room action from the last bound moment. A null moment, null room or empty
        // action leaves the tap without effect.
        setOnClickListener {
            if (!TextUtils.isEmpty(moment?.room?.action)) {
                GotoHelper.openGoto(context, moment?.room?.action)
            }
        }
    }

    fun bind(moment: MomentBean?, status: Int?) {
        // Status 4 only hides the view. It does not replace the stored moment or status, so these
        // still hold the values from an earlier `bind()`.
        if (status != 4) {
            // The title width and the background are set again on every bind, so values set
            // earlier on this view are overwritten.
            val lp = binding.titleText.layoutParams
            lp.width = LayoutParams.WRAP_CONTENT
            binding.titleText.layoutParams = lp
            background =
                AppCompatResources.getDrawable(getContext(), R.drawable.bg_moment_room_status)
            // The moment is stored before the room check, so a moment without a room still
            // replaces the one the listener uses.
            this.moment = moment
            this.status = status
            val room = this.moment?.room
            if (room == null) {
                visibility = GONE
                return
            }
            visibility = VISIBLE
            if (QualityLevel.isFullyEnabled()) {
                binding.roomOnlineSvga.startSVGAAnim("moment_room_online.svga", 0)
            } else {
                binding.roomOnlineSvga.setImageResource(R.drawable.ic_my_room)
            }
            binding.hotIcon.setImageResource(R.drawable.icon_hot_room_list)
            binding.titleText.text = room.title
            // The rank icon shows whenever `rankImg` exists, but the heat check below runs
            // afterwards and can hide it again.
            if (room.rankImg != null) {
                binding.heatView.visibility = GONE
                binding.rankIcon.visibility = VISIBLE
                ImgLoadUtil.loadIntoView(context, binding.rankIcon, room.rankImg?.url)
            } else {
                binding.rankIcon.visibility = GONE
            }
            // A positive heat value replaces the rank icon
            if (room.roomHeat != null && room.roomHeat!!.value > 0) {
                binding.rankIcon.visibility = GONE
                binding.heatView.visibility = VISIBLE
                binding.heatValueText.text = UIUtil.formatCountUpper(room.roomHeat!!.value.toLong())
                if (QualityLevel.isFullyEnabled()) {
                    ImgLoadUtil.loadIntoViewLocalGif(
                        getContext(),
                        binding.heatIcon,
                        R.drawable.icon_room_hot_value,
                    )
                }else {
                    binding.heatIcon.setImageResource(R.drawable.icon_hot_fire_room_list)
                }
            } else {
                binding.heatView.visibility = GONE
            }
        } else {
            visibility = GONE
        }
    }
}
