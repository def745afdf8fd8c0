/*
 * Shows a phone-binding prompt only when the given Phone exists and its showPhoneBind flag is set,
 * and opens the phone's action when tapped.
 */
package com.live.honey.module.guild.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.live.honey.R
import com.live.honey.bean.guild.Phone
import com.live.honey.databinding.LayoutGuildBindViewBinding
import com.live.honey.module.me.ProfileReport
import com.welvavik.core.innergoto.GotoHelper

class GuildBindPhoneView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutGuildBindViewBinding =
        LayoutGuildBindViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var phone: Phone? = null

    init {
        setOnClickListener {
            // The click handler reads the field stored by setData, so a null phone or an empty
            // action skips navigation.
            if (!TextUtils.isEmpty(phone?.action)) {
                GotoHelper.openGoto(context, phone?.action)
            }
            // The report is sent on every click, even when no navigation happened.
            ProfileReport.clickAnchorHomepagePhone("phone")
        }
    }


    fun setData(phone: Phone?) {
        this.phone = phone
        if (null != phone && phone.showPhoneBind) {
            visibility = View.VISIBLE
            // The title and description come from fixed string resources, not from the Phone data.
            binding.titleTv.text = context.getString(R.string.text_phone_guild_bind_title)
            binding.descTv.text = context.getString(R.string.text_phone_guild_bind_desc)
        } else {
            visibility = View.GONE
        }
    }
}
