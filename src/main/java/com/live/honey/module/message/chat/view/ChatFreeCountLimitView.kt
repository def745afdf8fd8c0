/*
 * Shows a title and an optional gift icon on a gradient background, and reports taps with the
 * current gift id. bindData hides the view for null data; otherwise it shows the view and stores
 * the id. The tap handler reads the stored id at click time, so the id comes from the latest bind
 * that had data.
 */
package com.live.honey.module.message.chat.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import com.elmelin.hiui.util.setOnThrottledClickListener
import com.live.honey.R
import com.live.honey.bean.im.ChatLockData
import com.live.honey.databinding.LayoutChatFreeCountLimitViewBinding
import com.live.honey.util.glide.EffectImageLoader

class ChatFreeCountLimitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding =
        LayoutChatFreeCountLimitViewBinding.inflate(LayoutInflater.from(context), this)

    private var listener: ((String?) -> Unit)? = null

    private var source: String? = null
    private var giftId: String? = null

    init {
        background = AppCompatResources.getDrawable(context, R.drawable.bg_fec529_to_fd0294_radius32_90alpha)
        gravity = Gravity.CENTER
        binding.root.setOnThrottledClickListener {
            listener?.invoke(giftId)
        }
    }

    /** 自动判断是否隐藏控件 */
    fun bindData(
        source: String?,
        data: ChatLockData?
    ) {
        // Null data hides the view but leaves the stored gift id and source in place.
        if (data == null) {
            visibility = View.GONE
            return
        }
        this.source = source
        visibility = View.VISIBLE
        binding.titleTv.text = data.title
        // TextUtils.isEmpty treats null and empty alike, so either one hides the icon instead of
        // loading it.
        if (!TextUtils.isEmpty(data.giftIcon)) {
            binding.giftIv.visibility = View.VISIBLE
            EffectImageLoader.giftWall(context, binding.giftIv, data.giftIcon)
        } else {
            binding.giftIv.visibility = View.GONE
        }
        giftId = data.giftId
    }

    fun clearListener() {
        listener = null
    }

    fun setListener(listener: ((String?) -> Unit)?) {
        this.listener = listener
    }
}
