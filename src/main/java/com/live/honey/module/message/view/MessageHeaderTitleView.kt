package com.live.honey.module.message.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.elmelin.hiui.util.setOnThrottledClickListener
import com.live.honey.databinding.LayoutMessageHeaderTitleViewBinding
import com.live.honey.module.message.MessageReport
import com.live.honey.module.message.greetfold.GreetFoldActivity
import com.live.honey.module.message.greetfold.GreetFoldManager
import java.util.Locale

class MessageHeaderTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet ? = null, defStyleAttr: Int = 0): RelativeLayout(context, attrs, defStyleAttr) {
    private val binding = LayoutMessageHeaderTitleViewBinding.inflate(LayoutInflater.from(context), this)
    private var unreadCount = 0
    init {
        // Both entrances start hidden. Only setData and setEntranceVisible make them visible.
        binding.greetFoldSwitchSetEntranceIv.visibility = GONE
        binding.greetFoldSwitchEntranceView.visibility = GONE
        binding.greetFoldSwitchSetEntranceIv.setOnThrottledClickListener {
            GreetFoldManager.onSwitchSetEntranceClick()
        }
        binding.greetFoldSwitchEntranceView.setOnThrottledClickListener {
            GreetFoldActivity.start(context)
            MessageReport.instance.send("click_newgreeting_fold") {
                // This reports the count last passed to setUnreadCount, clamped at 0, and not the
                // "99+" text.
                it["current_newgreetingunread"] = unreadCount
            }
        }
    }

    fun setEntranceVisible(visible: Boolean) {
        if (visible) {
            binding.greetFoldSwitchEntranceView.visibility = VISIBLE
        } else {
            binding.greetFoldSwitchEntranceView.visibility = GONE
        }
    }

    fun setUnreadCount(count : Int) {
        unreadCount = count
        // A negative count is stored as 0, so the click report never sends a value below 0.
        if (count <= 0) {
            unreadCount = 0
            binding.greetFoldSwitchEntranceUnreadCountTv.visibility = GONE
        } else {
            binding.greetFoldSwitchEntranceUnreadCountTv.visibility = VISIBLE
            binding.greetFoldSwitchEntranceUnreadCountTv.text = String.format(
                Locale.ENGLISH, "%s",
                if (count > 99) "99+" else count.toString()
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        GreetFoldManager.onHeaderDetached()
    }

    fun setData(show: Boolean) {
        if (show) {
            binding.greetFoldSwitchSetEntranceIv.visibility = VISIBLE
            // Entrance visibility is re-read from GreetFoldManager only when showing. Hiding
            // affects only the settings icon, and the entrance keeps its current state.
            setEntranceVisible(GreetFoldManager.isEntranceVisible())
        } else {
            binding.greetFoldSwitchSetEntranceIv.visibility = GONE
        }
    }

}
