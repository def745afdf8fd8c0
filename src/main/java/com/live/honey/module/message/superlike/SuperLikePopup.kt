package com.live.honey.module.message.superlike

import android.content.Context
import android.view.View
import com.live.honey.R
import com.live.honey.module.message.panel.GlobalPanel
import com.live.honey.util.UIUtil
import com.live.honey.view.HoneyBubblePopupWindow

/**
 * The tip under the toolbar's delete icon on the super-like list: super likes not answered
 * before they expire are deleted. Tapping the tip closes it.
 */
class SuperLikePopup(context: Context, anchorView: View) {

    private val panel = GlobalPanel(context)
        .setAnchorView(anchorView)
        .setBackgroundColor(UIUtil.getColor(R.color.white))
        .setTextColor(UIUtil.getColor(R.color.color_000000))
        .setPosition(HoneyBubblePopupWindow.Position.BOTTOM)
        .setText(UIUtil.getString(R.string.text_super_like_expire_delete_tips))
        .buildPopup()

    val isShowPopup: Boolean
        get() = panel.isShowing()

    fun show() {
        panel.show()
    }

    fun dismiss() {
        panel.dismiss()
    }
}
