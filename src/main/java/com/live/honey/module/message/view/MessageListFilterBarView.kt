package com.live.honey.module.message.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.elmelin.hiui.textview.TypeCompatTextView
import com.live.honey.R
import com.live.honey.databinding.LayoutMessageListFilterBarBinding
import com.live.honey.module.message.MessageListFilter
import com.live.honey.module.message.MessageReport
import com.live.honey.util.DrawableUtils
import com.live.honey.util.UIUtil

/**
 * 会话列表"全部 / 未读 / 好朋友"筛选条。
 */
class MessageListFilterBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding = LayoutMessageListFilterBarBinding.inflate(LayoutInflater.from(context), this)

    private var filter: MessageListFilter = MessageListFilter.ALL
    private var onFilterChanged: ((MessageListFilter) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        binding.filterChipAll.setOnClickListener { selectFilter(MessageListFilter.ALL) }
        binding.filterChipUnread.setOnClickListener { selectFilter(MessageListFilter.UNREAD) }
        binding.filterChipFriend.setOnClickListener { selectFilter(MessageListFilter.FRIEND) }
        // The initial styling reflects ALL without calling the listener or reporting.
        updateChips()
    }

    fun setFilter(filter: MessageListFilter) {
        // setFilter restyles the chips without invoking the listener or sending a report, unlike
        // selectFilter.
        if (this.filter == filter) return
        this.filter = filter
        updateChips()
    }

    fun getOnFilterChanged(): ((MessageListFilter) -> Unit)? = onFilterChanged

    fun setOnFilterChanged(listener: ((MessageListFilter) -> Unit)?) {
        onFilterChanged = listener
    }

    private fun selectFilter(value: MessageListFilter) {
        // Tapping the chip that is already selected does nothing: no restyle, no callback and no
        // report.
        if (filter == value) return
        filter = value
        updateChips()
        onFilterChanged?.invoke(value)
        // Because this when is used as a value, it must cover every MessageListFilter. A new
        // filter needs its report name added here.
        val type = when(value){
            MessageListFilter.ALL -> "all"
            MessageListFilter.UNREAD -> "unread"
            MessageListFilter.FRIEND -> "friends"
        }
        MessageReport.instance.reportImTabType(type)
    }

    private fun updateChips() {
        styleChip(binding.filterChipAll, filter == MessageListFilter.ALL)
        styleChip(binding.filterChipUnread, filter == MessageListFilter.UNREAD)
        styleChip(binding.filterChipFriend, filter == MessageListFilter.FRIEND)
    }

    private fun styleChip(view: TypeCompatTextView, selected: Boolean) {
        view.background = if (selected) {
            DrawableUtils.createRoundRectDrawable(UIUtil.getColor(R.color.color_ffeff3), 8f)
        } else {
            DrawableUtils.createRoundRectDrawable(UIUtil.getColor(R.color.color_f8f8f8), 8f)
        }
        view.setTextColor(if (selected) {
            UIUtil.getColor(R.color.color_fe3666)
        } else {
            UIUtil.getColor(R.color.color_66161822)
        })
        // The width is reset to WRAP_CONTENT on every restyle, so each chip sizes to its text.
        // Reassigning layoutParams requests a new layout.
        view.layoutParams = view.layoutParams.also {
            it.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
}
