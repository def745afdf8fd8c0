/*
 * Game-mode seat layout: a single horizontal row of small seats whose height comes from
 * SeatManager's game seat height. createSpec asks for full width, passes that height in two spec
 * fields, and uses the game-mode top margin. getLayoutSpec first runs the base scroll setup. It
 * then fits the table inside that height with 5 dp top and bottom margins and 10 dp side margins,
 * and installs a horizontal layout manager and item spacing once.
 */
package com.live.honey.live.component.voiceConnection.multiVoice.view.mode

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.elmelin.hiui.recyclerview.itemdecoration.HorizontalItemDecoration
import com.live.honey.live.component.GAME_MODE_TABLE_MARGIN_TOP
import com.live.honey.live.component.SEAT_SMALL_WIDTH
import com.live.honey.live.component.voiceConnection.SeatManager
import com.live.honey.util.UIUtil
import com.live.honey.view.SCLinearLayoutManager

class GameModeSeatLayout(
    context: Context,
) : BaseSmallSeatLayout(context) {

    override fun createSpec(): VoiceSeatLayoutSpec {
        // The height is read once and passed as both the second and the fourth spec argument.
        val gameSeatsHeight = SeatManager.getGameSeatsHeight()
        return VoiceSeatLayoutSpec(
            FrameLayout.LayoutParams.MATCH_PARENT,
            gameSeatsHeight,
            Gravity.START,
            gameSeatsHeight,
            GAME_MODE_TABLE_MARGIN_TOP
        )
    }

    override fun getLayoutSpec(): VoiceSeatLayoutSpec {
        // The returned spec is the one from createSpec, unchanged; only the view's own layout
        // params are adjusted below.
        val spec = super.getLayoutSpec()
        smallTableView.apply {
            isVerticalScrollBarEnabled = false
            setSeatWidth(SEAT_SMALL_WIDTH)
        }

        val contentTopMargin = UIUtil.dpToPx(5)
        val contentBottomMargin = UIUtil.dpToPx(5)
        // Example: a seat height of 150 px at density 3 gives 5 dp = 15 px, so the table is 150 −
        // 15 − 15 = 120 px tall.
        val contentHeight = SeatManager.getGameSeatsHeight() - contentTopMargin - contentBottomMargin
        (smallTableView.layoutParams as? FrameLayout.LayoutParams)?.let { params ->
            params.topMargin = UIUtil.dpToPx(5)
            params.height = contentHeight
            params.width = spec.width
            params.gravity = spec.gravity
            params.setMarginStart(UIUtil.dpToPx(10))
            params.setMarginEnd(UIUtil.dpToPx(10))
            params.bottomMargin = UIUtil.dpToPx(5)
            // Assigning the params back is what makes the view request a new layout with the
            // edited values.
            smallTableView.layoutParams = params
        } ?: run {
            // Used when the view has no params yet or has params of another type; it builds fresh
            // ones with the same values.
            val params = FrameLayout.LayoutParams(spec.width, contentHeight).apply {
                topMargin = UIUtil.dpToPx(5)
                bottomMargin = UIUtil.dpToPx(5)
                gravity = spec.gravity
                setMarginStart(UIUtil.dpToPx(10))
                setMarginEnd(UIUtil.dpToPx(10))
            }
            smallTableView.layoutParams = params
        }
        // These guards keep repeated getLayoutSpec calls from replacing the layout manager or
        // stacking another 2 dp spacing decoration each time.
        if (smallTableView.layoutManager == null) {
            smallTableView.layoutManager = SCLinearLayoutManager(smallTableView.context).apply {
                orientation = RecyclerView.HORIZONTAL
            }
        }
        if (smallTableView.itemDecorationCount == 0) {
            smallTableView.addItemDecoration(
                HorizontalItemDecoration(UIUtil.dpToPx(2), UIUtil.dpToPx(2), true)
            )
        }
        return spec
    }
}
