/*
 * Renders an anchor task card: the user's avatar, one row per unfinished task and, when finished
 * tasks exist, a header that reveals them. bindData clears and rebuilds every row and resets the
 * expanded flag, so it can be called again with fresh data and finished tasks start hidden. The
 * host gets clicks through one Int callback: 0 from the close icon, or the button's type from a
 * task row's action button. The callback is read at click time, so setListener may come before or
 * after bindData.
 */
package com.live.honey.module.message.chat.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.elmelin.hiui.util.setOnThrottledClickListener
import com.live.honey.R
import com.live.honey.bean.AnchorTaskData
import com.live.honey.bean.ChatAnchorTaskBean
import com.live.honey.bean.User
import com.live.honey.databinding.ItemChatAnchorAwardHeaderBinding
import com.live.honey.databinding.ItemChatAnchorAwardTaskBinding
import com.live.honey.databinding.LayoutChatAnchorTaskViewBinding
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.util.UIUtil

class ChatAnchorTaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding =
        LayoutChatAnchorTaskViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null until setListener is called and again after clearListener; every click path checks it,
     * so clicks then do nothing.
     */
    private var listener: ((Int) -> Unit)? = null

    /** 是否展开完成的任务列表 */
    private var finishListExpanded = false

    init {
        binding.closeIv.setOnClickListener {
            listener?.invoke(0)
        }
    }

    fun clearListener() {
        listener = null
    }

    fun bindData(user: User?, data: ChatAnchorTaskBean) {
        finishListExpanded = false
        AvatarProxy.setAvatarWithDefault(
            context,
            binding.avatarIv,
            user?.avatar,
            UIUtil.dpToPx(12)
        )

        // Removes the previous rows and header, so repeated binds never stack rows.
        binding.linearLayout.removeAllViews()
        // 未完成任务列表
        data.list?.forEach { item ->
            addTaskRow(item, false)
        }

        // 展示完成任务列表
        if (!data.finishList.isNullOrEmpty()) {
            // Inflated against the list with attach set to false, so its layout params come from
            // the list; it is then added by hand below the unfinished rows.
            val headerBinding = ItemChatAnchorAwardHeaderBinding.inflate(
                LayoutInflater.from(context),
                binding.linearLayout,
                false
            )
            binding.linearLayout.addView(headerBinding.root)
            headerBinding.root.setOnThrottledClickListener {
                // Expansion works one way: after the first tap, later taps return early, so
                // finished rows are appended only once per bind.
                if (finishListExpanded) {
                    return@setOnThrottledClickListener
                }
                finishListExpanded = true
                // Restyles the header with the arrow hidden, the label dimmed, 15 dp side padding
                // and 10 dp top padding.
                headerBinding.arrowIv.visibility = View.GONE
                headerBinding.finishTv.setTextColor(UIUtil.getColor(R.color.color_99161822))
                headerBinding.root.setPadding(UIUtil.dpToPx(15), UIUtil.dpToPx(10), UIUtil.dpToPx(15), 0)
                headerBinding.root.gravity = Gravity.CENTER_VERTICAL
                // Uses the list from the bind that created this header; the rows land after the
                // header because the header was the last child added.
                data.finishList.forEach { item ->
                    addTaskRow(item, true)
                }
            }
        }
    }

    /**
     * Builds one task row and appends it. Finished rows show a check icon and a dimmed title.
     * Unfinished rows pick an end label by type: 1 gives plain grey description text and 2 gives a
     * colored button when one is provided. Any other type, or a missing button, hides the label.
     */
    private fun addTaskRow(data: AnchorTaskData, isFinished: Boolean) {
        val taskBinding = ItemChatAnchorAwardTaskBinding.inflate(
            LayoutInflater.from(context),
            binding.linearLayout,
            false
        )
        taskBinding.titleTv.text = data.title
        if (isFinished) {
            taskBinding.endTv.visibility = View.GONE
            taskBinding.completeIv.visibility = View.VISIBLE
            taskBinding.titleTv.setTextColor(UIUtil.getColor(R.color.color_66161822))
        } else {
            taskBinding.completeIv.visibility = View.GONE
            taskBinding.titleTv.setTextColor(UIUtil.getColor(R.color.color_161822))
            when (data.type) {
                1 -> {
                    taskBinding.endTv.visibility = View.VISIBLE
                    taskBinding.endTv.text = data.desc
                    taskBinding.endTv.textSize = 15f
                    taskBinding.endTv.setTextColor(UIUtil.getColor(R.color.color_66161822))
                    taskBinding.endTv.background = null
                    taskBinding.endTv.setOnClickListener(null)
                }

                2 -> {
                    val button = data.button
                    if (button != null) {
                        taskBinding.endTv.visibility = View.VISIBLE
                        taskBinding.endTv.text = button.text
                        taskBinding.endTv.textSize = 12f
                        // Color.parseColor throws on an unparseable string; the error is caught
                        // and logged, the styling applied before the failure stays, and the click
                        // listener below is still set.
                        try {
                            taskBinding.endTv.setTextColor(Color.parseColor(button.textColor))
                            val drawable = GradientDrawable()
                            drawable.cornerRadius = UIUtil.dpToPx(12).toFloat()
                            drawable.setColor(Color.parseColor(button.bgColor))
                            taskBinding.endTv.background = drawable
                            taskBinding.endTv.setPadding(UIUtil.dpToPx(9), 0, UIUtil.dpToPx(9), 0)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        taskBinding.endTv.setOnThrottledClickListener {
                            listener?.invoke(button.type)
                        }
                    } else {
                        taskBinding.endTv.visibility = View.GONE
                    }
                }

                else -> {
                    taskBinding.endTv.visibility = View.GONE
                }
            }
        }

        binding.linearLayout.addView(taskBinding.root)
    }

    fun setListener(listener: (Int) -> Unit) {
        this.listener = listener
    }
}
