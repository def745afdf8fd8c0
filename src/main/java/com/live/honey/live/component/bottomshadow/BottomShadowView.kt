/*
 * Draws a fixed-height shadow strip along the bottom of the parent layout, shown only while a
 * bottom game area is open. init inflates the strip once and starts it hidden with margin 0. Each
 * game change event then lifts the strip by the game height and switches its visibility through
 * handleLayoutParams.
 */
package com.live.honey.live.component.bottomshadow

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.live.honey.R
import com.live.honey.live.base.component.OrderIComponent
import com.live.honey.live.base.component.OrderIView
import com.live.honey.live.bean.RoomProfileFullBean
import com.live.honey.live.event.BottomGameChangeEvent
import com.live.honey.util.UIUtil

class BottomShadowView(
    layout: FrameLayout?,
    index: Int,
) : OrderIView<OrderIComponent<*>>(layout, index), BottomShadowIView {

    companion object {
        private const val TAG = "BottomShadowView"
        /**
         * Strip height, converted once from 80dp to pixels when the companion object is
         * initialised.
         */
        private var HEIGHT = UIUtil.dpToPx(80)

    }

    private var mBottomView: View? = null

    override fun init(bean: RoomProfileFullBean?) {
        if (mBottomView == null) {
            mBottomView = View.inflate(
                mParentLayout.context,
                R.layout.layout_room_bottom_shadow,
                null
            )
            addChildView(mBottomView)
            handleLayoutParams(0)
        }
    }

    /**
     * Does nothing until init has inflated the view. The margin is used directly as pixels: 300
     * places the 80dp strip 300px above the bottom and shows it, while 0 or a negative value hides
     * it.
     */
    private fun handleLayoutParams(bottomMargin: Int) {
        val bottomView = mBottomView
        if (bottomView != null) {
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                HEIGHT
            )
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.bottomMargin = bottomMargin
            bottomView.layoutParams = layoutParams
            bottomView.visibility = if (bottomMargin > 0) View.VISIBLE else View.GONE
        }
    }

    override fun bottomRoomGameChangeEvent(event: BottomGameChangeEvent) {
        val bottomMargin = event.gameHeight
        handleLayoutParams(bottomMargin)
    }
}
