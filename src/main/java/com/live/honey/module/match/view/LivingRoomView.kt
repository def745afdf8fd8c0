/*
 * Shows a live room's cover, tag and optional description in an inflated layout, and on click
 * opens the room's action from the top activity through GotoHelper. setData stores the room that
 * the click handler reads later.
 */
package com.live.honey.module.match.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.live.honey.bean.match.LiveRoom
import com.live.honey.databinding.LivingRoomViewBinding
import com.live.honey.util.text.BidiFormatter
import com.welvavik.core.innergoto.GotoHelper
import com.blankj.utilcode.util.ActivityUtils

class LivingRoomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Read by the click handler; setData overwrites it, including with null.
     */
    private var room: LiveRoom? = null
    val binding = LivingRoomViewBinding.inflate(LayoutInflater.from(context),this,true)

    init {
        setOnClickListener { onRoomClick(it) }
    }

    fun setCoverBorderColor(color : Int) {
        binding.liveCoverIv.setBorderColor(color)
    }

    /**
     * A null room clears the stored room but leaves the cover, tag and description already shown.
     */
    fun setData(data: LiveRoom?) {
        room = data
        data?.run {
            binding.liveCoverIv.loadImage(context, cover)
            binding.liveTagTv.text = tag
            // A null or empty desc uses GONE, so the view takes no space.
            if (!TextUtils.isEmpty(desc)) {
                binding.liveDescTv.visibility = View.VISIBLE
                binding.liveDescTv.text = BidiFormatter.wrapWithDefaultFormatter(desc ?: "")
            } else {
                binding.liveDescTv.visibility = View.GONE
            }
        }
    }

    private fun onRoomClick(v: View) {
        GotoHelper.openGoto(ActivityUtils.getTopActivity(),room?.action)
    }

    /**
     * Null leaves the current text color unchanged.
     */
    fun setDescTextColor(integer: Int?) {
        integer?.let { binding.liveDescTv.setTextColor(it) }
    }
}
