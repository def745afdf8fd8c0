/*
 * Binds a task notice row: an optional icon, a title and, for button types 1 to 3, a button whose
 * label, text color and rounded background come from the item's task info. An item without
 * taskInfo returns before anything is bound, time included. Color styling runs inside a try, so a
 * bad color value is logged instead of failing the bind.
 */
package com.live.honey.module.message.chat.adapter.binder

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elmelin.hiui.HJLOG
import com.live.honey.R
import com.live.honey.bean.ChatBean
import com.live.honey.module.message.chat.adapter.ChatBindHelper
import com.live.honey.util.DrawableUtils
import com.live.honey.util.glide.EffectImageLoader

class ChatTaskInfoBinder : BaseMultiItemAdapter.OnMultiItem<ChatBean, QuickViewHolder>() {
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.holder_task_info_notice, parent)
    }

    override fun onBind(holder: QuickViewHolder, position: Int, item: ChatBean?) {
        item ?: return
        val context = this.context ?: return
        val task = item.taskInfo ?: return

        ChatBindHelper.bindTime(holder, item)
        if (!TextUtils.isEmpty(task.icon)) {
            holder.getView<View>(R.id.icon_iv).visibility = View.VISIBLE
            EffectImageLoader.giftPanel(
                context,
                holder.getView(R.id.icon_iv),
                task.icon
            )
        } else {
            holder.getView<View>(R.id.icon_iv).visibility = View.GONE
        }
        holder.setText(R.id.text_view, task.title)
        // Button types other than 1, 2 and 3 hide the button and return here, so color parsing is
        // skipped entirely.
        if (task.buttonType == 1 || task.buttonType == 2 || task.buttonType == 3) {
            holder.getView<View>(R.id.notice_btn_tv).visibility = View.VISIBLE
            holder.setText(R.id.notice_btn_tv, task.buttonText)
        } else {
            holder.getView<View>(R.id.notice_btn_tv).visibility = View.GONE
            return
        }

        // Color.parseColor throws IllegalArgumentException on an unparsable value such as "red1".
        // If the text color throws, the background step after it is skipped too.
        try {
            // An empty color string leaves the current text color or background as it is.
            if (!TextUtils.isEmpty(task.buttonTextColor)) {
                holder.setTextColor(R.id.notice_btn_tv, Color.parseColor(task.buttonTextColor))
            }
            if (!TextUtils.isEmpty(task.buttonBgColor)) {
                val colorDrawable = DrawableUtils.createColorRoundRectDrawable(
                    task.buttonBgColor,
                    12f
                )
                holder.getView<View>(R.id.notice_btn_tv).background = colorDrawable
            }
        } catch (e: Exception) {
            HJLOG.error("ChatAdapter", "bindTaskInfo: e = ${e.message}")
        }
    }
}
