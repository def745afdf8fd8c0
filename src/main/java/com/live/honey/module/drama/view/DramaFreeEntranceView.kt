/*
 * Shows a free-viewing entrance banner and opens its action when tapped. setData stores the data,
 * hides the view when it is missing or marked not shown, and otherwise picks one of two layouts.
 * With a days text, the days label and the icon image are shown and the title sits 16dp in.
 * Without it, only the daysIcon image is shown and the title sits 8dp in.
 */
package com.live.honey.module.drama.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.live.honey.bean.drama.DramaEntranceData
import com.live.honey.databinding.LayoutDramaFreeEntranceBinding
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.OriginImageLoader
import com.welvavik.core.innergoto.GotoHelper

class DramaFreeEntranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates with this view as parent, so the layout's children become children of the banner.
     */
    private val binding = LayoutDramaFreeEntranceBinding.inflate(LayoutInflater.from(getContext()), this)
    private var entranceData: DramaEntranceData? = null

    init {
        setOnClickListener {
            onEntranceClick(context)
        }
    }

    fun setData(data: DramaEntranceData?) {
        // Stored even when null, so a tap on a hidden banner finds no action and does nothing.
        entranceData = data
        if (data == null || !data.isShow) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }
        binding.dramaFreeTitleTv.text = data.title
        // The cast requires the title's parent in the layout to be a LinearLayout.
        val params = binding.dramaFreeTitleTv.layoutParams as LinearLayout.LayoutParams
        if (!data.days.isNullOrEmpty()) {
            binding.dramaFreeDaysTv.visibility = View.VISIBLE
            binding.dramaFreeIconIv.visibility = View.VISIBLE
            binding.dramaFreeDaysIconIv.visibility = View.GONE
            OriginImageLoader.origin(context, binding.dramaFreeIconIv, data.icon)
            binding.dramaFreeDaysTv.text = data.days
            params.marginStart = UIUtil.dpToPx(16)
        } else {
            binding.dramaFreeDaysTv.visibility = View.GONE
            binding.dramaFreeIconIv.visibility = View.GONE
            binding.dramaFreeDaysIconIv.visibility = View.VISIBLE
            OriginImageLoader.origin(context, binding.dramaFreeDaysIconIv, data.daysIcon)
            params.marginStart = UIUtil.dpToPx(8)
        }
        // Setting the params back applies the changed margin.
        binding.dramaFreeTitleTv.layoutParams = params
    }

    private fun onEntranceClick(context: Context) {
        val data = entranceData
        // A null entry or an empty action makes the tap do nothing.
        if (!TextUtils.isEmpty(data?.action)) {
            GotoHelper.openGoto(context, data?.action)
        }
    }
}
