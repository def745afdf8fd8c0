/*
 * Sets up the small seat list for video mode as a vertical, scrollable column pinned to the end
 * edge. createSpec subtracts fixed online rows and margins from SeatManager's video height.
 * getLayoutSpec takes the spec from the base class, then sizes and decorates smallTableView to
 * match it.
 */
package com.live.honey.live.component.voiceConnection.multiVoice.view.mode

import android.content.Context
import android.os.Build
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmelin.hiui.recyclerview.itemdecoration.VerticalItemDecoration
import com.live.honey.R
import com.live.honey.live.component.ROOM_VIDEO_MODEL_VOICE_WEIGHT
import com.live.honey.live.component.ROOM_VIDEO_MODE_MEMBER_TOP_MARGIN
import com.live.honey.live.component.ROOM_VIDEO_MODE_ONLINE_HEIGHT
import com.live.honey.live.component.ROOM_VIDEO_MODE_VOICE_BOTTOM_MARGIN
import com.live.honey.live.component.VIDEO_MODE_TABLE_MARGIN_TOP
import com.live.honey.live.component.voiceConnection.SeatManager
import com.live.honey.util.UIUtil
import com.live.honey.view.SCLinearLayoutManager

/**
 * Video mode 麦位布局。
 *
 * 麦位列表纵向排列并靠右展示。
 */
class VideoModeSeatLayout(context: Context) : BaseSmallSeatLayout(context) {

    override fun createSpec(): VoiceSeatLayoutSpec {
        val spec = SeatManager.getVideoSeatsHeight()
        // The list height removes three online-row heights, two member top margins and one voice
        // bottom margin, while tableContentHeight keeps the full value.
        val seatHeight = spec - (ROOM_VIDEO_MODE_ONLINE_HEIGHT * 3 +
            ROOM_VIDEO_MODE_MEMBER_TOP_MARGIN * 2 +
            ROOM_VIDEO_MODE_VOICE_BOTTOM_MARGIN)
        return VoiceSeatLayoutSpec(
            width = ROOM_VIDEO_MODEL_VOICE_WEIGHT,
            height = seatHeight,
            gravity = Gravity.END,
            tableContentHeight = spec,
            topMargin = VIDEO_MODE_TABLE_MARGIN_TOP
        )
    }

    override fun getLayoutSpec(): VoiceSeatLayoutSpec {
            val spec = super.getLayoutSpec()
            smallTableView.setVerticalScrollBarEnabled(true)
            smallTableView.setSeatWidth(ROOM_VIDEO_MODEL_VOICE_WEIGHT)

            // The list sits 5 dp below the top and is shorter by the same amount. Example:
            // spec.height 600 px with dpToPx(5) = 15 gives 585 px.
            val top = UIUtil.dpToPx(5)
            val bottom = UIUtil.dpToPx(0)
            val hSeatHeight = spec.height - top - bottom

            val lp = (smallTableView.layoutParams as? FrameLayout.LayoutParams)
                ?: FrameLayout.LayoutParams(spec.width, hSeatHeight)
            lp.topMargin = top
            lp.height = hSeatHeight
            lp.width = spec.width
            lp.gravity = Gravity.END
            // All side margins are reset on each call, so earlier params cannot move the column
            // away from the end edge.
            lp.marginStart = 0
            lp.marginEnd = 0
            lp.bottomMargin = bottom
            smallTableView.layoutParams = lp

            // The scrollbar thumb setter exists only from Android 10 (API 29), so older devices
            // keep the default thumb.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                smallTableView.setVerticalScrollbarThumbDrawable(
                    ContextCompat.getDrawable(smallTableView.context, R.drawable.bg_scroll_bar)
                )
            }
            // These checks make repeated calls add the layout manager and the 2 dp spacing
            // decoration only once.
            if (smallTableView.getLayoutManager() == null) {
                val layoutManager = SCLinearLayoutManager(smallTableView.context)
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
                smallTableView.setLayoutManager(layoutManager)
            }
            if (smallTableView.getItemDecorationCount() == 0) {
                smallTableView.addItemDecoration(VerticalItemDecoration(UIUtil.dpToPx(2), true))
            }
            return spec
        }
}
