/*
 * Shows a prompt built from a GuildPerfectInfo's title and description. A tap opens the info's
 * action when it is non-empty and then runs the callback passed to setData.
 */
package com.live.honey.module.guild.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.elmelin.hiui.util.setOnThrottledClickListener
import com.live.honey.bean.guild.GuildPerfectInfo
import com.live.honey.databinding.LayoutGuildBindViewBinding
import com.welvavik.core.innergoto.GotoHelper

class GuildPerfectInfoEntranceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * This reuses the phone-binding prompt's layout binding, filling its title and description
     * fields.
     */
    private val binding = LayoutGuildBindViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var info: GuildPerfectInfo? = null
    private var callback: (() -> Unit)? = null

    init {
        setOnThrottledClickListener {
            if (!TextUtils.isEmpty(info?.action)) {
                GotoHelper.openGoto(context, info?.action)
            }
            callback?.invoke()
        }
    }

    fun setData(info: GuildPerfectInfo?, callback: (() -> Unit)?) {
        this.info = info
        // A null info hides the view and returns before the callback is stored, so the callback
        // field keeps whatever it held before.
        if (info == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        binding.titleTv.text = info.title
        binding.descTv.text = info.desc
        this.callback = callback
    }

    /**
     * Clearing both fields on detach drops the lambda reference, and a tap after reattaching does
     * nothing until setData runs again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        info = null
        callback = null
    }
}
