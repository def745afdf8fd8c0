/*
 * Makes a task entrance badge visible and shows the task count as text, formatted with %s under a
 * fixed English locale.
 */
package com.live.honey.module.message.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.live.honey.bean.im.ChatAnchorTaskEntranceData
import com.live.honey.databinding.LayoutChatAnchorTaskEntranceViewBinding
import java.util.Locale

class ChatAnchorTaskEntranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding =
        LayoutChatAnchorTaskEntranceViewBinding.inflate(LayoutInflater.from(context), this)

    fun setData(data: ChatAnchorTaskEntranceData) {
        // This call only ever shows the view; hiding it is left to the caller.
        visibility = View.VISIBLE
        binding.taskCountTv.text = String.format(Locale.ENGLISH, "%s", data.count)
    }
}
